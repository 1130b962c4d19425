/*
 * Loads cash/cashInfo into the balance text and the float balance, and shows the server's default
 * account unless one was already picked. Tapping the account row opens ChooseAccountActivity in
 * choose mode, and the returned "account" extra replaces the shown account. applyCash checks the
 * account, amount and balance locally before posting cash/cashApply. Success clears the amount and
 * reloads the info, so the balance updates. Pull-to-refresh reloads the same info, and the title's
 * right side opens the withdrawal records.
 */
package com.quasanex.app.huov7.getcash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.getcash.model.CashAccountBean;
import com.quasanex.app.huov7.getcash.model.CashApplyRequestBean;
import com.quasanex.app.huov7.getcash.model.CashInfoBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.GetCashRecordActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

/**
 * 提现: the money that can be withdrawn, the account it goes to (the default one until another is
 * chosen) and the amount. The title's right side opens the withdrawal records.
 */
public class GetCashActivity extends ImmerseActivity {
    private static final int REQUEST_ACCOUNT = 100;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_accout)
    TextView tvAccout;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.et_get_num)
    EditText etGetNum;
    @BindView(R.id.btn_getcash)
    TextView btnGetcash;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * The account the withdrawal goes to. It stays null until the server sends a default or the
     * user picks one.
     */
    private CashAccountBean account;
    /**
     * Parsed from the server's balance string. It stays 0 until the first load succeeds, so any
     * amount is refused before then.
     */
    private float balance;

    public static void start(Context context) {
        Intent starter = new Intent(context, GetCashActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cash);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("提现");
        tvTitleRight.setText("提现记录");
        // The commission earned is what can be withdrawn; its records are one tap away.
        tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommRecordActivity.start(mContext);
            }
        });
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCashInfo();
            }
        });
        // Called before the load so the row shows the 请选择 prompt while account is still null.
        showAccount();
        loadCashInfo();
    }

    private void loadCashInfo() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<CashInfoBean> callback = new HttpCallbackDecode<CashInfoBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CashInfoBean data) {
                // The spinner stops before the null check, so a null result still ends the
                // refresh.
                swrefresh.setRefreshing(false);
                if (data == null) {
                    return;
                }
                // An empty balance string shows as "0" and also parses to 0.
                tvAccountBalance.setText(TextUtils.isEmpty(data.getBalance()) ? "0" : data.getBalance());
                balance = parseMoney(data.getBalance());
                // An account the user picked stays until another is picked.
                if (account == null) {
                    account = data.getAccount();
                    showAccount();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                swrefresh.setRefreshing(false);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("cash/cashInfo"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showAccount() {
        if (account == null) {
            tvAccountType.setText("请选择提现账户");
            tvAccountName.setText("");
            tvAccout.setText("");
            return;
        }
        tvAccountType.setText(account.getType() == 2 ? account.getBank() : "支付宝");
        tvAccountName.setText(account.getAccount_name());
        tvAccout.setText(account.getAccount());
    }

    private void applyCash() {
        if (account == null) {
            T.show(mContext, "请选择提现账户");
            return;
        }
        String money = etGetNum.getText().toString().trim();
        float amount = parseMoney(money);
        // Empty or unparsable input becomes 0 and is refused here, as are "0" and "abc". "12.5"
        // passes as 12.5.
        if (amount <= 0) {
            T.show(mContext, "请输入提现金额");
            return;
        }
        // The amount is compared with the last loaded balance; for example, 12.5 against a balance
        // of 10 is refused.
        if (amount > balance) {
            T.show(mContext, "可提现金额不足");
            return;
        }
        CashApplyRequestBean requestBean = new CashApplyRequestBean();
        // The trimmed text is sent as typed, not the parsed float.
        requestBean.setMoney(money);
        requestBean.setAccount_id(account.getId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CashInfoBean> callback = new HttpCallbackDecode<CashInfoBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CashInfoBean data) {
            }

            @Override
            public void onDataSuccess(CashInfoBean data, String code, String msg) {
                // A blank msg falls back to the default notice. The reload then updates the
                // balance and keeps the chosen account, because account is no longer null.
                if ("200".equals(code)) {
                    T.show(mContext, TextUtils.isEmpty(msg) ? "提现申请已提交" : msg);
                    etGetNum.setText("");
                    loadCashInfo();
                } else {
                    T.show(mContext, msg);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("cash/cashApply"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Float.parseFloat throws NullPointerException on null and NumberFormatException on bad text.
     * Both are RuntimeExceptions, so either case returns 0.
     */
    private static float parseMoney(String money) {
        try {
            return Float.parseFloat(money);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs data as well as RESULT_OK. The account read back is the one ChooseAccountActivity
        // put in.
        if (requestCode == REQUEST_ACCOUNT && resultCode == Activity.RESULT_OK && data != null) {
            account = (CashAccountBean) data.getSerializableExtra("account");
            showAccount();
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.rl_account, R.id.btn_getcash, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.rl_account:
                ChooseAccountActivity.startForResult(this, REQUEST_ACCOUNT);
                break;
            case R.id.btn_getcash:
                applyCash();
                break;
            case R.id.tv_titleRight:
                GetCashRecordActivity.start(mContext);
                break;
        }
    }
}
