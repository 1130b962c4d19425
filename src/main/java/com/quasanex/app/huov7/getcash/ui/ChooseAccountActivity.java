/*
 * Lists the user's withdrawal accounts from cash/accountList, with this activity registered as the
 * swipe-refresh helper's listener through getPageData. The title's right side opens
 * AddAccountActivity with REQUEST_ADD, and a RESULT_OK from it reloads the list. When started with
 * the "choose" extra, a tap on a row returns that account as the "account" extra and closes.
 * Otherwise taps do nothing.
 */
package com.quasanex.app.huov7.getcash.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.getcash.model.CashAccountBean;
import com.quasanex.app.huov7.getcash.model.CashAccountListBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 提现账户: the user's withdrawal accounts, with "添加" to add one. Opened for a result, a tap on an
 * account hands it back to the withdraw screen.
 */
public class ChooseAccountActivity extends ImmerseActivity implements AdvRefreshListener {
    private static final int REQUEST_ADD = 101;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    /**
     * Set only from the "choose" extra, which startForResult puts in and start leaves out.
     */
    private boolean chooseMode;

    /** Shows and adds accounts. */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseAccountActivity.class);
        context.startActivity(starter);
    }

    /** The chosen account comes back as the Serializable extra "account". */
    public static void startForResult(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, ChooseAccountActivity.class);
        starter.putExtra("choose", true);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the game-list layout, which supplies the title bar, swipe layout and recycler
        // view. The right title text is not bound, so it is looked up by id.
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        chooseMode = getIntent().getBooleanExtra("choose", false);
        tvTitleName.setText(chooseMode ? "选择提现账户" : "提现账户");
        TextView tvTitleRight = (TextView) findViewById(R.id.tv_titleRight);
        tvTitleRight.setText("添加");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAccountActivity.startForResult(ChooseAccountActivity.this, REQUEST_ADD);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only CashAccountBean is registered, so every list handed to the helper must hold just
        // that class.
        adapter.register(CashAccountBean.class, new AccountViewProvider());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * All accounts come on one page.
     */
    @Override
    public void getPageData(final int page) {
        // The request carries only the base fields. page is not sent, and the server's whole list
        // counts as one page.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<CashAccountListBean> callback = new HttpCallbackDecode<CashAccountListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CashAccountListBean data) {
                // With a list, the page count given is 1. With no data, the count is page - 1, for
                // example 0 on the first load. A failure passes nulls to the helper.
                if (data != null && data.getList() != null) {
                    refreshHelper.resultLoadData(items, data.getList(), 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("cash/accountList"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Outside choose mode a tap has no effect. The account goes out as a Serializable extra, which
     * GetCashActivity reads back with getSerializableExtra.
     */
    private void onAccountClick(CashAccountBean account) {
        if (chooseMode) {
            Intent data = new Intent();
            data.putExtra("account", account);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK. Backing out of it leaves the list as
        // it was.
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            refreshHelper.refresh();
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    /**
     * One text row per account: type (or bank), name, account and the default mark.
     */
    class AccountViewProvider extends ItemViewProvider<CashAccountBean, AccountViewProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Reuses the popup's row layout. ViewHolder casts the root to TextView, so that
            // layout's root must stay a TextView.
            return new ViewHolder(inflater.inflate(R.layout.item_account_type, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CashAccountBean account) {
            // Bank cards (type 2) show the bank name in place of the type; other types show 支付宝.
            // With is_default 2 a row reads like "支付宝  name  number  (默认)", the parts joined by
            // two spaces.
            String type = account.getType() == 2 ? account.getBank() : "支付宝";
            String text = type + "  " + account.getAccount_name() + "  " + account.getAccount();
            if (account.getIs_default() == 2) {
                text = text + "  (默认)";
            }
            holder.tvAccount.setText(text);
            // The listener is set on every bind with the account just bound, so a recycled row
            // hands back the account it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAccountClick(account);
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvAccount;

            ViewHolder(View itemView) {
                super(itemView);
                tvAccount = (TextView) itemView;
            }
        }
    }
}
