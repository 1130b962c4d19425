/*
 * Binds a section listing the user's games. Up to four entries appear in a two-column grid nested
 * inside this row, each drawn by DealUserPlayItemViewProvider, along with a link that opens the
 * full list through SaleAccountListActivity.startH5Game. allowSelect is fixed at construction and
 * goes both to that link and to every nested item. A new adapter is built on each bind, so the
 * nested grid always shows the bound entry's list.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealUsePlayViewProvider extends ItemViewProvider<MyGameBean.DataBean, DealUsePlayViewProvider.ViewHolder> {

    /**
     * Set only by the constructor; it is passed to the all-games link and to each nested item
     * provider.
     */
    private boolean allowSelect = false;
    private RecyclerView.LayoutManager layoutManager;

    public DealUsePlayViewProvider(boolean allowSelect){
        this.allowSelect = allowSelect;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_layout_use_play,parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyGameBean.DataBean listBean) {
        bindGames(holder,listBean);
    }

    protected void bindGames(@NonNull ViewHolder holder, @NonNull MyGameBean.DataBean listBean) {
        final Context mContext = holder.itemView.getContext();

        layoutManager = new GridLayoutManager(mContext,2);
        holder.rvUseGame.setLayoutManager(layoutManager);

        holder.tvAllGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleAccountListActivity.startH5Game(mContext, allowSelect);
            }
        });

        RecyclerView mRecyclerView = holder.rvUseGame;
        // The nested grid neither takes focus nor scrolls on its own. Touching it scrolls the
        // outer list, and binding it does not pull the outer list toward it.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        List<MyGameBean.DataBean.ListBean> tmpList = listBean.getList();

        MultiTypeAdapter adapter;
        // At most four games are shown. A list of 7 becomes subList(0,4), which holds items 0 to
        // 3, while a list of 3 is used whole. subList is a view over the original list.
        if(tmpList.size() > 4){
            adapter = new MultiTypeAdapter(tmpList.subList(0,4));
        }else{
            adapter = new MultiTypeAdapter(tmpList);
        }

        // Each nested game row uses false for its first flag and this provider's allowSelect for
        // its second.
        adapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider(false,allowSelect));

        mRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_all_games)
        TextView tvAllGames;
        @BindView(R.id.rv_use_game)
        RecyclerView rvUseGame;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
