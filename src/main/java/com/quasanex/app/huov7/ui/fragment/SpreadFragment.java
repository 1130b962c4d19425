/*
 * Lists promoted games from "game/list" in a paged swipe-to-refresh list and offers three entry
 * points: a promotion explanation page, a player list and an income screen. The isPay flag from
 * the arguments bundle is read before the adapter is built, because SpreadItemProvider receives it
 * when constructed. The refresh helper asks for pages through getPageData, and every outcome goes
 * back through resultLoadData with the shared items list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.SpreadItemProvider;
import com.quasanex.app.huov7.ui.SpreadIncomeActivity;
import com.quasanex.app.huov7.ui.SpreadPlayerActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpreadFragment extends AutoLazyFragment implements AdvRefreshListener {
    Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Rows keep the value their provider was built with, so changing this after initRecycler has
     * no effect on them.
     */
    private boolean isPay = false;

    public static SpreadFragment newInstance(boolean isPay) {

        Bundle args = new Bundle();
        args.putBoolean("isPay", isPay);
        SpreadFragment fragment = new SpreadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_spread);

        // Must run before initRecycler, which passes isPay to SpreadItemProvider; read later, the
        // rows would be built with false.
        Bundle args = getArguments();
        if (args != null) {
            isPay = args.getBoolean("isPay");
        }

        initRecycler();

    }

    private void initRecycler() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Global registrations are applied first, then GameBean gets its own provider carrying the
        // isPay flag.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        adapter.register(GameBean.class, new SpreadItemProvider(isPay));

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.notifyDataSetChanged();
        // The listener is set before refresh() so that the first load reaches getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.refresh();
    }



    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("page", page);
        // Twenty games per page, matched by count = 20 in handleList, so both must change
        // together; promotion is sent as the string "2" on every page.
        httpParams.put("offset", 20);
        httpParams.put("promotion","2");
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("game/list"),
                new HttpJsonCallBackDialog<StartServerGameList>() {
                    @Override
                    public void onDataSuccess(StartServerGameList data) {
                        handleList(data);
                    }

                    public void handleList(StartServerGameList startServerGameList) {
                        // A null payload or list reports page - 1 as the page count: a missing
                        // page 2 reports 1.
                        if (startServerGameList == null || startServerGameList.getData() == null
                                || startServerGameList.getData().getList() == null) {
                            refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                        } else {

                            int count = 20;
                            //获取总页数
                            int maxPage = (int) Math.ceil(startServerGameList.getData().getCount() / (count * 1.0d));
                            refreshLayout.resultLoadData(items, startServerGameList.getData().getList(), maxPage);
                        }
                    }

                    // Overridden without calling super, so this path only forwards a null list and
                    // a null page count to the refresh helper, the same as onFailure.
                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        refreshLayout.resultLoadData(items,null,null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {
                        refreshLayout.resultLoadData(items,null,null);
                    }
                });
    }


    /**
     * The ViewBinding attaches this to the fragment's root view, so taps on the root itself land
     * here.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @OnClick({R.id.ll_spread_des, R.id.ll_spread_player, R.id.ll_spread_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_spread_des:
                BaseRequestBean baseRequestBean = new BaseRequestBean();
                // Serializes a fresh BaseRequestBean through HttpParamsBuild and appends the
                // resulting URL parameters, as text, directly after the "promotion/explain" path.
                String q = new HttpParamsBuild(
                        GsonUtil.getGson().toJson(baseRequestBean))
                        .getHttpParams().getUrlParams().toString();
                WebViewActivity.start(getContext(),"推广说明", AppApi.getUrl("promotion/explain"+q));

                break;
            case R.id.ll_spread_player:
                SpreadPlayerActivity.start(getContext());
                break;
            case R.id.ll_spread_income:
                SpreadIncomeActivity.start(getContext());
                break;
        }
    }

    /**
     * Each lazy load starts another refresh, on top of the one at the end of initRecycler;
     * refreshLayout is created there, so initView must have run first.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.refresh();
    }
}
