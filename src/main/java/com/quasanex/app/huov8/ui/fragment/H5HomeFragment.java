/*
 * Builds the H5 game home feed as one list of typed items that a MultiTypeAdapter draws inside a
 * swipe-refresh RecyclerView. For page 1, getPageData starts five requests: home data, the game
 * list, two slide lists and the special list. Only home data and the game list count down a latch
 * of two. A background thread waits on that latch and then calls refreshItems on the UI thread.
 * The slide and special callbacks call refreshItems themselves as they finish. refreshItems
 * rebuilds the whole list from whichever fields are filled so far, so each call shows the latest
 * combination. Later pages fetch only the game list and append it through refreshHelper.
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

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.provider.H5MainTjTopSearchViewProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GamelikeBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider268;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjTopSearchBean;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjSelectedRemdViewProvider;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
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

/**
 * Implementing AdvRefreshListener lets refreshHelper ask this fragment for pages through
 * getPageData.
 */
public class H5HomeFragment extends AutoLazyFragment
        implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    BaseRefreshLayout refreshHelper;

    /**
     * Recreated on every page-1 load and counted down only by the home and game-list responses.
     * Requests capture their own copy, so a newer load does not disturb an older waiter.
     */
    private CountDownLatch loadLatch;

    //广告数据
    BannerBean.DataBean.AndAppSlideBean topSlideAd;
    /**
     * Both ad fields are written only by their callbacks and keep their previous value when a
     * response carries no data.
     */
    BannerBean.DataBean.AndAppTextAdSlideBean textSlideAd;

    //其他数据
    HomePage1Data.DataBean homePageData;
    /**
     * Set only for page 1, and only after its data and list were checked, which is why
     * refreshItems can read getData().getList() without a check.
     */
    GameBeanList gameList;

    //h5game
    GameBeanList.DataBean gameListData;
    /**
     * Set only when the special list response has a positive count and a non-null list.
     */
    SpecialListBean specialListData;   //专题数据

    /**
     * Used as the offset of the special-list request. Its later-page count is also divided by 5.
     */
    private int pageSize = 5;


    /**
     * The adapter's backing list. refreshItems clears it and hands it to refreshHelper to refill.
     */
    Items items = new Items();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_h5home);
        // setupRecyclerView uses swrefresh and recyclerView, so it runs only after the layout is
        // set.
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        // The helper wraps the swipe layout and is later given the adapter and this listener; the
        // column-head provider also receives it.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        adapter = new MultiTypeAdapter(items);
        // The global pool is applied first, and the registrations below then add this screen's
        // item types.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        TjAdTopViewProvider topViewProvider = new TjAdTopViewProvider(false);
        topViewProvider.setH5Game(true);
        // The height must be set on the provider before it is registered and starts drawing
        // banners.
        setAdTopHeight(topViewProvider);

        adapter.register(TjTopSearchBean.class, new H5MainTjTopSearchViewProvider());
        adapter.register(TjAdTop.class, topViewProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        // The text-ad bean is registered by its own class because refreshItems adds textSlideAd as
        // an item directly.
        adapter.register(BannerBean.DataBean.AndAppTextAdSlideBean.class, new TjAdTextViewProvider268());
        adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());
        adapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(refreshHelper, 0));
        adapter.register(AdImage.class, new AdImageViewProvider());

        adapter.register(GamelikeBean.class,new GamelikeListProvider());

        //h5 game
        adapter.register(GameBeanList.DataBean.class, new TjSelectedRemdViewProvider(true));
        adapter.register(GameBean.class, new MainGameItemViewProvider(1));

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        // The listener and adapter are attached before refresh() so the load it starts has a page
        // callback and an adapter to report into.
        adapter.notifyDataSetChanged();

        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position 0 is the search bar item whenever home data loaded. Once it scrolls off
                // (first visible position 1 or more), the floating search icon takes its place.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setAdTopHeight(TjAdTopViewProvider topViewProvider) {
        int windowW = BaseAppUtil.getScreenWidth(getContext());
        //设置广告高度
        topViewProvider.setItemHeight((int) (windowW / 3.2F));
    }

    @Override
    public void getPageData(final int page) {
        //首页数据拼装
        if(page == 1){
            // The count is 2 because only loadHomeData and loadGameList count down. The latch must
            // exist before those calls, since both read loadLatch.
            loadLatch = new CountDownLatch(2);
            // Held in a local so the waiting thread stays tied to this load's latch even if
            // another refresh replaces the field.
            final CountDownLatch latch = loadLatch;
            loadHomeData();
            loadGameList(page);
            SlideCallback slideCallback = new SlideCallback();
            slideCallback.fragment = this;
            // The two slide requests differ only in the type string. Each callback writes its own
            // field and redraws without touching the latch.
            requestSlide("and_app_zkslide", slideCallback);
            TextAdCallback textAdCallback = new TextAdCallback();
            textAdCallback.fragment = this;
            requestSlide("texthome", textAdCallback);
            SpecialListCallback specialCallback = new SpecialListCallback();
            specialCallback.fragment = this;
            specialCallback.page = page;
            HttpParams specialParams = PhoneInfoMap.getInstance().getCommonParams();
            // The special list is requested in pages of pageSize (5) entries.
            specialParams.put("page", page);
            specialParams.put("offset", pageSize);
            NetRequest.request(this).setParams(specialParams)
                    .execute(AppApi.getUrl("game/speciallist"), specialCallback);
            // Waits off the UI thread until both counted responses have arrived, then builds the
            // list on the UI thread.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        // If interrupted, the wait ends early and the refresh still runs with
                        // whatever has arrived.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Activity activity = getActivity();
                    // A null activity means the fragment is no longer attached, so nothing is
                    // drawn.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshItems();
                        }
                    });
                }
            }.start();
        }else {
            // Later pages make no new latch: the page > 1 branches of the game-list callback never
            // touch it and append instead.
            loadGameList(page);
        }
    }


    private void requestSlide(String type, HttpJsonCallBackDialog<BannerBean> callback) {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("type", type);
        // Every slide type goes to the same slide/list endpoint; the type parameter selects the
        // set returned.
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("slide/list"), callback);
    }

    private void loadHomeData() {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        // Captured when the request is made, so the callback counts down the latch of the load
        // that sent it.
        final CountDownLatch latch = loadLatch;
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("home/h5"), new HttpJsonCallBackDialog<HomePage1Data>() {
                    @Override
                    public void onDataSuccess(HomePage1Data data) {
                        handleHomeData(data);
                    }

                    public void handleHomeData(HomePage1Data homePage1Data) {
                        if (homePage1Data != null && homePage1Data.getData() != null) {
                            homePageData = homePage1Data.getData();
                        }
                        // Counts down whether or not data was present, so empty data still
                        // releases the waiting thread.
                        latch.countDown();
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // This path and the failure path also count down, so the waiter is
                        // released whichever callback the response reaches.
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {
                        latch.countDown();
                    }
                });
    }

    private void loadGameList(final int page) {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        final CountDownLatch latch = loadLatch;
        params.put("page", page);
        // Game pages hold 20 entries, unlike the special list's 5.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        handleGameList(data);
                    }

                    public void handleGameList(GameBeanList gameList) {
                        // A response counts as data only with a positive count and a non-null
                        // list. Anything else takes the empty branch.
                        if (gameList != null && gameList.getData() != null && gameList.getData().getCount() > 0
                                && gameList.getData().getList() != null) {
                            if(page == 1){
                                H5HomeFragment.this.gameList = gameList;
                                // Page 1 only stores the list and releases the latch; the waiting
                                // thread draws it through refreshItems.
                                latch.countDown();
                            }else {
                                Items items = new Items();
                                items.addAll(gameList.getData().getList());
                                // Later pages are appended directly to the shared items list
                                // instead of rebuilding it.
                                refreshHelper.resultLoadData(H5HomeFragment.this.items, items, Integer.MAX_VALUE);
                            }
                        } else {
                            if(page == 1){
                                latch.countDown();
                            }else {
                                // An empty later page reports page - 1 as the third argument; for
                                // example, an empty page 3 passes 2.
                                refreshHelper.resultLoadData(H5HomeFragment.this.items,new ArrayList(),page - 1);
                            }
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        if(page == 1){
                            latch.countDown();
                        }else {
                            refreshHelper.resultLoadData(H5HomeFragment.this.items,new ArrayList(),page - 1);
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        if(page == 1){
                            latch.countDown();
                        }else {
                            refreshHelper.resultLoadData(H5HomeFragment.this.items,new ArrayList(),page - 1);
                        }
                    }
                });
    }

    /**
     * 拼装各条目数据
     */
    final void refreshItems() {
        // Built fresh from the fields each call, so the several calls per load (latch thread and
        // each callback) each produce the full current layout rather than adding to it.
        Items itemsNew = new Items();

        //搜索
        if (homePageData != null) {
            // The search bar, banner, text ad, new-game section and ad image all depend on home
            // data. Without it the list starts at the special section.
            itemsNew.add(new TjTopSearchBean());
            // 顶部栏目
            if (topSlideAd != null && topSlideAd.getList() != null && topSlideAd.getList().size() > 0) {
                itemsNew.add(new TjAdTop(topSlideAd.getList()));
            } else if (homePageData.getHometopper() != null
                    && homePageData.getHometopper().getList() != null
                    && homePageData.getHometopper().getList().size() > 0) {
                itemsNew.add(new TjAdTop(homePageData.getHometopper().getList()));
            } else {
                itemsNew.add(new TjAdTop(new ArrayList<BannerBean.DataBean.AndAppSlideBean>()));
            }
            if (textSlideAd != null && textSlideAd.getList() != null && textSlideAd.getList().size() > 0) {
                itemsNew.add(textSlideAd);
            }
            //header
            if (homePageData.getNewrmd() != null && homePageData.getNewrmd().getList() != null) {
                // A column head item with code 105 comes just before the newrmd block.
                itemsNew.add(new TjColumnHead(105));
                itemsNew.add(homePageData.getNewrmd());
            }
            // 拼装广告图
            if (homePageData.getHomenewrmd() != null && homePageData.getHomenewrmd().getList() != null
                    && homePageData.getHomenewrmd().getList().size() > 0) {
                // Only the first entry of homenewrmd is shown. It is cast to AdImage and marked
                // for H5 and a bottom margin before being added.
                AdImage adImage = (AdImage) homePageData.getHomenewrmd().getList().get(0);
                adImage.setH5game(true);
                adImage.setRequestBottomMargin(true);
                itemsNew.add(adImage);
            }
        }


        // Comes after the home block and before the games, so the order is head, specials, then
        // games.
        if (specialListData != null) {
            itemsNew.add(new TjColumnHead(100));
            itemsNew.addAll(specialListData.getData().getList());
        }

        if(gameList != null){
            // The game section opens with a split line and a column head with code 104.
            itemsNew.add(new SplitLine());
            itemsNew.add(new TjColumnHead(104));
            itemsNew.addAll(gameList.getData().getList());
        }

        // Cleared first so resultLoadData refills the adapter's list with only the new items.
        items.clear();
        refreshHelper.resultLoadData(items, itemsNew, Integer.MAX_VALUE);
    }


    @OnClick({R.id.iv_search, R.id.btn_to_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Search opens in "game" mode with the H5 flag set.
                SearchGameActivity.startWithH5Game(context,"game",true);
                break;
            case R.id.btn_to_sign:
                RedenvelopeActivity.start(context);
                break;
        }
    }


    /**
     * Static, so it holds the fragment only through the field that getPageData sets before the
     * request.
     */
    static class SlideCallback extends HttpJsonCallBackDialog<BannerBean> {
        H5HomeFragment fragment;

        @Override
        public void onDataSuccess(BannerBean data) {
            onBannerLoaded(data);
        }


        public void onBannerLoaded(BannerBean bannerBean) {
            if (bannerBean != null && bannerBean.getData() != null) {
                //首页顶部广告
                if(bannerBean.getData().getAnd_app_zkslide() != null){
                    // Overwritten only when the response has this slide set; otherwise the earlier
                    // banner stays.
                    fragment.topSlideAd = bannerBean.getData().getAnd_app_zkslide();
                }
            }
            // Redraws on success, JSON-only and failure alike, so this response never waits on the
            // latch.
            fragment.refreshItems();
        }

        @Override
        public void onJsonSuccess(int code, String msg, String strJson) {
            fragment.refreshItems();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String strJson) {
            fragment.refreshItems();
        }
    }

    static class TextAdCallback extends HttpJsonCallBackDialog<BannerBean> {
        H5HomeFragment fragment;

        @Override
        public void onDataSuccess(BannerBean data) {
            onTextAdLoaded(data);
        }

        /**
         * Same flow as SlideCallback, but it fills textSlideAd from the texthome set.
         */
        public void onTextAdLoaded(BannerBean bannerBean) {
            if (bannerBean != null && bannerBean.getData() != null) {
                //首页文字广告
                if(bannerBean.getData().getTexthome() != null){
                    fragment.textSlideAd = bannerBean.getData().getTexthome();
                }
            }
            fragment.refreshItems();
        }

        @Override
        public void onJsonSuccess(int code, String msg, String strJson) {
            fragment.refreshItems();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String strJson) {
            fragment.refreshItems();
        }
    }

    static class GameListCallback extends HttpJsonCallBackDialog<GameBeanList> {
        H5HomeFragment fragment;

        @Override
        public void onDataSuccess(GameBeanList data) {
            onGameListLoaded(data);
        }


        /**
         * Stores the data when its list is present and redraws on every outcome.
         */
        public void onGameListLoaded(GameBeanList gameBeanList) {
            if (gameBeanList != null && gameBeanList.getData() != null
                    && gameBeanList.getData().getList() != null) {
                fragment.gameListData = gameBeanList.getData();
            }
            fragment.refreshItems();
        }

        @Override
        public void onJsonSuccess(int code, String msg, String strJson) {
            fragment.refreshItems();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String strJson) {
            fragment.refreshItems();
        }
    }

    static class SpecialListCallback extends HttpJsonCallBackDialog<SpecialListBean> {
        /**
         * Set before the request so the callback can tell the first page from later ones.
         */
        int page;
        H5HomeFragment fragment;

        @Override
        public void onDataSuccess(SpecialListBean data) {
            onSpecialListLoaded(data);
        }

        public void onSpecialListLoaded(SpecialListBean specialListBean) {
            if (specialListBean != null && specialListBean.getData() != null && specialListBean.getData().getCount() > 0
                    && specialListBean.getData().getList() != null) {
                if(page == 1){
                    // Page 1 stores the whole bean and redraws; refreshItems places its list after
                    // the home block.
                    fragment.specialListData = specialListBean;
                    fragment.refreshItems();
                }else {
                    Items items = new Items();
                    items.addAll(specialListBean.getData().getList());
                    // The third argument is the count divided by 5 with integer division; a count
                    // of 23 gives 4.
                    fragment.refreshHelper.resultLoadData(fragment.items, items, specialListBean.getData().getCount() / 5);
                }
            } else {
                if(page == 1){
                    fragment.refreshItems();
                }else {
                    // An empty later page passes page - 1, like the game list does.
                    fragment.refreshHelper.resultLoadData(fragment.items,new ArrayList(),page - 1);
                }
            }
        }
    }
}
