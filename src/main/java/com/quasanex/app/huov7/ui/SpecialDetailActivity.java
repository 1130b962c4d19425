/*
 * Shows the games of one topic as a paged, pull-to-refresh list. The topic id arrives in the
 * launching Intent, and the swipe-refresh helper drives loading by calling getPageData with a page
 * number. Each page is posted to game/specialdetail, and the result is handed back through
 * resultLoadData. The helper and the MultiTypeAdapter share the same items list. Page 1 also puts
 * the topic header at the top, and game rows follow it.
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SpecialDetail268Bean;
import com.quasanex.app.huov7.provider.SpecialDetailListItemViewProvider;
import com.quasanex.app.huov7.provider.SpecialDetailTopItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialDetailActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Stays 0 when the Intent has no "special_id" extra; 0 is then sent to the server as the topic
     * id.
     */
    private int specialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView uses the bound title, list and refresh
        // views.
        initView();
    }

    private void initView() {
        tvTitleName.setText("专题详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one written in start().
            specialId = intent.getIntExtra("special_id", 0);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // The adapter picks a row layout by item class, so the header DataBean and the GameBean
        // rows can share one list.
        adapter.register(SpecialDetail268Bean.DataBean.class, new SpecialDetailTopItemViewProvider());
        adapter.register(GameBean.class, new SpecialDetailListItemViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load through the listener set on the line above; the listener has to be
        // set before this call.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams hp = AppApi.getCommonHttpParams("game/specialdetail");
        hp.put("special_id", specialId);
        hp.put("page", page);
        // Page size 20; the 20.0 used to work out the page count must stay equal to it.
        hp.put("offset", 20);
        NetRequest.request(this).setParams(hp)
                .post(AppApi.getUrl("game/specialdetail"), new HttpJsonCallBackDialog<SpecialDetail268Bean>() {
                    @Override
                    public void onDataSuccess(SpecialDetail268Bean data) {
                        handleData(data);
                    }
                    public void handleData(SpecialDetail268Bean bean){
                        if(bean == null
                                || bean.getData() == null
                                || bean.getData().getGame_list() == null){
                            // A null body, data or game list counts as an empty page, with page -
                            // 1 reported as the total. For example, page 3 reports a total of 2.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                            return;
                        }
                        Items tmpItems = new Items();
                        // the header item is only added on the first page
                        if(page == 1){
                            // Only the first page adds the header, so it appears once at the top
                            // even as more pages load.
                            tmpItems.add(bean.getData());
                        }
                        tmpItems.addAll(bean.getData().getGame_list().getList());
                        // Floating-point division before ceil rounds a partial page up. For
                        // example, a count of 45 gives 45 / 20.0 = 2.25, which becomes 3 pages. A
                        // count of 40 gives exactly 2.
                        int totalPage = (int) Math.ceil(bean.getData().getGame_list().getCount() / 20.0);
                        refreshHelper.resultLoadData(items, tmpItems, totalPage);
                    }
                    @Override
                    public void onJsonSuccess(int t, String strMsg, String data) {
                        // A JSON reply that carries no usable data is handled like a failure: a
                        // null list and a null total.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                    @Override
                    public void onFailure(int errorNo, String msg, String data) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * Launches the detail screen for one topic; the id is stored under the key that initView
     * reads.
     */
    public static void start(Context context, int specialId){
        Intent starter = new Intent(context, SpecialDetailActivity.class);
        starter.putExtra("special_id", specialId);
        context.startActivity(starter);
    }

    /**
     * Both the left and right title controls close the screen.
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
