/*
 * Shows the accounts the user bought as a pull-to-refresh list loaded page by page from
 * account/order/list. onCreate binds the views and calls initView. initView registers the row
 * provider on a MultiTypeAdapter over items, hands the adapter to the swipe refresh helper and
 * starts a refresh; the helper calls back getPageData with a page number. Each response goes back
 * to the helper together with items and a page bound, so items is the one list the adapter shows
 * and the helper fills.
 */
package com.quasanex.app.h5.ui;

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

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.AccountOrderRecordResult;
import com.quasanex.app.h5.model.H5MineBuyItemProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的购买: the H5 game accounts I bought, 10 per page.
 */
public class H5BuyedAccountRecordActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Shared by the adapter and every resultLoadData call; replacing this reference would leave
     * the adapter drawing the old list.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    /**
     * Opens the screen from any context; no extras are passed, so the request depends only on the
     * common params and the page.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, H5BuyedAccountRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The provider for ListBean rows is registered before refresh() so it is in place when the
     * first page arrives.
     */
    private void initView() {
        tvTitleName.setText("我的购买");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(AccountOrderRecordResult.DataBean.ListBean.class, new H5MineBuyItemProvider());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        httpParams.put("page", page);
        // Page size of 10, which must match the divisor used for maxPage below.
        httpParams.put("offset", 10);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getH5Url("account/order/list"), new HttpJsonCallBackDialog<AccountOrderRecordResult>() {
                    @Override
                    public void onDataSuccess(AccountOrderRecordResult data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null
                                && data.getData().getList().size() > 0) {
                            // Rounds the total over the page size up: a count of 23 gives 23 / 10
                            // = 2.3, so 3 pages.
                            int maxPage = (int) Math.ceil(data.getData().getCount() / 10d);
                            refreshHelper.resultLoadData(items, data.getData().getList(), maxPage);
                        } else {
                            // An empty or absent page passes page - 1 as the last page; for
                            // example, an empty page 4 reports 3.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    // After the base handling, reports an empty list with no page bound.
                    @Override
                    public void onJsonSuccess(int code, String msg, String t) {
                        super.onJsonSuccess(code, msg, t);
                        refreshHelper.resultLoadData(items, new ArrayList(), null);
                    }

                    // Here the list argument is null rather than an empty list, which is how this
                    // case differs from the one above.
                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        super.onFailure(errorNo, strMsg, t);
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * Both the back icon and the right title view close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
