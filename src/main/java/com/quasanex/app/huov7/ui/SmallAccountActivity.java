/*
 * Shows two paged lists of SmallAccount rows, one per tab: accounts fetched from "recycle/list"
 * and records from "recycle/rlist". Both lists are built by the same initList and loadPage pair,
 * each with its own Items and refresh helper. onCreate builds the accounts list at once. The
 * records list is only built on the first tap of its tab, so recordRefresh stays null until then
 * and onRestart checks for that. When the helper asks for a page through getPageData, loadPage
 * posts the page number and PAGE_SIZE and passes the decoded rows and the page count back to
 * resultLoadData.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.quasanex.app.huov7.model.SmallAccount;
import com.quasanex.app.huov7.provider.ItemSmallAccountRecordViewProvider;
import com.quasanex.app.huov7.provider.SmallAccountViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 小号回收: my sub-accounts that can be recycled (a tap opens the recycle screen), and the
 * recycle records, where a recycled account can be redeemed.
 */
public class SmallAccountActivity extends ImmerseActivity {
    /**
     * Used twice: as the offset (rows asked for per request) and as the divisor that turns the
     * server's total count into a page count.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_tab_account)
    TextView tvTabAccount;
    @BindView(R.id.tv_tab_record)
    TextView tvTabRecord;
    @BindView(R.id.sw_account)
    SwipeRefreshLayout swAccount;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.sw_record)
    SwipeRefreshLayout swRecord;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    /**
     * Backing list of the accounts adapter; loadPage receives it so resultLoadData fills the right
     * list.
     */
    private Items accountItems = new Items();
    /**
     * Backing list of the records adapter; it stays empty until the records tab is first opened.
     */
    private Items recordItems = new Items();
    /**
     * Set in onCreate and never null afterwards, which onRestart relies on when it refreshes
     * without a check.
     */
    private BaseRefreshLayout accountRefresh;
    /** Built the first time the records tab is shown. */
    private BaseRefreshLayout recordRefresh;

    public static void start(Context context) {
        // No extras are passed; both lists are loaded from the server once the screen is created.
        context.startActivity(new Intent(context, SmallAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_account);
        // Binding must come after setContentView, because it looks the bound views up in the
        // layout just set.
        ButterKnife.bind(this);
        tvTitleName.setText("小号回收");
        MultiTypeAdapter adapter = new MultiTypeAdapter(accountItems);
        adapter.register(SmallAccount.class, new SmallAccountViewProvider());
        // initList already calls refresh, so the first accounts page is requested before onCreate
        // returns.
        accountRefresh = initList(swAccount, rvAccount, adapter, "recycle/list", accountItems);
    }

    /**
     * A recycled account leaves the list, so both lists reload on coming back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        accountRefresh.refresh();
        if (recordRefresh != null) {
            recordRefresh.refresh();
        }
    }

    /**
     * Wires one tab: a vertical list, a refresh helper on the given swipe layout, and a page
     * listener that calls loadPage with this tab's path and items. The helper is returned so the
     * caller can keep it and refresh it later.
     */
    private BaseRefreshLayout initList(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView,
                                       MultiTypeAdapter adapter, final String path, final Items items) {
        final BaseRefreshLayout refreshHelper = new MVCSwipeRefreshHelper(swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(new AdvRefreshListener() {
            @Override
            public void getPageData(int page) {
                loadPage(path, refreshHelper, items, page);
            }
        });
        // Starts the first load right away; callers don't need to trigger it.
        refreshHelper.refresh();
        return refreshHelper;
    }

    /**
     * Builds the request bean from page and PAGE_SIZE, serialises it with Gson into
     * HttpParamsBuild, and posts it to AppApi.getUrl(path). The reply decides what resultLoadData
     * receives.
     */
    private void loadPage(String path, final BaseRefreshLayout refreshHelper, final Items items, final int page) {
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback is given the authkey of the same HttpParamsBuild that built this request's
        // params.
        HttpCallbackDecode<SmallAccountList> callback = new HttpCallbackDecode<SmallAccountList>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SmallAccountList data) {
                if (data == null || data.list == null) {
                    // A reply with no data or no list gives an empty page, with page - 1 passed as
                    // the last page number: asking for page 3 reports 2.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                } else {
                    // Worked example: a count of 45 gives ceil(45 / 20.0) = ceil(2.25) = 3 pages,
                    // 40 gives 2, and 0 gives 0. The double cast keeps integer division from
                    // dropping the partial last page.
                    int maxPage = (int) Math.ceil(data.count / (double) PAGE_SIZE);
                    refreshHelper.resultLoadData(items, data.list, maxPage);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // On failure both the rows and the page count are passed as null, once
                // super.onFailure has run.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // No loading dialog for list pages, unlike the recycle/add request in
        // SmallAccountRecyclerActivity, which shows one.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl(path), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_tab_account, R.id.tv_tab_record})
    public void onClick(View view) {
        // The tabs only switch visibility and text colour; each list keeps its loaded rows while
        // hidden.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_tab_account:
                selectTab(tvTabAccount, tvTabRecord);
                swAccount.setVisibility(View.VISIBLE);
                swRecord.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_record:
                selectTab(tvTabRecord, tvTabAccount);
                swAccount.setVisibility(View.GONE);
                swRecord.setVisibility(View.VISIBLE);
                // Only the first tap builds and loads the records list. Later taps reuse
                // recordRefresh, so rows are not requested again on each switch.
                if (recordRefresh == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(recordItems);
                    // Uses the same SmallAccount type as the accounts list, with a different row
                    // provider, so records render in their own layout.
                    adapter.register(SmallAccount.class, new ItemSmallAccountRecordViewProvider());
                    recordRefresh = initList(swRecord, rvRecord, adapter, "recycle/rlist", recordItems);
                }
                break;
        }
    }

    /**
     * Colours the chosen tab bg_blue and the other text_black; there are two tabs, so the pair
     * covers both.
     */
    private void selectTab(TextView selected, TextView other) {
        selected.setTextColor(ContextCompat.getColor(mContext, R.color.bg_blue));
        other.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
    }

    /**
     * Decoded data of both lists: {count, list}.
     */
    static class SmallAccountList {
        /**
         * The server's total row count, not the size of this page; it is only used to work out the
         * page count.
         */
        int count;
        List<SmallAccount> list;
    }
}
