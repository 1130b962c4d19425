/*
 * Shows the VIP coin recharge screen: a three-column grid of price options, the current coin
 * balance and an HTML explanation in a WebView. onCreate binds the views and builds the grid
 * adapter over an initially empty list. Every onResume posts a request to the price endpoint, and
 * a successful reply goes through showPrices, which swaps the list into the adapter, writes the
 * balance and loads the explanation. The back button and the two record buttons are dispatched
 * from onClick.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VipChargeAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.VipPriceData;
import com.quasanex.app.huov7.util.StringUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员币充值页面
 */
public class VipActivity extends ImmerseActivity {

    @BindView(R.id.tv_vip_balance)
    TextView tvVipBalance;

    @BindView(R.id.rv_charge)
    RecyclerView rvCharge;

    @BindView(R.id.wv_explain)
    WebView wvExplain;

    /**
     * Starts empty so the adapter built in initRecycler has a list before any reply arrives;
     * showPrices later replaces this reference with the server's list.
     */
    private List<VipPriceData.Data> priceList = new ArrayList<>();

    private VipChargeAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because initRecycler uses rvCharge. It also runs
        // before onResume, so adapter already exists when showPrices is reached.
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes prices and balance each time the screen
        // comes back to the foreground, for example on return from a record screen.
        loadPrices();
    }

    private void loadPrices() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The request body is an empty base bean serialized to JSON; the same builder supplies the
        // auth key handed to the decoding callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<VipPriceData> callback = new HttpCallbackDecode<VipPriceData>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(VipPriceData data) {
                showPrices(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        callback.setLoadMsg("加载中");
        RxVolley.post(AppApi.getUrl("user/vip_ptb/price"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 填充数据
     * @param data VipPriceData data
     */
    public void showPrices(VipPriceData data) {
        priceList = data.getList();
        // priceList now points to a new list, so the adapter is given it through setItems before
        // being told to redraw.
        adapter.setItems(priceList);
        adapter.notifyDataSetChanged();

        // Concatenation turns the balance into a String before setText, so it is never taken as a
        // resource id.
        tvVipBalance.setText(data.getPtb_remain()+"");

        wvExplain.setHorizontalScrollBarEnabled(false); // 水平不显示
        wvExplain.setVerticalScrollBarEnabled(false); // 垂直不显示
        wvExplain.getSettings().setBuiltInZoomControls(true);
        wvExplain.getSettings().setLoadWithOverviewMode(true);
        wvExplain.getSettings().setSupportZoom(false);//是否需要支持缩放
        wvExplain.requestFocusFromTouch();
        // Returning false leaves each touch unconsumed, so the WebView still handles its own
        // scrolling and taps.
        wvExplain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The explanation HTML from the same reply is rendered last, after the WebView settings
        // above are in place.
        StringUtil.loadHtmlContent(wvExplain, data.getExplain());
    }

    /**
     * 初始化数据
     */
    private void initRecycler() {
        adapter = new VipChargeAdapter(priceList,this);
        // Three price options per row.
        rvCharge.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCharge.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_vip_balance, R.id.rv_charge, R.id.btn_spend_record, R.id.btn_buy_record})
    public void onClick(View v) {
        // Only the back and the two record ids have cases; clicks on the balance text or the grid
        // reach this method but fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_spend_record:
                VipSpendActivity.start(mContext);
                break;
            case R.id.btn_buy_record:
                VipBuyRecordActivity.start(mContext);
                break;
        }

    }

}
