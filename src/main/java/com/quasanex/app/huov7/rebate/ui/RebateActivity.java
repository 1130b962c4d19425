/*
 * Shows a paged list of games in a RecyclerView. MVCSwipeRefreshHelper drives the loading through
 * this activity's AdvRefreshListener method getPageData, which requests game/list and hands the
 * reply to a RebateGameListCallback given this activity and the page number. showGames and
 * showLoadFailed pass each result to the helper, which works on the shared items list. The
 * EventBus registration in onCreate and its removal in onDestroy let a RefreshEvent reload the
 * list.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.RebateGameListCallback;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 返利中心: the games that pay recharge rebates (a game's page applies for one), 20 per page; the
 * title's right side shows my applications.
 */
public class RebateActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * This list is shared by the adapter and every resultLoadData call, so results land in the
     * list the adapter draws.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        Intent starter = new Intent(context, RebateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        // register comes before initView, but both run in this one main-thread call.
        // onRefreshEvent, which runs on the main thread, therefore never sees refreshHelper still
        // null.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("返利中心");
        tvTitleRight.setText("申请记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new MainGameItemViewProvider(1));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load; the list stays empty until a result comes back.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("page", page);
        // The page size of 20 must match the 20.0 in showGames, which turns the total count into a
        // page count.
        params.put("offset", 20);
        params.put("rebate", 2);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("game/list"), new RebateGameListCallback(this, page));
    }

    /** A page of games from RebateGameListCallback; null: the page is past the end. */
    public void showGames(int page, List<GameBean> games, int count) {
        if (games == null) {
            // An empty page makes the previous page the last one. For example, a null list for
            // page 4 reports 3 as the page count.
            refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
        } else {
            // count is the total number of games. For example, count 45 gives ceil(2.25) = 3
            // pages, and count 0 gives 0 pages.
            refreshHelper.resultLoadData(items, games, (int) Math.ceil(count / 20.0));
        }
    }

    public void showLoadFailed() {
        // A null row list and a null page count are how this class reports a failed load to the
        // helper.
        refreshHelper.resultLoadData(items, null, null);
    }

    /** A rebate application was sent (ApplyRebateActivity). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        refreshHelper.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // The application records are a web page, opened in WebViewActivity.
                WebViewActivity.start(mContext, "申请记录", AppApi.getUrl("web/rebate_record"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, EventBus would keep the finished activity registered.
        EventBus.getDefault().unregister(this);
    }
}
