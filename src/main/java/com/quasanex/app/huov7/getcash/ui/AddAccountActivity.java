/*
 * Collects a new withdrawal account and posts it to cash/accountAdd. The type picked in a
 * drop-down popup (1 Alipay, 2 bank card) decides which rows show and which field supplies the
 * account number. submit checks the fields and builds the request with the same type codes. On
 * code "200" it returns RESULT_OK and closes, and the account list uses that result to reload. Any
 * other code keeps the screen open and shows the server's message.
 */
package com.quasanex.app.huov7.getcash.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.getcash.model.CashAccountAddRequestBean;
import com.quasanex.app.huov7.getcash.model.CashAccountBean;
import com.quasanex.app.huov7.http.AppApi;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

/**
 * 添加提现账户: an Alipay account (account and real name) or a bank card (bank, branch, card
 * number and holder's name), optionally the default one.
 */
public class AddAccountActivity extends ImmerseActivity {
    /**
     * Order matters: index 0 is type 1 and index 1 is type 2. This holds both for the field text
     * (type - 1) and for the popup list, whose click position + 1 becomes the type.
     */
    private static final String[] TYPE_NAMES = {"支付宝", "银行卡"};

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_account_type)
    EditText etAccountType;
    @BindView(R.id.iv_array)
    ImageView ivArray;
    @BindView(R.id.v_bank_line)
    View vBankLine;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.tr_bank)
    TableRow trBank;
    @BindView(R.id.v_blanch_line)
    View vBlanchLine;
    @BindView(R.id.et_bank_blanch)
    EditText etBankBlanch;
    @BindView(R.id.tr_bank_blanch)
    TableRow trBankBlanch;
    @BindView(R.id.v_code_line)
    View vCodeLine;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.tr_bank_code)
    TableRow trBankCode;
    @BindView(R.id.v_account_id_line)
    View vAccountIdLine;
    @BindView(R.id.et_account_id)
    EditText etAccountId;
    @BindView(R.id.tr_account_id)
    TableRow trAccountId;
    @BindView(R.id.v_account_name_line)
    View vAccountNameLine;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.tr_account_name)
    TableRow trAccountName;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.cb_set_default)
    CheckBox cbSetDefault;
    @BindView(R.id.fl_array)
    FrameLayout flArray;

    /** 1 支付宝, 2 银行卡. */
    private int accountType = 1;
    /**
     * Kept in a field so the list's click listener can dismiss it. Each opening replaces it with a
     * new popup.
     */
    private PopupWindow typePopup;

    /** Hands back RESULT_OK once an account was added. */
    public static void startForResult(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, AddAccountActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);
        tvTitleName.setText("添加提现账户");
        // Runs once at start so the Alipay layout (card rows hidden) and the field text match the
        // starting type before any tap.
        setAccountType(1);
    }

    /**
     * type must be 1 or 2; any other value falls outside TYPE_NAMES. Bank-card mode shows the
     * bank, branch and card-number rows and hides the Alipay account row. The account-name row
     * stays for both types.
     */
    private void setAccountType(int type) {
        accountType = type;
        etAccountType.setText(TYPE_NAMES[type - 1]);
        boolean bank = type == 2;
        int bankVisibility = bank ? View.VISIBLE : View.GONE;
        vBankLine.setVisibility(bankVisibility);
        trBank.setVisibility(bankVisibility);
        vBlanchLine.setVisibility(bankVisibility);
        trBankBlanch.setVisibility(bankVisibility);
        vCodeLine.setVisibility(bankVisibility);
        trBankCode.setVisibility(bankVisibility);
        int alipayVisibility = bank ? View.GONE : View.VISIBLE;
        vAccountIdLine.setVisibility(alipayVisibility);
        trAccountId.setVisibility(alipayVisibility);
    }

    private void showTypePopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_account_type, null);
        ListView lvType = (ListView) view.findViewById(R.id.lv_type);
        lvType.setAdapter(new ArrayAdapter<String>(this, R.layout.item_account_type, TYPE_NAMES));
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setAccountType(position + 1);
                typePopup.dismiss();
            }
        });
        // The popup is focusable, sized to its content and dropped under the arrow frame. The
        // transparent background together with outside touch lets a tap elsewhere close it.
        typePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typePopup.setBackgroundDrawable(new ColorDrawable(0));
        typePopup.setOutsideTouchable(true);
        typePopup.showAsDropDown(flArray);
    }

    private void submit() {
        String name = etAccountName.getText().toString().trim();
        // For type 2 the number comes from the card field, otherwise from the Alipay field, so the
        // hidden field's text is ignored.
        String account = accountType == 2 ? etBankCode.getText().toString().trim() : etAccountId.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String branch = etBankBlanch.getText().toString().trim();
        // Checks stop at the first gap, in this order: number, then name, then (bank card only)
        // bank and branch together.
        if (TextUtils.isEmpty(account)) {
            T.show(mContext, accountType == 2 ? "请输入银行卡号" : "请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            T.show(mContext, "请输入真实姓名");
            return;
        }
        if (accountType == 2 && (TextUtils.isEmpty(bank) || TextUtils.isEmpty(branch))) {
            T.show(mContext, "请输入开户银行和开户支行");
            return;
        }
        CashAccountAddRequestBean requestBean = new CashAccountAddRequestBean();
        requestBean.setType(accountType);
        requestBean.setAccount_name(name);
        requestBean.setAccount(account);
        // Bank and branch go out only for bank cards. For Alipay they are left unset, whatever the
        // hidden fields hold.
        if (accountType == 2) {
            requestBean.setBank(bank);
            requestBean.setBank_branch(branch);
        }
        // The default flag uses 2 for yes and 1 for no. These are the same codes the account list
        // reads to add "(默认)".
        requestBean.setIs_default(cbSetDefault.isChecked() ? 2 : 1);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback gets the auth key of the same builder that encodes this request.
        HttpCallbackDecode<CashAccountBean> callback = new HttpCallbackDecode<CashAccountBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CashAccountBean data) {
            }

            // The outcome is decided here from code. "200" shows success, sets RESULT_OK and
            // finishes. Any other code shows the server's msg and leaves the form as it is, so the
            // user can correct it and submit again.
            @Override
            public void onDataSuccess(CashAccountBean data, String code, String msg) {
                if ("200".equals(code)) {
                    T.show(mContext, "添加成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    T.show(mContext, msg);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("cash/accountAdd"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.iv_titleLeft, R.id.et_account_type, R.id.btn_ok, R.id.fl_array})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            // The type field and the arrow frame both open the same popup.
            case R.id.et_account_type:
            case R.id.fl_array:
                showTypePopup();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }
}
