/*
 * Shows a paged, pull-to-refresh list of players under a fixed title. onCreate binds the views,
 * and initViews builds a MultiTypeAdapter over the items list, registers the row type and hands
 * the adapter and this listener to an MVCSwipeRefreshHelper before asking it to refresh.
 * getPageData, the listener method, posts a request for one page of 20. Its callback reports the
 * rows and a total page count back to the helper through resultLoadData, always passing the same
 * items list.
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
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.SpreadPlayerBean;
import com.quasanex.app.huov7.provider.SpreadPlayerItemProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpreadPlayerActivity extends ImmerseActivity implements AdvRefreshListener {


    /**
     * Opens this screen from any Context. It adds no extras, since the list is fetched from page
     * data rather than from the intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,SpreadPlayerActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * The same list object is passed to the adapter and to every resultLoadData call, so rows the
     * helper adds become the rows the adapter draws.
     */
    Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_player);
        ButterKnife.bind(this);

        initViews();
    }


    private void initViews(){
        tvTitleName.setText("推广玩家");

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Global registrations are applied first, and then SpreadPlayerBean.Player rows are bound
        // to SpreadPlayerItemProvider.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        adapter.register(SpreadPlayerBean.Player.class,new SpreadPlayerItemProvider());
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, rows added by a page load appear in place without animation.
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.notifyDataSetChanged();


        // The listener and adapter are set before refresh() so the first load has somewhere to
        // report and render to.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back arrow is bound to this handler, and it closes the screen.
            case R.id.iv_titleLeft: //返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void getPageData(final int page) {

        ListRequestBean bean = new ListRequestBean();
        bean.setPage(page+"");
        // The offset of 20 rows must match the divisor of 20 in the page-count formula below, or
        // the helper will think there are more or fewer pages than exist.
        bean.setOffset("20");
        // The request bean is serialised to JSON. The builder's auth key goes to the callback so
        // the reply can be decoded with the same key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<SpreadPlayerBean> callback = new HttpCallbackDecode<SpreadPlayerBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SpreadPlayerBean data) {
                onPlayersLoaded(data);
            }

            public void onPlayersLoaded(SpreadPlayerBean data) {
                if (data != null && data.getList() != null) {
                    // Total count is turned into pages by rounding up. For example, a count of 45
                    // gives 45/20 = 2.25, which becomes 3 pages, and a count of 0 gives 0 pages.
                    int pageCount = (int) Math.ceil(data.getCount() * 1.0 / 20);
                    refreshHelper.resultLoadData(items, data.getList(), pageCount);
                } else {
                    // A null body or list is reported as an empty page with page-1 as the page
                    // count. For example, asking for page 3 and getting nothing tells the helper
                    // there are 2 pages.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // On failure the base handler runs first. The helper then gets a null list with
                // the requested page number.
                refreshHelper.resultLoadData(items, null, page);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // No loading dialog is shown for this request.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("promotion/memlist"), httpParamsBuild.getHttpParams(), callback);
    }
}
