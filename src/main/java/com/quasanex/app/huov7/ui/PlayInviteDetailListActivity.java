/*
 * Opened with a game id, the screen reuses the game-list layout and shows invited friends page by
 * page. initView hands a MultiTypeAdapter over the items list to an MVCSwipeRefreshHelper and
 * registers this activity as its AdvRefreshListener, so page loads arrive in getPageData. Each
 * load requests draw/invite_list for the game with 20 rows per page, then passes the reply back to
 * the helper with the same items list and a page count. Both the back icon and the right title
 * view close the screen.
 */
package com.quasanex.app.huov7.ui;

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
import com.quasanex.app.huov7.model.PlayInviteBean;
import com.quasanex.app.huov7.model.PlayInviteListData;
import com.quasanex.app.huov8.provider.play.PlayInviteDetailItemViewProvider;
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
 * 游戏已邀请好友列表: the friends I invited to one game, paged.
 */
public class PlayInviteDetailListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Owns paging and the swipe layout. getPageData reports every reply to it.
     */
    BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    private String gameId;

    public static void start(Context context, String gameId) {
        Intent starter = new Intent(context, PlayInviteDetailListActivity.class);
        starter.putExtra("gameId", gameId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        // Read before initView, since each load sends it as gameid.
        gameId = getIntent().getStringExtra("gameId");
        initView();
    }

    private void initView() {
        tvTitleName.setText("已邀请好友");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(PlayInviteBean.class, new PlayInviteDetailItemViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams hp = AppApi.getCommonHttpParams("draw/invite_list");
        hp.put("gameid", gameId);
        hp.put("page", page);
        // Page size. The page count below divides by the same 20.
        hp.put("offset", 20);
        NetRequest.request(this).setParams(hp)
                .execute(AppApi.getUrl("draw/invite_list"), new HttpJsonCallBackDialog<PlayInviteListData>() {
                    @Override
                    public void onDataSuccess(PlayInviteListData data) {
                        if (data == null || data.getData() == null || data.getData().getList() == null) {
                            // With no list, the reply gives no count, so page - 1 is passed as the
                            // page count: 0 for page 1, 2 for page 3.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                            return;
                        }
                        // Pages are rounded up: a count of 45 gives 45 / 20.0 = 2.25, so 3 pages.
                        int totalPage = (int) Math.ceil(data.getData().getCount() / 20.0);
                        refreshHelper.resultLoadData(items, data.getData().getList(), totalPage);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        super.onJsonSuccess(code, msg, data);
                        // Also hands nulls for the list and the page count to the helper, as
                        // onFailure does.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String msg, String data) {
                        super.onFailure(errorNo, msg, data);
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * tv_titleRight is bound for clicks only and closes the screen like the back icon.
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
