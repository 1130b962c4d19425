/*
 * Shows a GameBeanList.RemdDataBean as one row that holds a horizontally scrolling nested
 * RecyclerView of games. The holder sets the horizontal layout manager once, when it is created.
 * Each bind then swaps in a new RemdGameItemAdapter built from the current item.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.RemdGameItemAdapter;
import com.quasanex.app.huov7.model.GameBeanList;

import me.drakeet.multitype.ItemViewProvider;

public class RemdGameListProvider extends ItemViewProvider<GameBeanList.RemdDataBean, RemdGameListProvider.ViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBeanList.RemdDataBean item) {
        bindGames(holder,item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates the row without attaching it, so the outer RecyclerView can add it.
        View root = inflater.inflate(R.layout.item_game_like_list, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGames(@NonNull ViewHolder holder, @NonNull GameBeanList.RemdDataBean item) {
        holder.showGames(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This nested list sits inside the outer row.
         */
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The layout manager is created once per holder, not per bind, because holders are
            // reused across items.
            LinearLayoutManager mLinearlayoutManager= new LinearLayoutManager(itemView.getContext());
            mLinearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLinearlayoutManager);
        }

        void  showGames(GameBeanList.RemdDataBean remdDataBean){
            // A fresh adapter per bind replaces the previous one, so a recycled row shows only
            // this item's games.
            recyclerView.setAdapter(new RemdGameItemAdapter(remdDataBean));
        }
    }
}
