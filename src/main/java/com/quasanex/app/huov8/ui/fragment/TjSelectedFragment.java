/*
 * Builds a home list screen that mixes a top banner, a text ad, a special-topic list and a paged
 * game list in one RecyclerView, driven by a swipe-refresh helper. For page 1, getPageData sends
 * four requests whose static callbacks store results in fragment fields and count down a shared
 * latch. A background thread waits on that latch and then rebuilds the list on the UI thread.
 * Later pages skip the latch and append game rows directly. A separate user-detail request, sent
 * once when the view is set up, decides whether the button bound to btn_recycle is shown.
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
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.model.SelectGameList;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.SelectedGameItemViewProvider137;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider268;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.provider.SelectedSpecialListProvider268;
import com.quasanex.app.huov8.provider.TjAdTopViewProvider268;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjSelectedFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.btn_recycle)
    ImageView btnRecycler;

    private BaseRefreshLayout refreshHelper;
    /**
     * Backing list handed to the adapter; refreshItems clears it and gives it to the refresh
     * helper with the replacement rows, and later game pages are appended into it.
     */
    Items items = new Items();
    /**
     * Page-1 results written by the static callbacks and read by refreshItems; a field keeps its
     * previous value when its request fails or returns no usable data.
     */
    BannerBean.DataBean.AndAppSlideBean slideBean;
    BannerBean.DataBean.AndAppTextAdSlideBean textAdBean;
    SpecialListBean.DataBean specialListBean;
    /**
     * Holds only the page-1 games; later pages go straight into items instead of this list.
     */
    List<SelectGameList.DataBean.ListBean> gameList = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    /**
     * Created fresh on each page-1 load. The banner, text-ad, special-list and page-1 game requests
     * each count it down, and the loader thread waits on it before the list is rebuilt.
     */
    CountDownLatch dataLatch;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_seleced);
        initRecycler();
    }

    private void initRecycler() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        TjAdTopViewProvider268 tjAdTopViewProvider268 = new TjAdTopViewProvider268();
        // The height must be set on the provider before it renders any banner; see
        // setBannerHeight.
        setBannerHeight(tjAdTopViewProvider268);
        // Each row class maps to one provider, so the objects refreshItems adds decide which
        // layout each row uses; SplitLine rows rely on whatever the global pool registered above.
        adapter.register(BannerBean.DataBean.AndAppSlideBean.class,
                tjAdTopViewProvider268);
        adapter.register(BannerBean.DataBean.AndAppTextAdSlideBean.class,
                new TjAdTextViewProvider268());
        adapter.register(
                SpecialListBean.DataBean.class,
                new SelectedSpecialListProvider268());
        adapter.register(
                SelectGameList.DataBean.ListBean.class,
                new SelectedGameItemViewProvider137());
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.notifyDataSetChanged();

        // Listener and adapter are attached before refresh() so the helper has both when the first
        // load starts.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the first row, the banner when one loaded; once it scrolls off,
                // the search icon appears, and it hides again back at the top.
                if(layoutManager.findFirstVisibleItemPosition() >= 1){
                    ivSearch.setVisibility(View.VISIBLE);
                }else{
                    ivSearch.setVisibility(View.GONE);
                }
            }
        });
        // Sent once per view setup and outside the latch, so it never delays the list; its
        // callback only toggles btnRecycler.
        HttpParamsBuild userParams = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        UserInfoCallback userCallback = new UserInfoCallback();
        userCallback.fragment = this;
        RxVolley.post(AppApi.getUrl("user/detail"), userParams.getHttpParams(), userCallback);
    }

    /**
     * 横幅高度为屏幕宽度除以 4.8
     * @param tjAdTopViewProvider268
     */
    private void setBannerHeight(TjAdTopViewProvider268 tjAdTopViewProvider268) {
        // Example: a device 1080 pixels wide gives 1080 / 4.8 = 225 pixels; the int cast drops any
        // fraction.
        int width = BaseAppUtil.getDeviceWidth(getContext());
        int height = (int)(width/4.8f);
        tjAdTopViewProvider268.setBannerHeight(height);
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 waits on a background thread so the list is built only after the banner, text-ad,
        // special and game requests have answered. Later pages append straight away.
        if(page ==1){
            // The count of four matches the four requests below; each must count down on success
            // or failure, or the loader thread keeps waiting.
            dataLatch = new CountDownLatch(4);
            // The callbacks are static classes, so the fragment reference is set by hand before
            // each request is sent.
            SlideCallback slideCallback = new SlideCallback();
            slideCallback.fragment = this;
            requestSlide("and_app_jxslide", slideCallback);
            TextAdCallback textAdCallback = new TextAdCallback();
            textAdCallback.fragment = this;
            requestSlide("texthome", textAdCallback);
            SpecialListCallback specialCallback = new SpecialListCallback();
            specialCallback.fragment = this;
            HttpParams specialParams = AppApi.getCommonHttpParams("game/speciallist");
            // Asks for the first five special entries only; the special list is requested for page
            // 1 alone and never paged further.
            specialParams.put("page", 1);
            specialParams.put("offset", 5);
            NetRequest.request(this).setParams(specialParams)
                    .execute(AppApi.getUrl("game/speciallist"), specialCallback);
            requestGameList(page);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        // An interrupt is only logged; the list is still rebuilt from whatever
                        // fields were filled.
                        dataLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Activity activity = getActivity();
                    // A null activity means the fragment is no longer attached, so there is no UI
                    // thread to post to and the rebuild is dropped.
                    if (activity == null) {
                        return;
                    }
                    // Adapter data and views must be changed on the main thread, not on this
                    // worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshItems();
                        }
                    });
                }
            }.start();
        }else{
            requestGameList(page);
        }

    }

    /**
     * Banner and text ad share the slide/list endpoint and differ only by type; the callback
     * decides which part of the response to keep.
     */
    private void requestSlide(String type, HttpJsonCallBackDialog<BannerBean> callback) {
        HttpParams params = AppApi.getCommonHttpParams("slide/list");
        params.put("type", type);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("slide/list"), callback);
    }

    private void refreshItems() {
        // Builds the replacement list in a fixed order: banner plus a divider, text ad, special
        // list, then a divider and the games. Sections that are null or empty are left out, so
        // when every request fails the list ends up empty.
        Items items = new Items();
        if(slideBean != null && slideBean.getList() != null && slideBean.getList().size() > 0){
            items.add(slideBean);
            items.add(new SplitLine());
        }
        if(textAdBean != null && textAdBean.getList() != null && textAdBean.getList().size() > 0){
            items.add(textAdBean);
        }
        if(specialListBean != null && specialListBean.getList() != null && specialListBean.getList().size() > 0) {
            items.add(specialListBean);
        }
        if(gameList.size() > 0){
            items.add(new SplitLine());
            items.addAll(gameList);
        }
        // Old rows are cleared first, and Integer.MAX_VALUE goes where later game pages pass their
        // total page count.
        this.items.clear();
        refreshHelper.resultLoadData(this.items, items, Integer.MAX_VALUE);
    }

    private void requestGameList(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("supreme/list");
        params.put("page",page);
        params.put("offset",5);
        params.put("home_remd",2);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("supreme/list"), new HttpJsonCallBackDialog<SelectGameList>() {
                    @Override
                    public void onDataSuccess(SelectGameList data) {
                        handleGameList(data);
                    }

                    public void handleGameList(SelectGameList selectGameList){
                        // A null body, a missing list or a count of zero or less counts as empty;
                        // onJsonSuccess and onFailure also land here by passing null.
                        if (selectGameList == null ||selectGameList.getData() == null ||selectGameList.getData().getCount() <=0 ||selectGameList.getData().getList() == null){
                            // On page 1 an empty answer still counts down so the latch can
                            // release, and gameList keeps its previous contents.
                            if(page==1)
                            {
                                dataLatch.countDown();
                                return ;
                            }
                            else refreshHelper.resultLoadData(items, new ArrayList(), page-1);
                            return ;
                        }
                        if(page==1) //第一页直接存为要显示的游戏列表
                        {
                            gameList.clear();
                            gameList.addAll(selectGameList.getData().getList());
                            dataLatch.countDown();
                        }
                        else //非第一页直接按加载更多 执行即可
                        {
                            Items newItems = new Items();
                            newItems.addAll(selectGameList.getData().getList());
                            // Each page holds five games, so a count of 12 gives ceil(12 / 5.0) =
                            // 3 pages.
                            int totalPage = (int)Math.ceil(selectGameList.getData().getCount()/5.0);
                            refreshHelper.resultLoadData(items, newItems, totalPage);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String json) {
                        handleGameList(null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        handleGameList(null);
                    }
                });
    }

    @OnClick({R.id.iv_search, R.id.btn_to_sign})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.btn_to_sign:
                RedenvelopeActivity.start(mContext);
                break;
        }
    }

    /**
     * Reads the user's agent type to show or hide btnRecycler; a failure leaves the button as it
     * is.
     */
    static class UserInfoCallback extends HttpNoLoginCallbackDecode<UserInfoResultBean> {
        TjSelectedFragment fragment;
        protected UserInfoCallback() {
            super(null, null);
        }

        @Override
        public void onDataSuccess(UserInfoResultBean data) {
            updateAgentVisibility(data);
        }

        @Override
        public void onFailure(String code, String msg) {

        }

        public void updateAgentVisibility(UserInfoResultBean user) {
            if (user != null) {
                // Agent types 2 and 0 show the button and any other type hides it; a null user
                // changes nothing.
                if (user.getAgent_type() == 2 || user.getAgent_type() == 0)
                    fragment.btnRecycler.setVisibility(View.VISIBLE);
                else
                    fragment.btnRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps only the jxslide part of the response; each of its three response paths counts the
     * latch down.
     */
    static class SlideCallback extends HttpJsonCallBackDialog<BannerBean> {
        TjSelectedFragment fragment;
        public void onDataSuccess(BannerBean data) {
            handleSlideBanner(data);
        }

        public void handleSlideBanner(BannerBean banner) {
            if (banner != null && banner.getData() != null && banner.getData().getAnd_app_jxslide() != null)
                this.fragment.slideBean = banner.getData().getAnd_app_jxslide();
            this.fragment.dataLatch.countDown();
        }

        public void onJsonSuccess(int statusCode, String msg, String json) {
            this.fragment.dataLatch.countDown();
        }

        public void onFailure(int errorNo, String msg, String json) {
            this.fragment.dataLatch.countDown();
        }
    }

    /**
     * Follows the same pattern as SlideCallback but keeps the texthome part of the response.
     */
    static class TextAdCallback extends HttpJsonCallBackDialog<BannerBean> {
        TjSelectedFragment fragment;
        public void onDataSuccess(BannerBean data) {
            handleTextAdBanner(data);
        }

        public void handleTextAdBanner(BannerBean banner) {
            if (banner != null && banner.getData() != null && banner.getData().getTexthome() != null)
                this.fragment.textAdBean = banner.getData().getTexthome();
            this.fragment.dataLatch.countDown();
        }

        public void onJsonSuccess(int statusCode, String msg, String json) {
            this.fragment.dataLatch.countDown();
        }

        public void onFailure(int errorNo, String msg, String json) {
            this.fragment.dataLatch.countDown();
        }
    }

    static class SpecialListCallback extends HttpJsonCallBackDialog<SpecialListBean> {
        TjSelectedFragment fragment;
        public void onDataSuccess(SpecialListBean data) {
            handleSpecialList(data);
        }

        /**
         * The data is stored whenever its list is non-null, even when empty; refreshItems then
         * leaves an empty list out.
         */
        public void handleSpecialList(SpecialListBean specialListBean) {
            if (specialListBean != null && specialListBean.getData() != null && specialListBean.getData().getList() != null)
                this.fragment.specialListBean = specialListBean.getData();
            this.fragment.dataLatch.countDown();
        }

        @Override
        public void onJsonSuccess(int statusCode, String msg, String json) {
            this.fragment.dataLatch.countDown();
        }

        public void onFailure(int errorNo, String msg, String json) {
            this.fragment.dataLatch.countDown();
        }
    }
}
