/*
 * Lists the games in one account category as a paged, pull-to-refresh list. start() puts a title
 * and a type id into the intent, and initView reads them back. initView then attaches an
 * MVCSwipeRefreshHelper to a MultiTypeAdapter over the shared items list and starts the first
 * refresh. getPageData is the helper's listener callback: it posts the deal/account/game_list
 * request for one page and reports the rows and a page count back to the helper, with items as the
 * list to fill.
 */
package com.quasanex.app.huov8.ui;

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
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov8.provider.AccountGameViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GameAccountListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    /**
     * Category id read from the typeid extra and sent with every page request; it is null if the
     * extra was not supplied.
     */
    private String typeId;

    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshHelper;
    /**
     * This single instance is given to the adapter and passed to every resultLoadData call.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        typeId = getIntent().getStringExtra("typeid");

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class,new AccountGameViewProvider());
        // The adapter and the listener are set before refresh(), which starts the first load.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/game_list");
        httpParams.put("typeid",typeId);
        httpParams.put("page", page);
        // The page size of 20 must match the 20.0 divisor used for the page count in handleData.
        httpParams.put("offset", 20);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        handleData(data);
                    }

                    public void handleData(GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Page count rounded up: a count of 45 gives 45 / 20.0 = 2.25, so 3
                            // pages, and a count of 0 gives 0 pages.
                            int totalPager = (int) Math.ceil(data.getData().getCount() / 20.0);

                            refreshHelper.resultLoadData(items, data.getData().getList(), totalPager);
                        } else {
                            // When the response has no list, an empty page is reported with page -
                            // 1 as the total, so requesting page 3 reports 2 pages and the
                            // requested page lies past the end.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }


                    @Override
                    public void onJsonSuccess(int error_code, String error_desc, String res) {
                        // Gives the helper no rows and no page count, the same as the network
                        // failure path below.
                        refreshHelper.resultLoadData(items,null,null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        refreshHelper.resultLoadData(items,null,null);
                    }
                });
    }

    /**
     * The back icon and the right title text both close the screen.
     */
    @OnClick({R.id.iv_titleLeft,R.id.tv_titleRight})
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

    /**
     * The extra keys used here must match the ones initView reads.
     */
    public static void start(Context context,String title,String typeid){
        Intent intent = new Intent(context,GameAccountListActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("typeid",typeid);
        context.startActivity(intent);
    }
}
