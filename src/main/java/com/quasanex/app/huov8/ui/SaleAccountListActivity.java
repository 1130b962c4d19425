/*
 * Lists the player's games in pages that a swipe-refresh helper drives. Depending on an intent
 * flag, the games come from deal/account/get_games or from the H5 user/account/game/list endpoint.
 * setupViews builds the helper, registers a row provider with waiting-sale set, and attaches the
 * listener and adapter, but it does not load anything. The first load comes from onResume, which
 * calls refresh each time the screen is shown, after which getPageData picks the endpoint by the
 * flag. Every outcome is reported through resultLoadData with the shared items list.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 选择要出售的游戏
 */
public class SaleAccountListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;//选择要卖出的小号
    private MultiTypeAdapter adapter;
    /**
     * One list instance, shared by the adapter and every resultLoadData call, and never replaced.
     */
    Items items = new Items();
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRefreshLayout refreshLayout;
    /**
     * Read once in setupViews. start leaves it at its default of false, while startH5Game sets it
     * from its argument.
     */
    private boolean h5Game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account_list);
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick({R.id.iv_titleLeft})
    public void actionClick() {
        finish();
    }


    private void setupViews() {
        h5Game = getIntent().getBooleanExtra("h5game", false);
        tvTitleName.setText("选择要卖出的小号");
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        DealUserPlayItemViewProvider itemViewProvider = new DealUserPlayItemViewProvider(true, h5Game);
        itemViewProvider.setWaitingSale(true);
        adapter.register(MyGameBean.DataBean.ListBean.class, itemViewProvider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerViewNoAnimator replaces the default item animator.
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The divider uses a 16 dp inset, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px(this, 16)));
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Besides making the first load, refreshing here reloads from the start every time the
        // screen returns to the front.
        refreshLayout.refresh();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SaleAccountListActivity.class);
        context.startActivity(intent);
    }

    public static void startH5Game(Context context, boolean h5Game) {
        Intent intent = new Intent(context, SaleAccountListActivity.class);
        intent.putExtra("h5game", h5Game);
        context.startActivity(intent);
    }

    @Override
    public void getPageData(int page) {
        if (h5Game) {
            loadH5Games(page);
        } else {
            // No page number is added to this request, so the same list comes back whatever page
            // is asked for.
            BaseRequestBean requstBean = new BaseRequestBean();
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
            HttpCallbackDecode<MyGameBean.DataBean> callback = new HttpCallbackDecode<MyGameBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(MyGameBean.DataBean data) {
                }

                @Override
                public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                    super.onDataSuccess(data, code, msg);
                    // A non-empty result is reported with a page total of 1. An empty one reports
                    // page-1, so an empty first page gives a total of 0.
                    if (data != null && data.getList().size() > 0) {
                        refreshLayout.resultLoadData(items, data.getList(), 1);
                    } else {
                        refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    L.e(TAG, code + " " + msg);
                    // A failure passes null for both the rows and the page total.
                    refreshLayout.resultLoadData(items, null, null);
                }
            };

            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            // The loading indicator is turned off, so the refresh on each resume does not show it.
            callback.setShowLoading(false);

            RxVolley.post(AppApi.getUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), callback);
        }
    }

    public void loadH5Games(int page) {
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        httpParams.put("page", page);
        // 10 items are requested per page, and handleGames reports the page total from the count.
        httpParams.put("offset", 10);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getH5Url("user/account/game/list"),
                        new HttpJsonCallBackDialog<MyGameBean>() {
                            @Override
                            public void onDataSuccess(MyGameBean data) {
                                handleGames(data);
                            }

                            @Override
                            public void onJsonSuccess(int errorCode, String message, String data) {
                                // Here the rows are an empty list instead of the null that
                                // onFailure passes; neither gives a page total.
                                refreshLayout.resultLoadData(items, new ArrayList(), null);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String responseString) {
                                refreshLayout.resultLoadData(items, null, null);
                            }

                            public void handleGames(MyGameBean data) {
                                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                                    // The page total is the count divided by 10 and rounded up: 23
                                    // games give ceil(2.3) = 3.
                                    refreshLayout.resultLoadData(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 10.0));
                                } else {
                                    // An empty page reports page-1 as the total, so asking for
                                    // page 4 beyond the data reports 3.
                                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                                }
                            }
                        });
    }
}
