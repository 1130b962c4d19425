/*
 * Shows a pull-to-refresh vertical list backed by TestNewGameAdapter and tells the adapter whether
 * this instance is the first page. The "position" argument (0 when absent) decides that, and
 * setupViews applies it once the adapter exists.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.TestNewGameAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.UltraRefreshLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainTestNewGameFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Index read from the "position" argument; 0 marks the first page for the adapter.
     */
    private int position;
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshLayout;
    TestNewGameAdapter gameAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_test_new_game);
        setupViews();

    }

    private void setupViews(){
        // The refresh wrapper drives the adapter and calls back into getPageData through this
        // fragment as listener.
        refreshLayout = new UltraRefreshLayout(ptrRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        gameAdapter = new TestNewGameAdapter();
        refreshLayout.setAdapter(gameAdapter);
        refreshLayout.setAdvRefreshListener(this);

        // When arguments exist, their value (default 0) overrides any position set earlier through
        // setPosition; without arguments the earlier value is kept and reapplied below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
        }

        setPosition(position);

    }

    @Override
    public void getPageData(int pageIndex) {

    }

    /**
     * Before setupViews runs gameAdapter is null, so only the field is stored and setupViews
     * applies it later.
     */
    public void setPosition(int position){
        this.position = position;
        if(gameAdapter != null){
            gameAdapter.setFirstPage(position == 0);
        }
    }


}
