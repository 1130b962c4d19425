/*
 * Shows a paged list of rate vouchers from rate_voucher/list, with two more tabs that swap the
 * list for a record fragment. initView wires an MVCSwipeRefreshHelper to a MultiTypeAdapter over
 * the shared items list and starts a refresh. getPageData, which this class supplies as the
 * AdvRefreshListener, requests one page and hands each outcome back to the helper through
 * resultLoadData. Tab clicks change only text colours, visibility and the fragment in fl_records,
 * so the voucher list keeps its loaded pages while a record tab is shown.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.RedenvelopeBean;
import com.quasanex.app.huov7.model.RedenvelopeData;
import com.quasanex.app.huov7.ui.fragment.ReceivingRecordsFragment;
import com.quasanex.app.huov7.ui.fragment.UseRecordsFragment;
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
 * 红包: the rate vouchers to claim, with the received and used records as two more tabs.
 */
public class RedenvelopeActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_tab_redenvelope)
    TextView tvTabRedenvelope;
    @BindView(R.id.tv_tab_receive)
    TextView tvTabReceive;
    @BindView(R.id.tv_tab_use)
    TextView tvTabUse;
    @BindView(R.id.sw_redenvelope)
    SwipeRefreshLayout swRedenvelope;
    @BindView(R.id.rv_redenvelope)
    RecyclerView rvRedenvelope;
    @BindView(R.id.fl_records)
    FrameLayout flRecords;
    /**
     * Declared as BaseRefreshLayout but holds the MVCSwipeRefreshHelper over swRedenvelope; every
     * page result goes back through it.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * The adapter is built over this one Items instance, and the same instance is passed to every
     * resultLoadData call; replacing it would leave the adapter on the old list.
     */
    private Items items = new Items();

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedenvelopeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redenvelope);
        // Binding must come before initView, which reads swRedenvelope, rvRedenvelope and
        // tvTitleName; those fields are null until then.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("红包");
        refreshHelper = new MVCSwipeRefreshHelper(swRedenvelope);
        rvRedenvelope.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(RedenvelopeBean.ListBean.class, new RedenvelopeViewProvider(getSupportFragmentManager()));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called last, once the adapter and this activity as listener are both set.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams hp = AppApi.getCommonHttpParams("rate_voucher/list");
        hp.put("page", page);
        // Ten items per page; the 10.0 in the page count below must change with it.
        hp.put("offset", 10);
        NetRequest.request(this).setParams(hp)
                .execute(AppApi.getUrl("rate_voucher/list"), new HttpJsonCallBackDialog<RedenvelopeData>() {
                    @Override
                    public void onDataSuccess(RedenvelopeData data) {
                        if (data == null || data.getData() == null || data.getData().getList() == null) {
                            // With no list, page - 1 is passed as the total: page 3 coming back
                            // empty reports 2 pages, and an empty first page reports 0.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                            return;
                        }
                        // Whole pages from the item count, rounded up: a count of 25 gives
                        // ceil(2.5) = 3, and a count of 0 gives 0.
                        int totalPage = (int) Math.ceil(data.getData().getCount() / 10.0);
                        refreshHelper.resultLoadData(items, data.getData().getList(), totalPage);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        super.onJsonSuccess(code, msg, data);
                        // After the superclass handling, this passes a null list and a null total,
                        // not the empty list and page - 1 used when a data reply has no list.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String msg, String data) {
                        super.onFailure(errorNo, msg, data);
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_tab_redenvelope, R.id.tv_tab_receive, R.id.tv_tab_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_tab_redenvelope:
                selectTab(tvTabRedenvelope);
                // Only visibility changes, so no new request is made and the pages already loaded
                // stay.
                swRedenvelope.setVisibility(View.VISIBLE);
                flRecords.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_receive:
                selectTab(tvTabReceive);
                showRecords(ReceivingRecordsFragment.newInstance());
                break;
            case R.id.tv_tab_use:
                selectTab(tvTabUse);
                showRecords(UseRecordsFragment.newInstance());
                break;
        }
    }

    /**
     * All three tabs are reset to text_black before the chosen one turns bg_blue, so only one tab
     * is highlighted, whichever tab was chosen before.
     */
    private void selectTab(TextView selected) {
        int normal = ContextCompat.getColor(mContext, R.color.text_black);
        tvTabRedenvelope.setTextColor(normal);
        tvTabReceive.setTextColor(normal);
        tvTabUse.setTextColor(normal);
        selected.setTextColor(ContextCompat.getColor(mContext, R.color.bg_blue));
    }

    /**
     * A record tab loads afresh each time it is chosen.
     */
    private void showRecords(Fragment fragment) {
        swRedenvelope.setVisibility(View.GONE);
        flRecords.setVisibility(View.VISIBLE);
        // replace removes the fragment fl_records held before, so switching between the two record
        // tabs keeps only the newest one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_records, fragment).commit();
    }
}
