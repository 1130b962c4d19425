/*
 * Sets up a pull-to-refresh list of recommendations: an UltraRefreshLayout wraps the
 * PtrClassicFrameLayout, a RecommandAdapter supplies the rows, and this fragment is the listener
 * the refresh layout calls with page numbers through getPageData.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.RecommandAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.UltraRefreshLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecommendFragment extends AutoLazyFragment implements AdvRefreshListener {

    BaseRefreshLayout refreshLayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RecommandAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_rec);
        initRefresh();
    }

    /**
     * No refresh() call is made here, so loading waits for the refresh layout to request a page.
     */
    private void initRefresh() {
        refreshLayout = new UltraRefreshLayout(ptrRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView
                .setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new RecommandAdapter();

        refreshLayout.setAdapter(adapter);

        refreshLayout.setAdvRefreshListener(this);
    }


    @Override
    public void getPageData(final int page) {

    }


}
