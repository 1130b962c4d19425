/*
 * Builds the recommendation home feed: one MultiTypeAdapter renders a shared Items list, with a
 * view provider registered for each model class, and a swipe refresh helper calls getPageData.
 * Page 1 first fetches homepage data, caches it in homeData, then fetches game list page 1;
 * refreshItems joins both into a fresh list of sections followed by games. Later pages skip the
 * homepage call and append only new games to the existing list. Separately, a logged-in user's
 * details decide whether the recycle button shows, and scrolling past the first row reveals the
 * search icon.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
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
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.MainTjViewPagerProvider;
import com.quasanex.app.huov7.provider.RemdGameListProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
import com.quasanex.app.huov7.ui.SmallAccountActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.TjTopSearchBean;
import com.quasanex.app.huov8.provider.MainTjTopSearchViewProvider;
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
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MainTjFragment extends AutoLazyFragment implements AdvRefreshListener{


    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btn_recycle)
    ImageView btnRecycler;
    @BindView(R.id.btn_to_top)
    Button btnToTop;
    @BindView(R.id.recy_main_tj)
    RecyclerView recyMainTj;
    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srfMainTj;
    /**
     * Wraps srfMainTj. Results reach it through resultLoadData with the adapter's current list,
     * the new items (null on failure), and a third value that this class sets to Integer.MAX_VALUE
     * when data arrived, 1 when the homepage returned nothing, and page - 1 when a later page came
     * back empty.
     */
    private BaseRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Cached from the last successful page-1 homepage call and reused by refreshItems; later pages
     * do not refetch it.
     */
    private HomePage1Data.DataBean homeData;
    /**
     * Cached game list page 1. It is only assigned when its data and list are non-null, which
     * refreshItems relies on.
     */
    private GameBeanList gameList;
    /**
     * Cap for each of the three game lists in the view pager row; longer lists are cut to their
     * first 8 entries.
     */
    private int newGameCount = 8;
    /**
     * The list the adapter renders. refreshItems clears it before passing a fresh list, and later
     * pages pass it as the list to append to.
     */
    Items items = new Items();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_new);
        setupViews();
    }


    private void setupViews() {
        refreshLayout = new MVCSwipeRefreshHelper(srfMainTj);

        adapter = new MultiTypeAdapter(items);
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        TjAdTopViewProvider tjAdTopViewProvider = new TjAdTopViewProvider();
        // The ad row height is computed from the screen width before the provider is registered.
        setAdHeight(tjAdTopViewProvider);
        adapter.register(TjTopSearchBean.class, new MainTjTopSearchViewProvider());
        adapter.register(TjAdTop.class, tjAdTopViewProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(refreshLayout,2));
        adapter.register(AdImage.class, new AdImageViewProvider());
        adapter.register(GamelikeBean.class, new GamelikeListProvider());
        adapter.register(GameBeanList.RemdDataBean.class, new RemdGameListProvider());
        adapter.register(MainTjViewPagerBean.class,new MainTjViewPagerProvider(getChildFragmentManager()));

        adapter.register(GameBean.class,new GameItemViewProvider());

        layoutManager = new LinearLayoutManager(mContext);
        recyMainTj.setLayoutManager(layoutManager);
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());

        adapter.notifyDataSetChanged();


        // The listener and adapter are wired before refresh() so any load it triggers reaches
        // getPageData and renders into this adapter.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.refresh();

        recyMainTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the search row (TjTopSearchBean when home data exists). The icon
                // shows only once that row has scrolled off: first = 0 gives GONE, first = 2 gives
                // VISIBLE.
                int first = layoutManager.findFirstVisibleItemPosition();
                if(first >= 1){
                    ivSearch.setVisibility(View.VISIBLE);
                }else{
                    ivSearch.setVisibility(View.GONE);
                }
            }


        });

        // Runs on every setupViews; for logged-out users it returns at once and the button keeps
        // its layout visibility.
        loadUserInfo();
    }

    public void loadUserInfo(){
        if(!LoginControl.isLogin()){
            return;
        }
        // An empty BaseRequestBean is serialized to JSON. HttpParamsBuild turns it into the POST
        // params and the auth key the callback needs for decoding.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callBack = new HttpNoLoginCallbackDecode<UserInfoResultBean>(
                getActivity(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                updateRecycleButton(data);
            }

            public void updateRecycleButton(UserInfoResultBean userInfoBean){
                if(userInfoBean != null){
                    // Agent type 2 or 0 shows the button and any other value hides it; null data
                    // leaves it untouched.
                    if(userInfoBean.getAgent_type() == 2 || userInfoBean.getAgent_type() == 0){
                        btnRecycler.setVisibility(View.VISIBLE);
                    }else {
                        btnRecycler.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
            }

        };
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);

        // Failures are ignored by the empty onFailure above, so the button keeps its prior state.
        RxVolley.post(AppApi.getUrl("user/detail"),
                build.getHttpParams(), callBack);
    }

    private void setAdHeight(TjAdTopViewProvider tjAdTopViewProvider){
        // The height is (device width − 2 × 28.5 dp) / 3.2 + 8 dp, truncated to int. For example,
        // a 720 px wide screen at 2 px per dp gives (720 − 114) / 3.2 + 16 = 205.375, which
        // becomes 205.
        int adHeight = (int) ((BaseAppUtil.getDeviceWidth(getContext()) -
                BaseAppUtil.dip2px(getContext(), 28.5f) * 2) / 3.2f
                + BaseAppUtil.dip2px(getContext(), 8f));
        tjAdTopViewProvider.setItemHeight(adHeight);
    }

    /**
     * btn_to_sign has no bound field; it is wired only through this click handler.
     */
    @OnClick({R.id.iv_search, R.id.btn_to_sign, R.id.btn_to_top,R.id.btn_recycle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchGameActivity.start(mContext,"game");
                break;
            case R.id.btn_to_sign:
                RedenvelopeActivity.start(mContext);
                break;
            case R.id.btn_recycle:
                SmallAccountActivity.start(mContext);
                break;
            case R.id.btn_to_top:
                recyMainTj.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 chains homepage then game list page 1. Other pages go straight to the game list
        // and reuse the cached homeData.
        if(page == 1) {
            HttpParams params = AppApi.getCommonHttpParams("homepage");
            params.put("is_bt", "2");
            NetRequest.request(this).setParams(params).execute(AppApi.getUrl("homepage"),
                    new HttpJsonCallBackDialog<HomePage1Data>() {
                @Override
                public void onDataSuccess(HomePage1Data data) {
                    handleHomeData(data);
                }

                public void handleHomeData(HomePage1Data data){
                    // Without homepage data the game list is never requested and no new items are
                    // reported.
                    if(data != null && data.getData() != null) {
                        homeData = data.getData();
                        // page is 1 on this path, so loadGameList caches the result and rebuilds
                        // the whole feed.
                        loadGameList(page);
                    }else {
                        refreshLayout.resultLoadData(items, null, 1);
                    }

                }

                @Override
                public void onJsonSuccess(int code, String msg, String strJson) {
                    // Both this and onFailure report no new items with a null third value;
                    // homeData and gameList keep their previous values.
                    refreshLayout.resultLoadData(items, null, null);
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String strJson) {
                    refreshLayout.resultLoadData(items, null, null);
                }
            });
        }else {
            loadGameList(page);
        }
    }

    private void loadGameList(final int page){
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        // Requests 20 games per page, starting at the page number the refresh helper passed in.
        params.put("page",page);
        params.put("offset",20);
        params.put("is_bt", "2");
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"),
                new HttpJsonCallBackDialog<GameBeanList>() {

                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        handleGameList(data);
                    }

                    public void handleGameList(GameBeanList data){
                        // A response counts only if its count is above 0 and its list is non-null;
                        // anything else takes the empty branch.
                        if(data != null && data.getData() != null
                                && data.getData().getCount() > 0
                                && data.getData().getList() != null){
                            // Page 1 replaces the cached list and rebuilds every section. Later
                            // pages send just the new games so they append after the existing
                            // rows.
                            if(page == 1){
                                gameList = data;
                                refreshItems();
                            }else{

                                // This local list shadows the field, so the field is named
                                // explicitly as the existing list.
                                Items items = new Items();
                                items.addAll(data.getData().getList());
                                L.d("kai", "1");
                                refreshLayout.resultLoadData(MainTjFragment.this.items, items, Integer.MAX_VALUE);
                            }

                        }else {
                            if(page == 1){
                                // gameList is not cleared here, so a game list cached by an
                                // earlier refresh still appears beneath the rebuilt home sections.
                                refreshItems();
                            }else {
                                // An empty later page reports no items and page - 1; for example,
                                // an empty page 3 passes 2.
                                refreshLayout.resultLoadData(MainTjFragment.this.items, new ArrayList(), page -1);
                            }
                        }
                    }

        });
    }

    /**
     * Assembles the feed in a fixed order: search bar, top ad, text ad, featured block, split
     * line, view pager row, first home new game, then a split line, column head and cached games.
     * Sections whose data is missing are skipped, except the top ad and the pager row.
     */
    private void refreshItems(){
        Items items = new Items();
        if(homeData != null){
            TjTopSearchBean topSearchBean = new TjTopSearchBean();
            items.add(topSearchBean);

            if(homeData.getHometopper() != null
                    && homeData.getHometopper().getList() != null
                    && homeData.getHometopper().getList().size() > 0) {
                items.add(new TjAdTop(homeData.getHometopper().getList()));
            }else {
                // The top ad row is always added, with an empty list when none came back.
                items.add(new TjAdTop(new ArrayList()));
            }
            if(homeData.getTexthome() != null
                    && homeData.getTexthome().getList() != null
                    && homeData.getTexthome().getList().size() > 0) {
                items.add(new TjAdText(homeData.getTexthome().getList()));
            }

            if(homeData.getFinegame() != null && homeData.getFinegame().getList() != null){
                items.add(homeData.getFinegame());
            }

            items.add(new SplitLine());

            MainTjViewPagerBean viewPagerBean = new MainTjViewPagerBean();
            if(homeData.getNewgame() != null) {
                if (homeData.getNewgame().getList() != null
                        && homeData.getNewgame().getList().size() >= newGameCount) {
                    viewPagerBean.setNewGames(
                            homeData.getNewgame().getList().subList(0, newGameCount));
                } else {
                    viewPagerBean.setNewGames(homeData.getNewgame().getList());
                }
            }
            if(homeData.getFirstnewgame() != null) {
                if (homeData.getFirstnewgame().getList() != null
                        && homeData.getFirstnewgame().getList().size() >= newGameCount) {
                    viewPagerBean.setVipGames(
                            homeData.getFirstnewgame().getList().subList(0, newGameCount));
                } else {
                    viewPagerBean.setVipGames(homeData.getFirstnewgame().getList());
                }
            }
            if(homeData.getNewhotgame() != null){
                if(homeData.getNewhotgame().getList() != null
                && homeData.getNewhotgame().getList().size()>= newGameCount){
                    viewPagerBean.setRmdGames(
                            homeData.getNewhotgame().getList().subList(0,newGameCount));
                }else{
                    viewPagerBean.setRmdGames(homeData.getNewhotgame().getList());
                }
            }
            // Added even when all three lists are absent, so the pager row always follows the
            // split line when homeData exists.
            items.add(viewPagerBean);

            if (homeData.getHomenewgame() != null && homeData.getHomenewgame().getList() != null
                    && homeData.getHomenewgame().getList().size() > 0) {
                // Only the first entry of this list becomes a row.
                items.add(homeData.getHomenewgame().getList().get(0));
            }

        }

        if(gameList != null){
            items.add(new SplitLine());
            // The game section needs a cached game list; without one the feed ends after the home
            // sections.
            items.add(new TjColumnHead(104));
            items.addAll(gameList.getData().getList());
        }
        // The adapter's list is emptied first so the new list replaces it rather than being
        // appended.
        this.items.clear();
        refreshLayout.resultLoadData(this.items, items, Integer.MAX_VALUE);
    }
}
