/*
 * Shows a paged list of account listings from account/goods/list, either sale listings or the
 * user's favourites, depending on the type extra. initView reads the title, game id and type
 * extras, registers the row provider that matches the type and starts the first load through the
 * refresh helper. The helper calls getPageData for each page and receives the rows, the page
 * count, and the empty or failed cases through resultLoadData, which fills the items list shared
 * with the adapter.
 */
package com.quasanex.app.h5.ui;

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

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.provider.H5DealNewFavorItemViewProvider;
import com.quasanex.app.h5.provider.H5DealNewSaleItemViewProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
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
 * 类名称:H5AccountListActivity
 */
public class H5AccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Backing list shared with the adapter; the refresh helper fills it with each page's results.
     */
    private Items items = new Items();

    BaseRefreshLayout refreshHelper;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * initView replaces these defaults with the intent extras, which are null if the starter left
     * them out.
     */
    private String gameId = "";

    private String type = "normal";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        gameId = getIntent().getStringExtra("gameid");
        type = getIntent().getStringExtra("type");

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px(this, 16)));
        adapter = new MultiTypeAdapter(items);
        // Only "favor" gets the favourite row provider, which receives the refresh helper; any
        // other type, including null, uses the sale row provider.
        if ("favor".equals(type)) {
            adapter.register(H5ShopListBean.DataBean.ListBean.class, new H5DealNewFavorItemViewProvider(refreshHelper));
        } else {
            adapter.register(H5ShopListBean.DataBean.ListBean.class, new H5DealNewSaleItemViewProvider(false));
        }
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Triggers the first getPageData call, so the adapter and listener have to be set before
        // it.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        httpParams.put("page", page);
        // offset is the page size of 10 rows, matching the divisor used for maxPage below.
        httpParams.put("offset", 10);
        // normal filters by game only when an id was given; favor asks for liked listings with
        // is_like 2; any other type adds neither.
        if ("normal".equals(type)) {
            if (!TextUtils.isEmpty(gameId)) {
                httpParams.put("game_id", gameId);
            }
        } else if ("favor".equals(type)) {
            httpParams.put("is_like", 2);
        }

        // status 2 is sent for every type.
        httpParams.put("status", 2);

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("account/goods/list"), new HttpJsonCallBackDialog<H5ShopListBean>() {
                    @Override
                    public void onDataSuccess(H5ShopListBean data) {
                        handleList(data);
                    }

                    public void handleList(H5ShopListBean shopListBean) {
                        if (shopListBean != null && shopListBean.getData() != null && shopListBean.getData().getList() != null && shopListBean.getData().getList().size() > 0) {
                            // Pages are count over 10 rounded up, e.g. a count of 23 gives
                            // ceil(2.3) = 3 pages.
                            int maxPage = (int) Math.ceil(shopListBean.getData().getCount() / 10d);
                            refreshHelper.resultLoadData(items, shopListBean.getData().getList(), maxPage);
                        } else {
                            // An empty page reports page - 1 as the page count, marking the
                            // previous page as the last; for page 1 that is 0.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String pageid) {
                        // This callback reports an empty list with no page count.
                        refreshHelper.resultLoadData(items, new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String title) {
                        // A failed request passes null data, unlike the empty list the other cases
                        // pass.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }


    /**
     * Writes the three extras that initView reads back.
     */
    public static void start(Context context, String type, String title, String gameId) {
        Intent starter = new Intent(context, H5AccountListActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        starter.putExtra("gameid", gameId);
        context.startActivity(starter);
    }

    /**
     * Both the back arrow and the right title text close the screen.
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
