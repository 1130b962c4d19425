/*
 * Shows a pull-to-refresh, paged list of CompensateBean rows fetched by POST from the
 * compensate/rlist endpoint. initView sets the layout and then initViews, which wraps swrefresh in
 * an MVCSwipeRefreshHelper, gives it a MultiTypeAdapter over items, makes this fragment its
 * listener and starts a refresh. The helper asks for pages through getPageData. Each reply or
 * failure goes back to the helper through resultLoadData along with items, the same list the
 * adapter displays.
 */
package com.quasanex.app.huov8.ui.fragment.play;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.play.CompensateData;
import com.quasanex.app.huov8.provider.play.CompensateBeanViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.PageRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TingfuGetFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Not bound from the layout like the other views; initViews creates it around swrefresh, so it
     * is null until initViews runs.
     */
    BaseRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;


    public static TingfuGetFragment newInstance(){
        Bundle args = new Bundle();

        TingfuGetFragment fragment = new TingfuGetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_common);
        initViews();
    }

    private void initViews() {
        // This reads the bound swrefresh, so it must run after setContentView in initView.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MultiTypeAdapter(items);
        // Only CompensateBean is registered, so every object that reaches items must be of that
        // type.
        adapter.register(CompensateData.CompensateBean.class, new CompensateBeanViewProvider());
        refreshLayout.setAdapter(adapter);

        // The listener is set before refresh() so the first load is routed to getPageData on this
        // fragment.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        PageRequestBean pageRequestBean = new PageRequestBean();
        pageRequestBean.setPage(page);
        // The page size of 20 here must match the divisor used for the page count in handleData.
        pageRequestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(pageRequestBean));
        HttpNoLoginCallbackDecode<CompensateData> httpCallback = new HttpNoLoginCallbackDecode<CompensateData>(
                this.getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CompensateData compensateData) {
                handleData(compensateData);
            }

            public void handleData(CompensateData data) {
                if(data != null && data.getList()!= null) {
                    // 每页20条，按总数计算总页数
                    int totalPage = (int) Math.ceil(data.getCount() / 20d);
                    // For example, a count of 45 gives 45 / 20 = 2.25, rounded up to 3 pages; a
                    // count of 0 gives 0 pages.
                    refreshLayout.resultLoadData(items, data.getList(), totalPage);
                }else{
                    // If the reply has no list, an empty list goes to the helper with page - 1 as
                    // the total, so a null reply for page 3 reports 2 pages.
                    refreshLayout.resultLoadData(items, new ArrayList(), page-1);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // On failure the helper gets null for both the new rows and the page total, unlike
                // the empty-list case above.
                refreshLayout.resultLoadData(items, null, null);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("compensate/rlist"), httpParamsBuild.getHttpParams(),
                httpCallback);
    }
}
