/*
 * Shows a scrolling recommended-games page built from several server requests, and keeps it
 * refreshable and pageable through a swipe-refresh helper. initViews registers a view provider for
 * each row class and starts a refresh. getPageData for page 1 sends the home page, game list,
 * banner slide, text ad and special list requests; later pages only fetch more games. The home
 * page and game list callbacks count down a shared CountDownLatch, and a worker thread waiting on
 * it calls refreshItems on the UI thread once both have answered. The banner, text ad and special
 * list callbacks store their results in fields and call refreshItems directly, so the list is
 * rebuilt from whatever has arrived so far.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GamelikeBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.MainTjViewPagerProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider268;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.SignInActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjTopSearchBean;
import com.quasanex.app.huov8.provider.MainTjTopSearchViewProvider;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjSelectedRemdViewProvider;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.VolleyError;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjGMFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    /**
     * A new latch is created for each first-page load. The request methods copy it into a local
     * when they are called, so it must be assigned before requestHomePage and requestGameList run.
     */
    private CountDownLatch loadLatch;
    /**
     * The adapter's backing list. refreshItems clears this same instance and hands it to
     * resultLoadData together with the new rows; it never replaces it.
     */
    Items items = new Items();
    /**
     * Written only by GameListCallback.
     */
    GameBeanList.DataBean gameListData;
    /**
     * These fields are filled by the page-one callbacks and read by refreshItems. Each stays null
     * until a usable response arrives, and is never cleared afterwards.
     */
    SpecialListBean specialList;
    GameBeanList gameList;
    BannerBean.DataBean.AndAppSlideBean adSlide;
    BannerBean.DataBean.AndAppTextAdSlideBean textAdSlide;
    // at most this many games per list in the view pager
    private int newGameCount = 8;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout is set before initViews, which uses recyclerView, swrefresh and ivSearch from
        // it.
        setContentView(R.layout.fragment_main_tj_seleced);
        initViews();
    }


    BaseRefreshLayout refreshLayout;
    /**
     * Registration must come before refresh(), so that every row class refreshItems places in the
     * list already has a provider.
     */
    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        // The banner provider is kept in a local so its height can be set before it is registered.
        TjAdTopViewProvider topViewProvider =  new TjAdTopViewProvider(false);
        setAdTopHeight(topViewProvider);
        adapter.register(TjTopSearchBean .class,new MainTjTopSearchViewProvider());
        adapter.register(TjAdTop.class, topViewProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(BannerBean.DataBean.AndAppTextAdSlideBean.class, new TjAdTextViewProvider268());
        adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());
        adapter.register(TjColumnHead.class,new TjColumnHeadViewProvider(refreshLayout, 3));
        adapter.register(AdImage.class, new AdImageViewProvider());
        adapter.register(GamelikeBean.class, new GamelikeListProvider());
        adapter.register(GameBeanList.DataBean.class,new TjSelectedRemdViewProvider(false));
        adapter.register(MainTjViewPagerBean.class, new MainTjViewPagerProvider(getChildFragmentManager()));
        adapter.register(GameBean.class, new GameItemViewProvider());
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.notifyDataSetChanged();
        // With the fragment as listener, page loads arrive in getPageData. refresh() is called
        // last, after the adapter is attached.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.refresh();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the search row that refreshItems puts first when home data exists.
                // The floating search icon therefore shows once that row scrolls off: first
                // visible position 2 gives VISIBLE, position 0 gives GONE.
                if(layoutManager.findFirstVisibleItemPosition()>=1){
                    ivSearch.setVisibility(View.VISIBLE);
                }
                else{
                    ivSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Gives the banner a fixed 3.2:1 width-to-height ratio. On a 1080-pixel-wide device, 1080/3.2
     * = 337.5, which the int cast turns into 337.
     */
    private void setAdTopHeight(TjAdTopViewProvider topViewProvider) {
        //设置广告高度
        topViewProvider.setItemHeight((int) (BaseAppUtil.getDeviceWidth(getContext())/3.2f));
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 reloads every section and rebuilds the whole list; any other page only fetches
        // the next game-list chunk.
        if(page == 1)
        {
            // the first page waits for both the home page data and the game list
            loadLatch = new CountDownLatch(2);
            // A local copy keeps the waiting thread on this load's latch, even if a newer refresh
            // replaces loadLatch.
            final CountDownLatch latch = loadLatch;
            requestHomePage();
            requestGameList(page);
            // The latch does not count the banner, text ad and special list requests. Each of
            // their callbacks rebuilds the list itself, so their rows may appear before or after
            // the latch-driven rebuild.
            SlideCallback slideCallback = new SlideCallback();
            slideCallback.fragment = this;
            requestSlide("and_app_zkslide", slideCallback);
            TextAdCallback textAdCallback = new TextAdCallback();
            textAdCallback.fragment = this;
            requestSlide("texthome", textAdCallback);
            SpecialListCallback specialCallback = new SpecialListCallback();
            specialCallback.fragment = this;
            specialCallback.page = page;
            HttpParams specialParams = AppApi.getCommonHttpParams("game/speciallist");
            specialParams.put("page", page);
            // Five specials per page, which is the divisor SpecialListCallback applies to the
            // returned count.
            specialParams.put("offset", 5);
            NetRequest.request(this).setParams(specialParams)
                    .post(AppApi.getUrl("game/speciallist"), specialCallback);
            // await blocks, so it runs off the UI thread. The count reaches zero only after both
            // the home page and game list callbacks have counted down, on success or failure.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final Activity activity = getActivity();
                    // A null activity means the fragment is no longer attached, so there is no UI
                    // thread to post to and the rebuild is dropped.
                    if (activity == null) {
                        return;
                    }
                    // refreshItems changes the adapter's items, so it is posted back to the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshItems();
                        }
                    });
                }
            }.start();
        }
        else
        {
            // Later pages skip the latch; the game list callback hands their results straight to
            // resultLoadData.
            requestGameList(page);
        }
    }

    /**
     * The type string selects which slide set the server returns, and the callback decides which
     * BannerBean field it reads.
     */
    private void requestSlide(String type, HttpJsonCallBackDialog<BannerBean> callback) {
        HttpParams params = AppApi.getCommonHttpParams("slide/list");
        params.put("type", type);
        NetRequest.request(this).setParams(params).post(AppApi.getUrl("slide/list"), callback);
    }

    /**
     * Keeps its previous value when a response has no data, so a failed reload still shows the
     * older home rows.
     */
    HomePage1Data.DataBean homePageData;
    private void requestHomePage() {
        HttpParams params = AppApi.getCommonHttpParams("homepage");
        params.put("is_bt", "3");
        // Captured now, because a later refresh may replace loadLatch before this callback runs.
        final CountDownLatch latch = loadLatch;
        NetRequest.request(this).setParams(params).post(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {
            @Override
            public void onDataSuccess(HomePage1Data data) {
                onHomePageParsed(data);
            }

            public void onHomePageParsed(HomePage1Data data)
            {
                // Every outcome handler counts down the captured latch, so a failed or empty
                // response still releases the waiting thread.
                if(data != null && data.getData() != null)
                {
                    homePageData = data.getData();
                }
                latch.countDown();
            }

            @Override
            public void onJsonSuccess(int errorCode, String message, String res) {
                latch.countDown();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String res) {
                latch.countDown();
            }
        });
    }

    /**
     * Fetches 20 games per page. Page 1 only stores the result and counts down the latch; other
     * pages pass their games to resultLoadData with the shared items list.
     */
    private void requestGameList(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("page", page);
        params.put("offset", 20);
        params.put("is_bt", "3");
        // For pages other than 1 this latch is captured but never used.
        final CountDownLatch latch = loadLatch;
        NetRequest.request(this).setParams(params).post(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                onGameListParsed(data);
            }

            public void onGameListParsed(GameBeanList data)
            {
                // A zero count or a missing list is handled the same way as an empty response.
                if(data != null && data.getData() != null && data.getData().getCount() > 0 && data.getData().getList() != null) {
                    if(page == 1) {
                        gameList = data;
                        latch.countDown();
                    }
                    else
                    {
                        Items items = new Items();
                        items.addAll(data.getData().getList());
                        L.log("dev","1");
                        // Integer.MAX_VALUE is passed when games arrive, while the empty and
                        // failed branches below pass page-1 instead.
                        refreshLayout.resultLoadData(TjGMFragment.this.items,items, Integer.MAX_VALUE);
                    }
                }
                else
                {
                    if(page == 1) {
                        latch.countDown();
                    }
                    else
                    {
                        refreshLayout.resultLoadData(TjGMFragment.this.items,new ArrayList(),page-1);
                    }
                }
            }

            @Override
            public void onJsonSuccess(int errorCode, String message, String res) {
                if(page == 1) {
                    latch.countDown();
                }
                else
                {
                    refreshLayout.resultLoadData(TjGMFragment.this.items,new ArrayList(),page-1);
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                if(page == 1) {
                    latch.countDown();
                }
                else
                {
                    refreshLayout.resultLoadData(TjGMFragment.this.items,new ArrayList(),page-1);
                }
            }
        });
    }

    /**
     * Rebuilds the whole list in a fixed order: search row, banner (the slide when there is one),
     * text ad, hot games, first home-new game, view pager, first home-hot game, specials, then the
     * split line and game list. Home rows appear
     * only when homePageData is set. Game rows appear only when gameList is set.
     */
    final void refreshItems() {
        // This can be called from several callbacks in any order. Each call rebuilds from the
        // current fields, so the latest call reflects everything received. Rows are collected in a
        // separate list, and the shared items list is cleared only at the end.
        Items newItems = new Items();
        if (homePageData != null) {
            newItems.add(new TjTopSearchBean());

//            顶部轮播
            if (adSlide != null && adSlide.getList() != null && adSlide.getList().size() > 0) {
                newItems.add(new TjAdTop(adSlide.getList()));
            } else if(homePageData.getHometopper() != null && homePageData.getHometopper().getList() != null && homePageData.getHometopper().getList().size() > 0) {
                newItems.add(new TjAdTop(homePageData.getHometopper().getList()));
            }
            else{
                ArrayList<BannerBean.DataBean.AndAppSlideBean> bannerBeens = new ArrayList<>();
                newItems.add(new TjAdTop(bannerBeens));
            }
            if (textAdSlide != null && textAdSlide.getList() != null && textAdSlide.getList().size() > 0) {
                newItems.add(textAdSlide);
            }

            //游戏
            if(homePageData.getHotgame() != null && homePageData.getHotgame().getList() != null) {
                newItems.add(new TjColumnHead(102));
                newItems.add(homePageData.getHotgame());
            }

            // Only the first game of this list becomes a row.
            if(homePageData.getHomenewgame() != null && homePageData.getHomenewgame().getList() != null && homePageData.getHomenewgame().getList().size() > 0) {
                newItems.add(homePageData.getHomenewgame().getList().get(0));
            }

            MainTjViewPagerBean mainTjViewPagerBean = new MainTjViewPagerBean();
            if(homePageData.getNewgame() != null) {
                // With newGameCount 8, a 12-game list is cut to subList(0, 8), a view over the
                // original list. A 5-game list, or a null list, is passed as it is.
                if (homePageData.getNewgame().getList() != null && homePageData.getNewgame().getList().size() >= newGameCount) {
                    mainTjViewPagerBean.setNewGames(homePageData.getNewgame().getList().subList(0, newGameCount));
                } else {
                    mainTjViewPagerBean.setNewGames(homePageData.getNewgame().getList());
                }
            }

            // The same cutoff of newGameCount applies to the VIP game list.
            if(homePageData.getFirstnewgame() != null) {
                if (homePageData.getFirstnewgame().getList() != null && homePageData.getFirstnewgame().getList().size() >= newGameCount) {
                    mainTjViewPagerBean.setVipGames(homePageData.getFirstnewgame().getList().subList(0, newGameCount));
                } else {
                    mainTjViewPagerBean.setVipGames(homePageData.getFirstnewgame().getList());
                }
            }
            // The pager row is added whenever home data exists, even if both of its lists stayed
            // unset.
            newItems.add(mainTjViewPagerBean);

            if(homePageData.getHomehotgame() != null && homePageData.getHomehotgame().getList() != null && homePageData.getHomehotgame().getList().size() > 0) {
                newItems.add(homePageData.getHomehotgame().getList().get(0));
            }
        }

        // specialList and gameList are only assigned when their data and list are present, so
        // getData().getList() cannot be null here.
        if (specialList != null) {
            newItems.add(new TjColumnHead(100));
            newItems.addAll(specialList.getData().getList());
        }
        if(gameList != null)
        {
            newItems.add(new SplitLine());
            newItems.add(new TjColumnHead(104));
            newItems.addAll(gameList.getData().getList());
        }
        items.clear();
        // Integer.MAX_VALUE is passed as the third argument for a full rebuild.
        refreshLayout.resultLoadData(items, newItems, Integer.MAX_VALUE);
    }

    @OnClick({R.id.iv_search,R.id.btn_to_sign})
    public void onClick(View view) {
        // Search opens SearchGameActivity with "game"; the sign button opens SignInActivity.
        switch (view.getId()) {
            case R.id.iv_search:
                SearchGameActivity.start(context,"game");
                break;
            case R.id.btn_to_sign:
                SignInActivity.start(context);
                break;

        }
    }

    /**
     * A static nested class with an explicit fragment field, which must be set before the request
     * is sent, as getPageData does. Every outcome ends in refreshItems, and the previous adSlide
     * is kept when a response has no slide data.
     */
    static class SlideCallback extends HttpJsonCallBackDialog<BannerBean> {
        TjGMFragment fragment;

        public void onBannerParsed(BannerBean bannerBean) {
            if (!(bannerBean == null || bannerBean.getData() == null || bannerBean.getData().getAnd_app_zkslide() == null)) {
                fragment.adSlide = bannerBean.getData().getAnd_app_zkslide();
            }
            fragment.refreshItems();
        }

        public void onDataSuccess(BannerBean data) {
            onBannerParsed(data);
        }

        @Override
        public void onJsonSuccess(int errorCode, String message, String res) {
            fragment.refreshItems();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String res) {
            fragment.refreshItems();
        }
    }

    /**
     * Works like SlideCallback but reads the texthome field into textAdSlide. Each outcome
     * rebuilds the list.
     */
    static class TextAdCallback extends HttpJsonCallBackDialog<BannerBean> {
        TjGMFragment fragment;

        public void onTextAdParsed(BannerBean bannerBean) {
            if (!(bannerBean == null || bannerBean.getData() == null || bannerBean.getData().getTexthome() == null)) {
                fragment.textAdSlide = bannerBean.getData().getTexthome();
            }
            fragment.refreshItems();
        }

        public void onDataSuccess(BannerBean data) {
            onTextAdParsed(data);
        }

        @Override
        public void onJsonSuccess(int errorCode, String message, String res) {
            fragment.refreshItems();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String res) {
            fragment.refreshItems();
        }
    }

    /**
     * Stores the parsed list data in gameListData only when the list is present. Every outcome
     * ends in refreshItems.
     */
    static class GameListCallback extends HttpJsonCallBackDialog<GameBeanList> {
        TjGMFragment fragment;

        public void onGameListParsed(GameBeanList data) {
            if (data != null && data.getData() != null && data.getData().getList() != null) {
                fragment.gameListData = data.getData();
            }
            fragment.refreshItems();
        }

        public void onDataSuccess(GameBeanList data) {
            onGameListParsed(data);
        }

        @Override
        public void onJsonSuccess(int errorCode, String message, String res) {
            fragment.refreshItems();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String res) {
            fragment.refreshItems();
        }
    }

    /**
     * Only onDataSuccess is handled here. Page 1 stores the result and rebuilds the list; any
     * other page passes its specials to resultLoadData.
     */
    static class SpecialListCallback extends HttpJsonCallBackDialog<SpecialListBean> {
        int page;
        TjGMFragment fragment;

        public void onSpecialListParsed(SpecialListBean data) {
            if (data != null && data.getData() != null && data.getData().getCount() > 0 && data.getData().getList() != null) {
                if (page == 1) {
                    fragment.specialList = data;
                    fragment.refreshItems();
                    return;
                }
                Items items = new Items();
                items.addAll(data.getData().getList());
                // The third argument is the returned count divided by the page size of 5, using
                // integer division: a count of 23 gives 4.
                fragment.refreshLayout.resultLoadData(fragment.items, items, Integer.valueOf(data.getData().getCount() / 5));
            } else if (page == 1) {
                fragment.refreshItems();
            } else {
                // An empty or missing result on a later page passes page-1, the same way the game
                // list does.
                fragment.refreshLayout.resultLoadData(fragment.items, new ArrayList(), Integer.valueOf(page - 1));
            }
        }

        public void onDataSuccess(SpecialListBean data) {
            onSpecialListParsed(data);
        }
    }
}
