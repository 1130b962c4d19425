/*
 * Shows one game's gift list in a paged, pull-to-refresh list, with optional "games you may like"
 * and news sections below it. The gift list pages through the "gift/list" endpoint: the fragment
 * registers itself as the refresh helper's listener and starts a refresh, and each response is
 * handed back to the helper together with the shared giftItems list. For H5 games, paging and
 * refreshing are switched off, and gifts arrive only through appendGifts. The recommendation and
 * news sections are filled from outside through showLikeGames and showNews, which can run before
 * or after the views exist.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.DetailNewsViewProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.GiftBeanList;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.provider.GiftListItemViewProviderV4;
import com.quasanex.app.huov7.provider.H5GiftListItemViewProviderV4;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GiftListFragmentV4 extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    @BindView(R.id.tv_you_like)
    TextView tvYouLike;
    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;
    @BindView(R.id.line_news)
    View lineNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;

    /**
     * Wraps swrefresh and owns paging for the gift list; it is created in initViews, so
     * getPageData and its callbacks depend on initViews having run first.
     */
    BaseRefreshLayout refreshLayout;

    private String gameId = null;
    private boolean h5Game;

    /**
     * Each list is the live backing store of its adapter, so it is changed in place and never
     * replaced.
     */
    private Items giftItems = new Items();
    private Items newsItems = new Items();
    private Items gameRecItems = new Items();

    /**
     * The "h5game" flag picks the item provider and whether the list pages from the server at all.
     */
    public static GiftListFragmentV4 newInstance(String gameId, boolean h5Game) {
        GiftListFragmentV4 fragment = new GiftListFragmentV4();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putBoolean("h5game", h5Game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_game_like);
        initViews();
    }


    private void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "0" default applies only when the key is absent; if there are no arguments at
            // all, gameId stays null and is sent as the gameid parameter unchanged.
            gameId = arguments.getString("gameId", "0");
            h5Game = arguments.getBoolean("h5game", false);
        }
        // This wraps swrefresh, so it must run after the views are bound.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        MultiTypeAdapter giftAdapter = new MultiTypeAdapter(giftItems);
        if (h5Game) {
            // H5 games show a fixed list without pull-to-refresh
            swrefresh.setEnabled(false);
            refreshLayout.disableLoadMore();
            giftAdapter.register(GiftListItem.class, new H5GiftListItemViewProviderV4(giftAdapter));
        } else {
            giftAdapter.register(GiftListItem.class, new GiftListItemViewProviderV4(giftAdapter));
        }
        // The helper receives the adapter, and the listener is set before refresh() is called, so
        // the first page request is routed back to getPageData.
        refreshLayout.setAdapter(giftAdapter);
        refreshLayout.setAdvRefreshListener(this);
        // Non-H5 games load their first page at once; H5 games stay empty until appendGifts is
        // called.
        if (!h5Game) {
            refreshLayout.refresh();
        }
        // Nested scrolling is turned off so these inner lists do not take part in nested scrolling
        // with their container.
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter likeAdapter = new MultiTypeAdapter(gameRecItems);
        likeAdapter.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(likeAdapter);


        recyclerNews.setLayoutManager(new LinearLayoutManager(context));
        recyclerNews.setNestedScrollingEnabled(false);
        MultiTypeAdapter newsAdapter = new MultiTypeAdapter(newsItems);
        newsAdapter.register(NewsListBean.DataBean.ListBean.class, new DetailNewsViewProvider());
        recyclerNews.setAdapter(newsAdapter);


        // Visibility is decided from the list contents at the moment initViews runs; later calls
        // to showLikeGames or showNews make these sections visible once the view is built.
        if (gameRecItems.size() > 0) {
            rlLikeGame.setVisibility(View.VISIBLE);
        }
        if (newsItems.size() > 0) {
            lineNews.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The whole game list is wrapped in a single GameRecBean, so the like-games RecyclerView
     * always holds at most one row, which GameRecListProvider renders. If the view is not built
     * yet, the data is kept and initViews shows the section later.
     */
    public void showLikeGames(GameBeanList gameBeanList) {
        if (null != gameBeanList && gameBeanList.getData() != null && gameBeanList.getData().getList() != null) {
            gameRecItems.clear();
            GameRecBean gameRecBean = new GameRecBean();
            gameRecBean.setGameBeanList(gameBeanList.getData().getList());
            gameRecItems.add(gameRecBean);
            if (recyclerLike != null && recyclerLike.getAdapter() != null) {
                recyclerLike.getAdapter().notifyDataSetChanged();
                rlLikeGame.setVisibility(View.VISIBLE);
            }
        } else {
            // Invalid input hides the section only when nothing was shown before, so a bad later
            // call keeps earlier recommendations visible.
            if (gameRecItems.size() == 0) {
                rlLikeGame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty or null list is ignored and leaves the current news in place; otherwise the list
     * replaces the old items.
     */
    public void showNews(List<NewsListBean.DataBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        newsItems.clear();
        newsItems.addAll(list);
        if (recyclerNews != null && recyclerNews.getAdapter() != null) {
            recyclerNews.getAdapter().notifyDataSetChanged();
            lineNews.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This adds to the same giftItems that the refresh helper fills, and it never clears them, so
     * calling it again appends duplicates.
     */
    public void appendGifts(List<GiftListItem> gifts) {
        if (gifts != null) {
            giftItems.addAll(gifts);
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * The refresh helper calls this with the page to load; the request and its callbacks report
     * back only through refreshLayout.resultLoadData.
     */
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getHttpParams("gift/list");
        params.put("gameid", gameId);
        params.put("page", page);
        // The page size of 20 must match the divisor used when computing pageCount below.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("gift/list"), new HttpJsonCallBackDialog<GiftBeanList>() {

            @Override
            public void onDataSuccess(GiftBeanList data) {
                handleGifts(data);
            }

            public void handleGifts(GiftBeanList giftBeanList) {
                // When the data or its list is missing, an empty list is passed with page - 1 as
                // the page count, so a failed page 3 reports 2.
                if (giftBeanList != null && giftBeanList.getData() != null && giftBeanList.getData().getList() != null) {
                    // This turns the total item count into a page count: for example, a count of
                    // 45 gives 45 / 20.0 = 2.25, which rounds up to 3 pages.
                    int pageCount = (int) Math.ceil(giftBeanList.getData().getCount() / 20d);
                    refreshLayout.resultLoadData(giftItems, giftBeanList.getData().getList(), pageCount);
                } else {
                    // 没有数据；需要设置属性
                    refreshLayout.resultLoadData(giftItems, new ArrayList<GiftListItem>(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strJson) {
                // A JSON response that is not parsed into data reports null items and a null page
                // count to the helper.
                refreshLayout.resultLoadData(giftItems, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {
                // Network or server failures are reported the same way as unparsed JSON, with null
                // items and a null page count.
                refreshLayout.resultLoadData(giftItems, null, null);
            }

        });
    }
}
