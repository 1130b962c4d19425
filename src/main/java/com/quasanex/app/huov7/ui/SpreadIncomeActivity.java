/*
 * Shows the user's promotion income records as a paged, pull-to-refresh list. The refresh helper
 * calls getPageData for each page. That call serialises page and size into a JSON request, wraps
 * it with HttpParamsBuild and posts it to promotion/incomelist. The decoding callback uses the
 * auth key from that same build. Results, or the empty and failure cases, go back to the helper
 * through resultLoadData, which fills the items list shared with the adapter.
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

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 推广收益
 */
public class SpreadIncomeActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Shared by the adapter and the refresh helper; it is not private, unlike in the topic
     * screens.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    private LinearLayoutManager layoutManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpreadIncomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_player);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("推广收益");

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Copies the globally registered item types into this adapter before the Income row type
        // is added.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        adapter.register(SpreadIncomeBean.Income.class, new SpreadIncomeItemProvider());
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off item change animations for this list.
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        // Takes focus onto the list while keeping it from gaining focus in touch mode.
        recyclerView.requestFocus();
        // Notifies the adapter while items is still empty, before any page has loaded.
        adapter.notifyDataSetChanged();
        // The listener is set before refresh(), which starts the first load through it.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }


    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    public void getPageData(final int page) {
        ListRequestBean requestBean = new ListRequestBean();
        // The request bean takes page and size as strings, so the int is concatenated with "".
        requestBean.setPage(page + "");
        requestBean.setOffset("20");
        // The same HttpParamsBuild instance must give both the auth key to the callback and the
        // params to the post; otherwise the reply would be decoded with a key the request did not
        // use.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SpreadIncomeBean> callback = new HttpCallbackDecode<SpreadIncomeBean>(
                this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SpreadIncomeBean data) {
                handleData(data);
            }

            public void handleData(SpreadIncomeBean bean) {
                if (bean == null
                        || bean.getList() == null) {
                    // A null body or list is treated as an empty page with a total of page - 1.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // Rounds a partial page up. For example, 41 records give 41 / 20.0 = 2.05, which
                // becomes 3 pages, and 0 records give 0 pages.
                int totalPage = (int) Math.ceil(bean.getCount() / 20.0);
                refreshHelper.resultLoadData(items, bean.getList(), totalPage);
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // super runs the base failure handling first; then the helper gets a null list
                // with the current page as the total, not null as in the topic screens.
                super.onFailure(errorEvent, message);
                refreshHelper.resultLoadData(items, null, page);
            }
        };
        // Configures the callback before the request is sent: setShowTs(true), loading display
        // off, and setLoadingCancel(false).
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Posts asynchronously; the page result arrives later through the callback above.
        RxVolley.post(AppApi.getUrl("promotion/incomelist"), httpParamsBuild.getHttpParams(), callback);

    }


}
