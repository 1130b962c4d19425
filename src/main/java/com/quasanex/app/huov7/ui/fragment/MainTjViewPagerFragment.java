/*
 * Shows one page of the main pager as a vertical list of games plus split lines, rendered through
 * a MultiTypeAdapter. newInstance stores an int type in the arguments. initView reads that type
 * before setupRecyclerView, which uses it to pick the row provider for GameBean. setData replaces
 * the shared items list and refreshes the adapter only once the view exists.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MainTjViewPagerFragment extends AutoLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int type;
    private MultiTypeAdapter adapter;
    private Items items = new Items();

    /**
     * Passing type through the arguments Bundle under "TYPE" keeps it available when the fragment
     * is recreated from its arguments.
     */
    public static MainTjViewPagerFragment newInstance(int type) {
        MainTjViewPagerFragment frag = new MainTjViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE",type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_game_list);
        // With no arguments, type keeps its default of 0, which selects the non-1 branch in
        // setupRecyclerView.
        if(getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
        // This must come after type is read, since setupRecyclerView chooses the GameBean provider
        // from it.
        setupRecyclerView();
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
    }


    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.requestFocus();
        recyclerView.setFocusableInTouchMode(false);

        // The adapter wraps the same items list that setData fills, so data stored before the view
        // exists appears once this adapter is attached.
        adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        // For example, newInstance(1) renders games with MainGameItemViewProvider(1); 0, 2 or any
        // other value uses GameItemViewProvider(false).
        if(1 == type) {
            adapter.register(GameBean.class,
                    new MainGameItemViewProvider(1));
        } else {
            adapter.register(GameBean.class, new GameItemViewProvider(false));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null list keeps the current items. The adapter is notified only after setupRecyclerView
     * has run, so calls made before that only update items.
     */
    public void setData(List<GameBean> list){
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        if (adapter!=null && recyclerView!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
