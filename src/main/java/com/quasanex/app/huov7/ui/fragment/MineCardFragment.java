/*
 * Lists the user's goods in a swipe-to-refresh list for the request variant where is_real is "1",
 * with rows drawn by MineGiftCardViewProvider. initView wraps the SwipeRefreshLayout in an
 * MVCSwipeRefreshHelper, gives it the adapter and this fragment as listener, then calls refresh().
 * getPageData posts a Gson-serialised request to the user/goods/list endpoint. The response
 * callback hands the result to refreshLayout.resultLoadData, which shares the items list with the
 * adapter.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsBeanList;
import com.quasanex.app.huov7.model.MineGoodsRequestBean;
import com.quasanex.app.huov7.provider.MineGiftCardViewProvider;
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

public class MineCardFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //刷新相关
    BaseRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    private boolean requestTopSplit = false;
    private boolean showRank = false;
    private Items items = new Items();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        initView();
    }

    /**
     * The Bundle is optional; without it, both flags keep their false defaults.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            requestTopSplit = arguments.getBoolean("requestTopSplit");
            showRank= arguments.getBoolean("showRank");
        }
        // The helper, not the RecyclerView, receives the adapter below, so list updates go through
        // refreshLayout.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(Goods.class, new MineGiftCardViewProvider());
        refreshLayout.setAdapter(adapter);

        // The listener is registered before refresh() so that a load the helper starts reaches
        // getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(int curPage) {
        //load
        MineGoodsRequestBean requestBean = new MineGoodsRequestBean();
        // MineEntityFragment posts to the same endpoint with "2"; this value is the only
        // difference between the two requests.
        requestBean.setIs_real("1");

        // The request bean is turned into JSON, and HttpParamsBuild derives the form parameters
        // and the auth key from it.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The decoding callback is built with the same auth key as the outgoing parameters, so
        // each request needs its own HttpParamsBuild and callback pair.
        HttpCallbackDecode<GoodsBeanList.DataBean> httpCallback = new HttpCallbackDecode<GoodsBeanList.DataBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GoodsBeanList.DataBean data) {
                // A missing data object or list is passed on as an empty list, so the helper sees
                // a successful but empty load rather than an error.
                if (data != null && data.getList() != null)
                    refreshLayout.resultLoadData(items, data.getList(), 1);
                else {
                    refreshLayout.resultLoadData(items, new ArrayList(), 1);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                // The base class handles the failure first; passing null then tells the helper
                // that this load failed, unlike the empty list used on success.
                refreshLayout.resultLoadData(items, null, 1);
            }
        };
        //是否显示提示信息
        httpCallback.setShowTs(true);
        // Messages from the request are shown, but no loading dialog appears, because the
        // swipe-refresh indicator already signals progress.
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/goods/list"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
