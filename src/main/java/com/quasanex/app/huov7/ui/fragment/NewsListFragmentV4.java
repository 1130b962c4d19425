/*
 * Shows a paged news list whose pages load through a swipe-refresh helper, plus a second,
 * non-scrolling list backed by the items collection. initView inflates the layout and calls
 * initList. initList reads the optional catalog and gameId arguments, wires the helper to the news
 * adapter with this fragment as its listener, and starts the first refresh. The helper calls
 * getPageData with a page number. The request callback then hands the adapter's current items, the
 * new entries and a page count back to the helper through resultLoadData.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NewsListAdapterV4;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsListFragmentV4 extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshLayout;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    /**
     * After initList the refresh helper holds this adapter, and its getItems() list is passed as
     * the existing data to every resultLoadData call.
     */
    private NewsListAdapterV4 adapter;
    private String catalog = null;
    private String gameId = null;
    /**
     * Backing list of the recyclerLike adapter registered in initList.
     */
    private Items items = new Items();


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_game_like);
        initList();
    }

    private void initList() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves the field null, and getPageData then omits that filter from the
            // request.
            catalog = bundle.getString("catalog", null);
            gameId = bundle.getString("gameId", null);
        }

        // The helper wraps the SwipeRefreshLayout and drives paging through the setAdapter,
        // setAdvRefreshListener and refresh calls below, so it must exist before them.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new NewsListAdapterV4(null);
        refreshLayout.setAdapter(adapter);
        // The listener is set before refresh() so the first load request reaches getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();


        //猜你喜欢
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, this list's scrolling is not dispatched as nested scrolling
        // to a parent.
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(multiTypeAdapter);
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        params.put("page", page);
        // The page size of 20 sent here must match the divisor in showNews, or the page count
        // computed there will be wrong.
        params.put("offset", 20);
        if (this.catalog != null) {
            params.put("catalog", this.catalog);
        }
        if (gameId != null) {
            params.put("gameid", gameId);
        }

        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean data) {

                        showNews(data);
                    }

                    private void showNews(NewsListBean newsListBean) {
                        if (newsListBean != null && newsListBean.getData() != null
                                && newsListBean.getData().getList() != null) {
                            // Rounds the total count up to whole pages of 20. For example, count
                            // 45 gives 45 / 20.0 = 2.25, and ceil makes that 3 pages.
                            int pageCount = (int) Math.ceil(newsListBean.getData().getCount() / 20.0);
                            refreshLayout.resultLoadData(adapter.getItems(), newsListBean.getData().getList(), pageCount);
                        } else {
                            // With no list in the response, page - 1 is passed where the branch
                            // above passes the total page count, so an empty answer for page 3
                            // reports 2.
                            refreshLayout.resultLoadData(adapter.getItems(), new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Passes an empty list and no page count, whereas onFailure below passes
                        // null for both.
                        refreshLayout.resultLoadData(adapter.getItems(), new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errStr) {
                        refreshLayout.resultLoadData(adapter.getItems(), null, null);
                    }
                });

    }
}
