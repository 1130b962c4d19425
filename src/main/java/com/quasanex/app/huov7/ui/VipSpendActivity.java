/*
 * Lists the user's VIP coin spending records in a paged pull-to-refresh list. initView sets the
 * title, wraps the swipe layout in a refresh helper, registers one row provider for spend items,
 * registers this activity as the helper's listener and starts a refresh. getPageData posts the
 * requested page number to the spend list endpoint. It hands the helper the reply's list and page
 * total, or an empty or null result, together with the items list the adapter displays.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.VipPtbSpendRecordBean;
import com.quasanex.app.huov7.provider.VipSpendViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 会员币消费记录
 */
public class VipSpendActivity extends ImmerseActivity implements AdvRefreshListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, VipSpendActivity.class));
    }


    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MultiTypeAdapter adapter;
    /**
     * Given to the adapter and to every resultLoadData call; it is the list the screen shows.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("会员币消费记录");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        // Only VipPtbSpendRecordBean.ListBean has a registered provider, so the rows are expected
        // to be of that type.
        adapter.register(VipPtbSpendRecordBean.ListBean.class, new VipSpendViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first load is started through the helper, and only after both the adapter and the
        // listener are set.
        refreshHelper.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            // The right title text closes the screen in the same way as the back icon.
            case R.id.tv_titleRight:
                finish();
                break;
            }
    }

    @Override
    public void getPageData(final int page) {
        ListRequestBean requestBean = new ListRequestBean();
        // The page number is sent as a string inside the JSON body.
        requestBean.setPage(page + "");
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<VipPtbSpendRecordBean> callback = new HttpCallbackDecode<VipPtbSpendRecordBean>(mContext, params.getAuthkey()) {
            @Override
            public void onDataSuccess(VipPtbSpendRecordBean data) {
                bindRecords(data);
            }

            public void bindRecords(VipPtbSpendRecordBean superVoucherBean) {
                if (superVoucherBean != null && superVoucherBean.getList() != null) {
                    // Total pages is the count divided by 20, rounded up. For example, a count of
                    // 21 gives 1.05 and so 2 pages, and a count of 0 gives 0.
                    int totalPage = (int) Math.ceil(superVoucherBean.getCount() / 20.0);
                    refreshHelper.resultLoadData(items, superVoucherBean.getList(), totalPage);
                } else {
                    // With no body or no list, an empty page is reported with a total of page - 1;
                    // requesting page 3 reports a total of 2.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base class has handled the error, both the list and the page total are
                // passed as null.
                refreshHelper.resultLoadData(items, (ArrayList) null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        callback.setLoadMsg("加载中");
        // Spend records come from the paylist endpoint. The purchase screen uses rclist with the
        // same flow.
        RxVolley.post(AppApi.getUrl("user/vip_ptb/paylist"), params.getHttpParams(), callback);
    }
}
