/*
 * Fills a game list with blank GameBean placeholders and shows them without fetching any data.
 * newInstance stores two flags in the arguments. setupList reads only showRank to choose between
 * 20 and 3 rows, then sets the layout manager and adapter on the RecyclerView. getPageData and
 * onClick do nothing.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.liang530.views.refresh.mvc.AdvRefreshListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TestGameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    private Items items = new Items();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private boolean requestTopSplit = false;
    private boolean showRank = false;

    public static TestGameListFragment newInstance(boolean requestTopSplit, boolean showRank) {

        TestGameListFragment fragment = new TestGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("requestTopSplit", requestTopSplit);
        bundle.putBoolean("showRank", showRank);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setContentView(R.layout.test_fragment_game_list);
        setupList();
    }


    private void setupList() {
        // The bundle is not null-checked, so the fragment must be created through newInstance,
        // which always sets arguments.
        Bundle bundle = getArguments();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider());
        // The showRank flag decides the row count: true adds 20 empty GameBean rows, false adds 3.
        if (bundle.getBoolean("showRank")) {
            for (int i = 0; i < 20; i++) {
                GameBean gameBean = new GameBean();
                items.add(gameBean);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                GameBean gameBean = new GameBean();
                items.add(gameBean);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter is set directly on the RecyclerView with no refresh helper, so the rows
        // never change after setup.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getPageData(int page) {
    }

    @OnClick({

    })
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
