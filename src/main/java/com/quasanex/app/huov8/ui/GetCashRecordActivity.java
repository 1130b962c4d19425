/*
 * Shows the cash log entries as a paged, pull-to-refresh list. initView reuses the game list
 * layout, hides the right title text and passes a GetcashRecordRcyAadapter to an
 * MVCSwipeRefreshHelper, which drives getPageData. Each getPageData call turns a page request into
 * JSON and posts it to cash/cashLog through RxVolley. It then returns the decoded rows and a page
 * count to the helper, using the list from adapter.getDataList() as the list to fill.
 */
package com.quasanex.app.huov8.ui;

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
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov8.model.GetcashRecordListBean;
import com.quasanex.app.huov8.provider.GetcashRecordRcyAadapter;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class GetCashRecordActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    GetcashRecordRcyAadapter adapter;
    BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTitleName.setText("提现记录");
        tvTitleRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new GetcashRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        ChargeRrcordListRequestBean httpParams = new ChargeRrcordListRequestBean();

        httpParams.setPage(page);
        // The page size of 10 must stay in step with the 10.0 divisor in handleData.
        httpParams.setOffset(10);
        // The request bean is serialized to JSON and wrapped in an HttpParamsBuild. The callback
        // below receives this build's auth key, and the post sends this build's params, so both
        // must come from the same instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(httpParams));
        HttpCallbackDecode<GetcashRecordListBean> callback = new HttpCallbackDecode<GetcashRecordListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GetcashRecordListBean data) {
                handleData(data);
            }

            public void handleData(GetcashRecordListBean data) {
                if (data != null && data.getList() != null) {
                    // Page count rounded up: a count of 25 gives 2.5, so 3 pages.
                    int totalPager = (int) Math.ceil(data.getCount() / 10.0);

                    refreshHelper.resultLoadData(adapter.getDataList(), data.getList(), totalPager);
                } else {
                    // When the response has no list, an empty page is reported with page - 1 as
                    // the total, so requesting page 1 reports 0 pages.
                    refreshHelper.resultLoadData(adapter.getDataList(), new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.e(TAG, t + " " + strMsg);
                // Logs the failure, then gives the helper no rows and no page count.
                refreshHelper.resultLoadData(adapter.getDataList(),null,null);
            }

        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The post is sent only after the callback's display options have been set.
        RxVolley.post(AppApi.getUrl("cash/cashLog"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * No extras are needed, because the list comes from the server through getPageData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GetCashRecordActivity.class);
        context.startActivity(intent);
    }



    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }



}
