/*
 * Opens a game list whose filters come from the start intent, stores them in fields once in
 * initView, and lets the refresh helper page through game/list twenty games at a time. getPageData
 * runs through the listener set on the helper, and each reply is handed back through
 * resultLoadData with the items list and a page total, or with nulls on failure.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paged game list (game/list) under a title, filtered by the values it was started with: each
 * non-zero flag and each non-empty text is sent as that game/list field.
 */
public class GameListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Drives the SwipeRefreshLayout and the paging; the same items list is passed to it with every
     * result.
     */
    BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Filter flags: 0 means not set, and putFlag leaves such a field out of the request.
     */
    private int isBt;
    private int hot;
    private int isNew;
    private int server;
    private int serverType;
    private int promotion;
    private String keywords;
    private String typeid;

    /**
     * Pass 0 for an unused flag and null or empty text for an unused keywords or typeid.
     */
    public static void start(Context context, String title, int isBt, int hot, int isNew, int server,
                             int serverType, int promotion, String keywords, String typeid) {
        Intent starter = new Intent(context, GameListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("is_bt", isBt);
        starter.putExtra("hot", hot);
        starter.putExtra("is_new", isNew);
        starter.putExtra("server", server);
        starter.putExtra("server_type", serverType);
        starter.putExtra("promotion", promotion);
        starter.putExtra("keywords", keywords);
        starter.putExtra("typeid", typeid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // An empty or missing title falls back to the default title text.
        tvTitleName.setText(TextUtils.isEmpty(title) ? "游戏列表" : title);
        // The default 0 for a missing extra matches the not-set meaning that putFlag checks.
        isBt = intent.getIntExtra("is_bt", 0);
        hot = intent.getIntExtra("hot", 0);
        isNew = intent.getIntExtra("is_new", 0);
        server = intent.getIntExtra("server", 0);
        serverType = intent.getIntExtra("server_type", 0);
        promotion = intent.getIntExtra("promotion", 0);
        keywords = intent.getStringExtra("keywords");
        typeid = intent.getStringExtra("typeid");

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // Only GameBean items are registered, so every item the helper adds must be a GameBean.
        adapter.register(GameBean.class, new MainGameItemViewProvider(1));
        refreshHelper.setAdapter(adapter);
        // The listener is set before refresh so the first load can reach getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("page", page);
        // Page size; the 20.0 used for the page total below must stay equal to it.
        params.put("offset", 20);
        putFlag(params, "is_bt", isBt);
        putFlag(params, "hot", hot);
        putFlag(params, "is_new", isNew);
        putFlag(params, "server", server);
        putFlag(params, "server_type", serverType);
        putFlag(params, "promotion", promotion);
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(typeid)) {
            params.put("typeid", typeid);
        }
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Total pages from the item count: 45 games gives ceil(45 / 20.0) =
                            // ceil(2.25) = 3; a count of 0 gives 0.
                            int pageTotal = (int) Math.ceil(data.getData().getCount() / 20.0);
                            refreshHelper.resultLoadData(items, data.getData().getList(), pageTotal);
                        } else {
                            // With no list in the reply, page - 1 is given as the total, so a
                            // request for page 3 reports 2 pages, one fewer than the page just
                            // asked for.
                            refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        // The plain-JSON path and failures both pass null data and a null total,
                        // which the helper receives in place of a page result.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * A zero value is skipped, so a flag can only be sent as non-zero.
     */
    private void putFlag(HttpParams params, String key, int value) {
        if (value != 0) {
            params.put(key, value);
        }
    }

    /**
     * tv_titleRight is listed here too, so either title view closes the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
