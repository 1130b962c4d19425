/*
 * Shows the topic list as a paged, pull-to-refresh list. The swipe-refresh helper calls
 * getPageData for each page. That call posts page, size and type 0 to game/speciallist and passes
 * the returned topics and total page count back through resultLoadData. The helper and the
 * MultiTypeAdapter share the items list. Unlike the detail screen, there is no header row, only
 * one topic row type.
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
import com.quasanex.app.huov7.provider.SpecialListItemViewProvider;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Set in initView; getPageData's callbacks use it, so paging must not start before initView
     * has run.
     */
    BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("专题");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // Only topic entries of this class get a row layout in this adapter.
        adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListItemViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Triggers the first getPageData through the listener registered just above.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams hp = AppApi.getCommonHttpParams("game/speciallist");
        hp.put("page", page);
        // 20 items per page; it must stay equal to the 20.0 divisor used in handleData.
        hp.put("offset", 20);
        // The type filter sent to the server is fixed at 0 for this screen.
        hp.put("type", 0);
        NetRequest.request(this).setParams(hp)
                .post(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {
                    @Override
                    public void onDataSuccess(SpecialListBean data) {
                        handleData(data);
                    }
                    public void handleData(SpecialListBean bean){
                        if(bean == null
                                    || bean.getData() == null
                                    || bean.getData().getList() == null){
                            // A missing body, data or list is reported as an empty page with a
                            // total of page - 1. For example, page 2 reports 1.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                            return;
                        }
                        // Rounds up so that a partial last page is counted. For example, 21 topics
                        // give 21 / 20.0 = 1.05, which becomes 2 pages.
                        int totalPage = (int) Math.ceil(bean.getData().getCount() / 20.0);
                        // The server list is passed as is; there is no header to prepend.
                        refreshHelper.resultLoadData(items, bean.getData().getList(), totalPage);
                    }
                    @Override
                    public void onJsonSuccess(int t, String strMsg, String data) {
                        // A JSON success without decodable data reports a null list and a null
                        // total, the same as a failure.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                    @Override
                    public void onFailure(int errorNo, String msg, String data) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * Takes no extras; the screen always loads the full list with type 0.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, SpecialListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Either title control closes the screen.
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
