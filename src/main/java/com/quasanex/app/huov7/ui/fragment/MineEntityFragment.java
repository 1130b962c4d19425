/*
 * Lists the user's goods in a swipe-to-refresh list for the request variant where is_real is "2",
 * with rows drawn by MineEntityViewProvider. initView attaches an MVCSwipeRefreshHelper, the
 * adapter and this fragment as refresh listener, then starts a refresh. getPageData posts the
 * request to user/goods/list and passes the decoded list, an empty list or null to resultLoadData.
 * The helper and the adapter share the items list.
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
import com.quasanex.app.huov7.provider.MineEntityViewProvider;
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

public class MineEntityFragment extends AutoLazyFragment implements AdvRefreshListener {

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
     * Unlike MineCardFragment, this does not read arguments, so requestTopSplit and showRank
     * always stay false here.
     */
    private void initView() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // items is shared by the adapter and by resultLoadData, so the helper changes the list
        // contents in place instead of swapping adapters.
        adapter = new MultiTypeAdapter(items);

        adapter.register(Goods.class, new MineEntityViewProvider());
        refreshLayout.setAdapter(adapter);
        // The listener is set before refresh() so that a load triggered by the helper reaches
        // getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(int curPage) {
        //load
        MineGoodsRequestBean requestBean = new MineGoodsRequestBean();
        // "2" picks this fragment's variant on the shared endpoint; MineCardFragment sends "1".
        requestBean.setIs_real("2");

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback decodes the reply with the auth key from the same HttpParamsBuild that
        // signed the request.
        HttpCallbackDecode<GoodsBeanList.DataBean> httpCallback = new HttpCallbackDecode<GoodsBeanList.DataBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GoodsBeanList.DataBean data) {
                // A null data object or null list is treated as an empty successful result.
                if (data != null && data.getList() != null) refreshLayout.resultLoadData(items, data.getList(), 1);
                else refreshLayout.resultLoadData(items, new ArrayList(), 1);
            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                // After the base class handles the error, null tells the helper that the load
                // failed, unlike an empty list.
                refreshLayout.resultLoadData(items, null, 1);
            }
        };
        //是否显示提示信息
        httpCallback.setShowTs(true);
        // Messages are shown, the request cannot be cancelled through a loading dialog, and no
        // dialog is displayed.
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
