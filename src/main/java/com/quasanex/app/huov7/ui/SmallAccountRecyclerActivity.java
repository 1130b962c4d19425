/*
 * Shows one sub-account passed in as JSON and recycles it on request. start serialises the
 * SmallAccount into the "account" extra, and onCreate reads it back into the account field and
 * fills in the labels. A tap on tv_recycle calls requestRecycle, which posts the account id to
 * "recycle/add" and opens DialogRecyclerSuc with the coins received.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SmallAccount;
import com.quasanex.app.huov7.view.DialogRecyclerSuc;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;

/**
 * 回收小号: one sub-account and its recycle price; confirming turns it into platform coins.
 */
public class SmallAccountRecyclerActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_game_icon)
    ImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_real_charge)
    TextView tvRealCharge;
    @BindView(R.id.tv_recycle_count)
    TextView tvRecycleCount;
    @BindView(R.id.tv_recycle_price)
    TextView tvRecyclePrice;
    /**
     * Filled in onCreate from the Intent; requestRecycle later reads its id and amount.
     */
    private SmallAccount account;

    /**
     * The account travels as JSON in the Intent.
     */
    public static void start(Context context, SmallAccount account) {
        Intent starter = new Intent(context, SmallAccountRecyclerActivity.class);
        starter.putExtra("account", GsonUtil.getGson().toJson(account));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_account_recycler);
        ButterKnife.bind(this);
        tvTitleName.setText("回收小号");
        // The extra key must match the "account" key written in start.
        account = GsonUtil.getGson().fromJson(getIntent().getStringExtra("account"), SmallAccount.class);
        GlideDisplay.display(ivGameIcon, account.getIcon());
        tvGameName.setText(account.getGame_name());
        tvAccount.setText("小号昵称：" + account.getNickname());
        tvRealCharge.setText("实际充值：" + account.getSum_money() + "元");
        // The rate is a fraction shown as a whole percent: 0.85 gives 85%, and 0.125 gives 12.5,
        // which Math.round turns into 13%. The long result is cast to int for display.
        tvRecycleCount.setText("回收比例：" + (int) Math.round(account.getRate() * 100) + "%");
        // The amount is shown as returned by getAmount; requestRecycle parses the same value as a
        // double.
        tvRecyclePrice.setText("回收价格：" + account.getAmount() + "元");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_recycle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_recycle:
                requestRecycle();
                break;
        }
    }

    /**
     * On success the dialog shows the coins received (ptb, member bonus included) against the
     * listed amount; closing it closes this screen.
     */
    private void requestRecycle() {
        // Only id is set here; any other fields come from BaseRequestBean.
        RecycleRequestBean requestBean = new RecycleRequestBean();
        requestBean.id = account.getId();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<RecycleResult> callback = new HttpCallbackDecode<RecycleResult>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(RecycleResult data) {
                // The listed amount is parsed to a double so it can be shown next to the coins
                // received.
                double base = Double.parseDouble(account.getAmount());
                // Without data, the listed amount is shown in both places.
                new DialogRecyclerSuc().show(mActivity, data == null ? base : data.ptb, base);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // Unlike the list pages, this request shows a loading dialog, and setLoadingCancel(false)
        // keeps it open until the reply arrives.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("recycle/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Extends BaseRequestBean, so Gson writes the base bean's fields together with id.
     */
    static class RecycleRequestBean extends BaseRequestBean {
        int id;
    }

    /**
     * Decoded data of recycle/add: the platform coins given.
     */
    static class RecycleResult {
        /**
         * A double, so fractional coin amounts survive decoding.
         */
        double ptb;
    }
}
