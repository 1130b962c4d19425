/*
 * Pages through promotion/incomelist 20 at a time, showing each SpreadIncomeBean.Income with
 * SpreadIncomeItemProvider. The activity registers itself as the refresh helper's listener.
 * getPageData sends the page number and size, then hands the helper the items plus a page count
 * worked out from the server's total.
 */
package com.quasanex.app.huov7.getcash.ui;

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
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.SpreadIncomeBean;
import com.quasanex.app.huov7.provider.SpreadIncomeItemProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 佣金记录: the commission earned from promoted players' payments (the money the withdraw
 * screen pays out), 20 per page.
 */
public class CommRecordActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        Intent starter = new Intent(context, CommRecordActivity.class);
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
        tvTitleName.setText("佣金记录");
        // The shared game-list layout has a right title, but this screen has no action for it, so
        // it is hidden.
        tvTitleRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only Income is registered, so data.getList() must hold that class.
        adapter.register(SpreadIncomeBean.Income.class, new SpreadIncomeItemProvider());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        ListRequestBean requestBean = new ListRequestBean();
        requestBean.setPage(page + "");
        // The page size 20 here must match the 20.0 divisor below, or the page count will be
        // wrong.
        requestBean.setOffset("20");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SpreadIncomeBean> callback = new HttpCallbackDecode<SpreadIncomeBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SpreadIncomeBean data) {
                // Missing data or a missing list gives an empty batch and a page count of page -
                // 1. For example, an empty page 3 gives 2.
                if (data == null || data.getList() == null) {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // The page count is the total rounded up: a count of 45 gives 45 / 20.0 = 2.25,
                // and ceil gives 3, while an exact 40 gives 2. The double divisor keeps the
                // fraction that integer division would drop.
                refreshHelper.resultLoadData(items, data.getList(), (int) Math.ceil(data.getCount() / 20.0));
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // On failure both the batch and the count are passed as null.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("promotion/incomelist"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
