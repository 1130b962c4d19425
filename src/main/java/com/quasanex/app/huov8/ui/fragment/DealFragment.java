/*
 * A refresh enters getPageData(1), which runs a chain of requests one after another: loadUserInfo,
 * then loadMyGames when a user came back, then loadGoods(1). Every branch of that chain ends in
 * exactly one loadGoods(1), so page 1 is built only after the login state and the user's games are
 * known. Later pages go straight to loadGoods. Each listing response becomes rows in
 * onShopListLoaded, which reads the loggedIn and gameAccount state the chain left and hands the
 * rows and a page count to the refresh helper. Sort events and the header buttons are the other
 * entry points.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.provider.DealTopViewProvider;
import com.quasanex.app.huov8.provider.DealUsePlayViewProvider;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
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
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen of the account market for downloaded games: my summary row (user/detail), my games
 * with accounts (deal/account/get_games), then the listings on sale (deal/account/list), 10 per
 * page, in the order picked on the "latest" header.
 */
public class DealFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * These four views are filled by DealFragment_ViewBinding and are null again after it unbinds.
     */
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    /**
     * Kept so loadUserInfo can hand the fetched user to the row provider that shows it.
     */
    private DealTopViewProvider topProvider;
    private MultiTypeAdapter adapter;
    /**
     * The adapter's backing list; this class never edits it directly but passes it to
     * resultLoadData for the helper to fill.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    /**
     * Scratch list rebuilt for each listing request: cleared in loadGoods, then filled by
     * onShopListLoaded before it is handed to the helper.
     */
    private Items saleItems = new Items();
    /**
     * Set by loadMyGames and cleared whenever the user is shown as logged out; it becomes a row
     * only when its list is non-empty.
     */
    private MyGameBean.DataBean gameAccount;
    /**
     * Written only by showLoggedIn and read when page 1's rows are built.
     */
    private boolean loggedIn = false;

    /**
     * The index picked in ChangeSortDialog: 0 最新上架, 1 综合排序, 2 价格最低.
     */
    private int sortType = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_deal);
        // Registered here and unregistered in onDestroy; the pair must stay matched or sortEvent
        // keeps firing for a destroyed fragment.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        // Wraps swrefresh; the fragment talks to it only through refresh, the listener and
        // resultLoadData.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Global item types go in first, then the four row classes this screen adds, each mapped
        // to one provider.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        topProvider = new DealTopViewProvider();
        topProvider.setCanManage(false);
        adapter.register(DealTop.class, topProvider);
        adapter.register(MyGameBean.DataBean.class, new DealUsePlayViewProvider(false));
        adapter.register(NewSaleTopBean.class, new DealNewSaleViewProvider(false));
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Registered so the helper's page requests reach getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
    }

    @Override
    protected void onLoadData() {
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        // Page 1 first reads the user and the user's games, which head the list.
        if (page == 1) {
            loadUserInfo();
        } else {
            loadGoods(page);
        }
    }

    private void loadUserInfo() {
        // Logged-out users skip both user requests and go straight to the listings.
        if (!LoginControl.isLogin()) {
            showLoggedIn(false);
            loadGoods(1);
            return;
        }
        // The body is the JSON of an empty BaseRequestBean, and the callback is built with this
        // same build's auth key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                topProvider.setUserInfo(data);
                // A null body counts as logged out: the login bar is shown and the games request
                // is skipped.
                showLoggedIn(data != null);
                if (data != null) {
                    loadMyGames();
                } else {
                    loadGoods(1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // 1002: the token is no longer valid.
                if ("1002".equals(code)) {
                    showLoggedIn(false);
                }
                // Other failure codes leave loggedIn as it was, so an earlier logged-in state
                // survives a failed request; either way the listings still load.
                loadGoods(1);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showLoggedIn(boolean loggedIn) {
        // Stored for onShopListLoaded, which decides from it whether page 1 starts with the
        // summary rows.
        this.loggedIn = loggedIn;
        // Exactly one of the login bar and the floating button is visible at a time.
        llLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        ivFloat.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            // Dropping the games keeps a previous user's games out of the next page 1.
            gameAccount = null;
        }
    }

    private void loadMyGames() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<MyGameBean.DataBean> callback = new HttpNoLoginCallbackDecode<MyGameBean.DataBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {
                // May be null; onShopListLoaded checks it and its list before adding the row.
                gameAccount = data;
                loadGoods(1);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed games request only drops that row; the listings still load.
                gameAccount = null;
                loadGoods(1);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), callback);
    }

    private void loadGoods(final int page) {
        // Cleared before the request is sent, so rows from an earlier response never carry over.
        saleItems.clear();
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("page", page);
        // offset is the page size; the page count in onShopListLoaded divides by the same 10.
        params.put("offset", 10);
        params.put("status", 2);
        // sortType 1 sends no sort key, leaving the order to the server; 0 and 2 each name a sort
        // field.
        if (sortType == 0) {
            params.put("sort", "add_time");
        } else if (sortType == 2) {
            params.put("sort", "price");
        }
        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean data) {
                        onShopListLoaded(data, page);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strResponse) {
                        // This path passes an empty list and onFailure passes null; neither passes
                        // saleItems, so the page-1 summary rows and header are not handed over on
                        // either path.
                        refreshLayout.resultLoadData(items, new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strResponse) {
                        refreshLayout.resultLoadData(items, null, null);
                    }
                });
    }

    private void onShopListLoaded(ShopListBean shopListBean, int page) {
        // A null at any step from the response down to the list, or an empty list, counts as no
        // listings.
        boolean empty = shopListBean == null || shopListBean.getData() == null
                || shopListBean.getData().getList() == null || shopListBean.getData().getList().isEmpty();
        // Page 1 starts with my summary and my games (when logged in), then the "latest" header,
        // even when nothing is on sale.
        if (page == 1) {
            if (loggedIn) {
                saleItems.add(new DealTop());
                // The games row is added only when the user has at least one game.
                if (gameAccount != null && gameAccount.getList() != null && gameAccount.getList().size() > 0) {
                    saleItems.add(gameAccount);
                }
            }
            saleItems.add(new NewSaleTopBean());
        }
        if (empty) {
            // The last argument is the page count. An empty page 1 reports 1; an empty page 4
            // reports 3, the page before it.
            refreshLayout.resultLoadData(items, saleItems, page == 1 ? 1 : page - 1);
            return;
        }
        saleItems.addAll(shopListBean.getData().getList());
        // Page count from the server's total at 10 per page: count 25 gives ceil(2.5) = 3.
        // Dividing by 10.0 keeps the fraction, where integer division would give 2 and lose the
        // last partial page.
        refreshLayout.resultLoadData(items, saleItems, (int) Math.ceil(shopListBean.getData().getCount() / 10.0));
    }

    /**
     * The native market's sort header posts events with descending false (the H5 market's with
     * true), so each market reloads only on its own header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent sortEvent) {
        if (!sortEvent.descending) {
            // loadGoods reads sortType each time it builds params, so storing it before refresh
            // makes the reload send the new order.
            sortType = sortEvent.sortOrder;
            refreshLayout.refresh();
        }
    }

    /**
     * DealFragment_ViewBinding routes all four ids here with the tapped view; the switch picks the
     * action by id, and any other id does nothing.
     */
    @OnClick({R.id.iv_search, R.id.iv_jiaoyixuzhi, R.id.tv_login, R.id.iv_float})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchGameActivity.startWithH5Game(getContext(), "gameAccount", false);
                break;
            case R.id.iv_jiaoyixuzhi:
                WebViewActivity.start(getContext(), "交易须知", AppApi.getUrl("news/buyNotes"));
                break;
            case R.id.tv_login:
                LoginActivity.start(getContext());
                break;
            case R.id.iv_float:
                SaleAccountListActivity.startH5Game(getContext(), false);
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
