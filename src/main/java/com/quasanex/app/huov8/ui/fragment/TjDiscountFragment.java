/*
 * Shows a scrolling feed of game sections with pull-to-refresh and paging, built from several HTTP
 * requests that run side by side. Refreshing page 1 sends the homepage, first game page, two slide
 * requests and the special list request together. The homepage and game page responses count down
 * a shared CountDownLatch, and a background thread waiting on it posts rebuildItems to the UI
 * thread. The slide and special list callbacks call rebuildItems themselves as they arrive, so one
 * refresh can rebuild the feed several times, each time from whichever response fields are filled
 * so far. Later pages only append game list results through the refresh helper.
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
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.provider.MainTjViewPagerProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider268;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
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
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.VolleyError;
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * getPageData is this fragment's AdvRefreshListener callback, registered on refreshHelper in
 * setupRecyclerView.
 */
public class TjDiscountFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btn_recycle)
    ImageView btnRecycler;

    /**
     * Wraps swrefresh; every change to the shown list goes through its resultLoadData.
     */
    BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The one list behind the adapter: rebuildItems clears and refills it, and later game pages
     * are appended to it.
     */
    Items items = new Items();

    /**
     * These fields hold the latest usable response of each request. A failed or empty response
     * does not clear them, so a refresh that fails can rebuild with data from an earlier refresh.
     */
    HomePage1Data.DataBean homePageData;
    GameBeanList.DataBean gameListData;
    GameBeanList firstPageGames;
    BannerBean.DataBean.AndAppSlideBean zkSlideAd;
    BannerBean.DataBean.AndAppTextAdSlideBean textHomeAd;
    SpecialListBean specialList;

    /**
     * Replaced at each page-1 load. Callbacks capture the instance that was current when they were
     * created, so a late answer from an older refresh counts down only the older latch.
     */
    private CountDownLatch loadLatch;
    /**
     * Largest number of games placed in each view-pager tab by rebuildItems.
     */
    private int previewCount = 5;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_seleced);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        adapter = new MultiTypeAdapter(items);
        // The global pool's types are applied first, then the fragment's own providers are
        // registered.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        TjAdTopViewProvider topViewProvider = new TjAdTopViewProvider(false);
        // The banner height is fixed on the provider before it is registered.
        setAdHeight(topViewProvider);
        // Each model class that rebuildItems or the paging code puts into items needs a provider
        // here or in the global pool, or the adapter has no view for it.
        adapter.register(TjTopSearchBean.class, new MainTjTopSearchViewProvider());
        adapter.register(TjAdTop.class, topViewProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(BannerBean.DataBean.AndAppTextAdSlideBean.class, new TjAdTextViewProvider268());
        adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());
        adapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(refreshHelper, 1));
        adapter.register(AdImage.class, new AdImageViewProvider());
        adapter.register(GamelikeBean.class, new GamelikeListProvider());
        adapter.register(GameBeanList.DataBean.class, new TjSelectedRemdViewProvider(true));
        adapter.register(MainTjViewPagerBean.class, new MainTjViewPagerProvider(getChildFragmentManager(), 1));
        adapter.register(GameBean.class, new MainGameItemViewProvider(1));

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.notifyDataSetChanged();
        // The listener and adapter are given to the helper before refresh() is called, so the
        // helper has both when loading starts.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the top search bar row whenever homepage data has loaded. For
                // example, first visible position 0 hides the floating search icon and 1 shows it,
                // so the icon appears only once that row has scrolled off.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                }
            }
        });
        loadUserInfo();
    }

    /**
     * Does nothing unless a user is logged in. Otherwise it posts to user/detail, and the answer
     * sets the visibility of the recycle button. No loading dialog is shown.
     */
    public void loadUserInfo() {
        if (LoginControl.isLogin()) {
            BaseRequestBean requestBean = new BaseRequestBean();
            HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson()
                    .toJson(requestBean));

            HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback =
                    new HttpNoLoginCallbackDecode<UserInfoResultBean>
                            (getActivity(),paramsBuild.getAuthkey()) {
                        @Override
                        public void onDataSuccess(UserInfoResultBean data) {
                            updateRecycleVisibility(data);
                        }

                        public void updateRecycleVisibility(UserInfoResultBean bean) {
                            // A null result leaves the button's visibility as it was.
                            if(bean == null) {
                                return;
                            }
                            // Agent types 2 and 0 show the button, and any other value hides it.
                            if (bean.getAgent_type() == 2 || bean.getAgent_type() == 0) {
                                btnRecycler.setVisibility(View.VISIBLE);
                            } else {
                                btnRecycler.setVisibility(View.GONE);
                            }
                        }

                        // A failure leaves the button as it was.
                        @Override
                        public void onFailure(String t, String errorMsg) {

                        }
                    };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("user/detail"),
                    paramsBuild.getHttpParams(), httpCallback);
        }
    }

    private void setAdHeight(TjAdTopViewProvider topViewProvider) {
        // The banner keeps a 3.2:1 width-to-height ratio. For example, a 1080-pixel-wide device
        // gives 1080 / 3.2 = 337.5, which the cast truncates to 337.
        int height = (int) (BaseAppUtil.getDeviceWidth(getContext()) / 3.2f);
        topViewProvider.setItemHeight(height);
    }

    @Override
    public void getPageData(final int page) {
        if (page == 1) {
            // The count of 2 covers the homepage and game page 1. The latch must exist before
            // loadHomePage and loadGameList run, because both copy loadLatch into a final local
            // when they are called.
            loadLatch = new CountDownLatch(2);
            final CountDownLatch latch = loadLatch;
            loadHomePage();
            loadGameList(page);
            // Each static callback gets the fragment reference before its request is sent. These
            // callbacks rebuild the feed without the latch, so their data can show up before or
            // after the latch-driven build.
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
            // Five specials per page; SpecialListCallback divides the reported count by the same 5
            // for later pages.
            specialParams.put("offset", 5);
            NetRequest.request(this).setParams(specialParams)
                    .execute(AppApi.getUrl("game/speciallist"), specialCallback);
            // build the list once both the homepage and the first game page have answered
            new Thread(){
                @Override
                public void run() {
                    super.run();

                    // If interrupted, the thread goes on and rebuilds with whatever has arrived.
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Activity activity = getActivity();
                    // A detached fragment has no activity to post to, so the rebuild is skipped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rebuildItems();
                        }
                    });
                }
            }.start();
        } else {
            loadGameList(page);
        }
    }

    /**
     * Fetches one slide list by type; the callback decides which field stores the result.
     */
    private void requestSlide(String type, HttpJsonCallBackDialog<BannerBean> callback) {
        HttpParams params = AppApi.getCommonHttpParams("slide/list");
        params.put("type", type);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("slide/list"), callback);
    }

    /**
     * Stores the homepage data for rebuildItems. Each of the three outcomes counts the latch down
     * once, and data is stored only when the response and its data are non-null.
     */
    private void loadHomePage() {
        HttpParams params = AppApi.getCommonHttpParams("homepage");
        final CountDownLatch latch = loadLatch;
        params.put("is_bt", "1");
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("homepage"),
                        new HttpJsonCallBackDialog<HomePage1Data>() {

                            @Override
                            public void onDataSuccess(HomePage1Data data) {
                                storeHomePage(data);
                            }

                            public void storeHomePage(HomePage1Data data) {
                                if (data != null && data.getData() != null) {
                                    homePageData = data.getData();
                                }
                                latch.countDown();
                            }

                            @Override
                            public void onJsonSuccess(int code, String t, String errorMsg) {
                                latch.countDown();
                            }

                            @Override
                            public void onFailure(int t, String strMsg, String errorMsg) {
                                latch.countDown();
                            }
                        });
    }


    /**
     * Requests 20 games per page. Page 1 stores its result and counts down the latch; later pages
     * go straight to the refresh helper.
     */
    private void loadGameList(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        final CountDownLatch latch = loadLatch;
        params.put("page", page);
        params.put("offset", 20);
        params.put("is_bt", "1");
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("game/list"),
                        new HttpJsonCallBackDialog<GameBeanList>() {

                            @Override
                            public void onDataSuccess(GameBeanList data) {
                                storeFirstPageGames(data);
                            }
                            public void storeFirstPageGames(GameBeanList data ) {
                                // A page is used only if it has data, a positive count and a
                                // non-null list, so firstPageGames is never stored with a null
                                // list.
                                if ( data != null && data.getData() != null &&
                                        data.getData().getCount() > 0
                                        && data.getData().getList() != null ) {
                                    if (page == 1) {
                                        firstPageGames = data;
                                        latch.countDown();
                                    } else {
                                        Items addList = new Items();
                                        addList.addAll(data.getData().getList());
                                        L.d("jim", "1");
                                        // New games are appended to items through the helper.
                                        refreshHelper.resultLoadData(items, addList, Integer.MAX_VALUE);
                                    }
                                } else {
                                    // An empty page 1 still counts down, so the feed is built
                                    // without the games section.
                                    if (page == 1) {
                                        latch.countDown();
                                    } else {
                                        // An empty later page passes page - 1; for example, an
                                        // empty page 3 passes 2.
                                        refreshHelper.resultLoadData(items,
                                                new ArrayList(), page - 1);
                                    }
                                }
                            }

                            @Override
                            public void onJsonSuccess(int code, String t, String errorMsg) {
                                // A JSON-level answer without data is handled like an empty page.
                                if (page == 1) {
                                    latch.countDown();
                                } else {
                                    refreshHelper.resultLoadData(items,
                                            new ArrayList(), page - 1);
                                }
                            }

                            @Override
                            public void onFailure(VolleyError error) {
                                // A network failure is handled like an empty page.
                                if (page == 1) {
                                    latch.countDown();
                                } else {
                                    refreshHelper.resultLoadData(items,
                                            new ArrayList(), page - 1);
                                }

                            }
                        });
    }


    /**
     * Builds the feed from whatever has arrived, leaving out any part still null, so it also works
     * after partial failures. The order is: search bar, top banner (the discount slide when there
     * is one), text ad, hot games, first new game, view-pager, first hot game, specials, then a
     * divider and game page 1.
     */
    final void rebuildItems() {
        // The new list is built apart from items and only swapped in at the end.
        Items newItems = new Items();
        // Without homepage data, every header section is left out, but specials and games can
        // still show.
        if (homePageData != null) {
            newItems.add(new TjTopSearchBean());
            // The discount slide wins over the homepage top banner when it has entries.
            if (zkSlideAd != null && zkSlideAd.getList() != null && zkSlideAd.getList().size() > 0) {
                newItems.add(new TjAdTop(zkSlideAd.getList()));
            } else if (  homePageData.getHometopper() != null &&
                    homePageData.getHometopper().getList() != null &&
                    homePageData.getHometopper().getList().size() > 0) {
                newItems.add(new TjAdTop(homePageData.getHometopper().getList()));
            } else {
                // With neither banner source present, an empty banner row is still added.
                newItems.add(new TjAdTop(new ArrayList()));
            }
            if (textHomeAd != null && textHomeAd.getList() != null && textHomeAd.getList().size() > 0) {
                newItems.add(textHomeAd);
            }

            if (homePageData.getHotgame() != null
                    && homePageData.getHotgame().getList() != null) {
                // Each section header is a TjColumnHead tagged with a numeric code, and the row
                // after it is the section content.
                newItems.add(new TjColumnHead(102));
                newItems.add(homePageData.getHotgame());
            }

            if (homePageData.getHomenewgame() != null && homePageData.getHomenewgame().getList() != null
                    && homePageData.getHomenewgame().getList().size() > 0) {
                // Only the first entry of this list is shown.
                newItems.add(homePageData.getHomenewgame().getList().get(0));
            }

            // The view-pager row is added whenever homepage data exists, even if all three of its
            // lists are empty.
            MainTjViewPagerBean viewPagerBean = new MainTjViewPagerBean();
            if (homePageData.getNewgame() != null) {
                if (homePageData.getNewgame().getList() != null &&
                        homePageData.getNewgame().getList().size() >= previewCount) {
                    viewPagerBean.setNewGames(
                            homePageData.getNewgame().getList().subList(0, previewCount));
                } else {
                    viewPagerBean.setNewGames(
                            homePageData.getNewgame().getList());
                }
            }
            // Same cap of previewCount as the tab above.
            if (homePageData.getFirstnewgame() != null) {

                if (homePageData.getFirstnewgame().getList() != null && homePageData.getFirstnewgame().getList().size()
                        >= previewCount) {
                    viewPagerBean.setVipGames(
                            homePageData.getFirstnewgame().getList().subList(0, previewCount));
                } else {
                    viewPagerBean.setVipGames(
                            homePageData.getFirstnewgame().getList());
                }
            }

            // Same cap of previewCount as the tabs above.
            if (homePageData.getNewhotgame() != null) {
                if (homePageData.getNewhotgame().getList() != null && homePageData.getNewhotgame().getList().size() >= previewCount) {
                    viewPagerBean.setRmdGames(
                            homePageData.getNewhotgame().getList().subList(0, previewCount));
                } else {
                    viewPagerBean.setRmdGames(
                            homePageData.getNewhotgame().getList());
                }
            }
            newItems.add(viewPagerBean);

            // Only the first entry of this list is shown.
            if (homePageData.getHomehotgame() != null && homePageData.getHomehotgame().getList() != null
                    && homePageData.getHomehotgame().getList().size() > 0) {
                newItems.add(homePageData.getHomehotgame().getList().get(0));
            }
        }

        // specialList is only stored with a non-null list, so getList() here is safe to add.
        if (specialList != null) {
            newItems.add(new TjColumnHead(100));
            newItems.addAll(specialList.getData().getList());
        }
        if (firstPageGames != null) {
            newItems.add(new SplitLine());
            newItems.add(new TjColumnHead(104));
            newItems.addAll(firstPageGames.getData().getList());
        }
        // items is cleared and refilled through the helper with Integer.MAX_VALUE as its last
        // argument, the same value used for appended game pages.
        items.clear();
        refreshHelper.resultLoadData(items, newItems, Integer.MAX_VALUE);
    }
    /**
     * The search icon opens game search and the sign button opens RedenvelopeActivity.
     */
    @OnClick({R.id.iv_search, R.id.btn_to_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.btn_to_sign:
                RedenvelopeActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the and_app_zkslide banner. Every outcome rebuilds the feed, so a missing slide never
     * holds the feed back. fragment must be set before the request is sent.
     */
    static class SlideCallback extends HttpJsonCallBackDialog<BannerBean> {
        TjDiscountFragment fragment;
        @Override
        public void onDataSuccess(BannerBean data) {
            storeZkSlide(data);
        }

        public void storeZkSlide(BannerBean data) {
            if (data != null && data.getData() != null
                    && data.getData().getAnd_app_zkslide() != null) {
                fragment.zkSlideAd = data.getData().getAnd_app_zkslide();
            }
            fragment.rebuildItems();
        }

        @Override
        public void onJsonSuccess(int code, String t, String errorMsg) {
            fragment.rebuildItems();
        }

        @Override
        public void onFailure(int t, String strMsg, String errorMsg) {
            fragment.rebuildItems();
        }
    }

    /**
     * Stores the texthome text ad the same way SlideCallback stores its slide: every outcome
     * rebuilds, and fragment must be set before the request.
     */
    static class TextAdCallback extends HttpJsonCallBackDialog<BannerBean> {
        TjDiscountFragment fragment;
        @Override
        public void onDataSuccess(BannerBean data) {
            storeTextHomeAd(data);
        }

        public void storeTextHomeAd(BannerBean data) {
            if (data != null && data.getData() != null
                    && data.getData().getTexthome() != null) {
                fragment.textHomeAd = data.getData().getTexthome();
            }
            fragment.rebuildItems();
        }

        @Override
        public void onJsonSuccess(int code, String t, String errorMsg) {
            fragment.rebuildItems();
        }

        @Override
        public void onFailure(int t, String strMsg, String errorMsg) {
            fragment.rebuildItems();
        }
    }

    /**
     * Stores the response data in gameListData and rebuilds; rebuildItems reads firstPageGames
     * rather than gameListData.
     */
    static class GameListCallback extends HttpJsonCallBackDialog<GameBeanList> {
        TjDiscountFragment fragment;
        @Override
        public void onDataSuccess(GameBeanList data) {
            storeGameList(data);
        }

        public void storeGameList(GameBeanList data) {
            if (data != null && data.getData() != null &&
                    data.getData().getList() != null) {
                fragment.gameListData = data.getData();
            }
            fragment.rebuildItems();
        }

        @Override
        public void onJsonSuccess(int code, String t, String errorMsg) {
            fragment.rebuildItems();
        }

        @Override
        public void onFailure(int t, String strMsg, String errorMsg) {
            fragment.rebuildItems();
        }
    }

    /**
     * page and fragment must be set before the request. Page 1 stores the list and rebuilds. Later
     * pages are appended, with count / 5 passed to the helper; for example, a count of 23 gives 4
     * through integer division.
     */
    static class SpecialListCallback extends HttpJsonCallBackDialog<SpecialListBean> {
        int page;
        TjDiscountFragment fragment;
        @Override
        public void onDataSuccess(SpecialListBean data) {
            handleSpecialList(data);
        }

        public void handleSpecialList(SpecialListBean data) {
            if ( data != null && data.getData() != null
                    && data.getData().getCount() > 0
                    && data.getData().getList() != null) {
                if (page == 1) {
                    fragment.specialList = data;
                    fragment.rebuildItems();
                } else {
                    Items addList = new Items();
                    addList.addAll(data.getData().getList());
                    fragment.refreshHelper.resultLoadData(fragment.items, addList,
                            data.getData().getCount() / 5);
                }

            } else {
                // An empty page 1 still rebuilds, keeping any special list from an earlier
                // refresh.
                if (page == 1) {
                    fragment.rebuildItems();
                } else {
                    fragment.refreshHelper.resultLoadData(fragment.items,
                            new ArrayList(), page - 1);
                }
            }
        }
    }
}
