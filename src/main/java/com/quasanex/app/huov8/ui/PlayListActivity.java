/*
 * Shows a paged list of play entries fetched from the gameserver/list endpoint, with a
 * swipe-refresh helper driving the paging. setupViews registers a row provider for PlayBean items
 * and hands the adapter over the shared items list to the helper. It then calls refresh, after
 * which pages are requested through getPageData. getPageData sends the page number together with a
 * fixed page size and filter values. Each of its callbacks reports back through resultLoadData
 * with the same items list, which is the only place the list is touched.
 */
package com.quasanex.app.huov8.ui;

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
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov8.provider.PlayItemViewProvider;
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
 * 开服列表
 */

public class PlayListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;

    /**
     * Created in setupViews and used inside the request callbacks, so no request may start before
     * setupViews has run.
     */
    BaseRefreshLayout refreshLayout;

    /**
     * One list instance, shared by the adapter and every resultLoadData call, and never replaced.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        setupViews();


    }

    /**
     * The adapter and listener must be attached before refresh(), because the first load arrives
     * through getPageData.
     */
    private void setupViews() {
        // The adapter and listener must be in place before refresh runs, because the first load
        // comes back through getPageData and is delivered to them.
        tvTitleName.setText("一起玩");
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_comm));
        adapter = new MultiTypeAdapter(items);
        adapter.register(PlayBeanList.PlayBean.class, new PlayItemViewProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    /**
     * The back arrow and the right-hand title text both close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("gameserver/list");
        httpParams.put("page",page);
        // The page size of 20 must match the divisor in handleList, which turns the server's total
        // row count into a page count.
        httpParams.put("offset",20);
        httpParams.put("server",3);
        httpParams.put("server_type",4);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("gameserver/list"),
                        new HttpJsonCallBackDialog<PlayBeanList>() {
                            @Override
                            public void onDataSuccess(PlayBeanList data) {
                                handleList(data);
                            }

                            public void handleList(PlayBeanList data) {
                                if (data != null && data.getData() != null && data.getData().getList() != null) {
                                    // The page count is the total row count divided by 20 and
                                    // rounded up: a count of 45 gives ceil(2.25) = 3.
                                    int totalCount = (int) Math.ceil(data.getData().getCount() / 20.0);
                                    refreshLayout.resultLoadData(items, data.getData().getList(), totalCount);
                                } else {
                                    // A response with no list is reported as an empty page with
                                    // page-1 as the total. For example, asking for page 3 reports
                                    // a total of 2, the number of pages before it.
                                    refreshLayout.resultLoadData(items, new ArrayList(), page-1);
                                }
                            }

                            @Override
                            public void onJsonSuccess(int errorCode, String message, String data) {
                                // This callback and onFailure both pass null for the rows and for
                                // the page total.
                                refreshLayout.resultLoadData(items, null, null);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String responseString) {
                                refreshLayout.resultLoadData(items, null, null);
                            }

                        });


    }

}
