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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The "猜你喜欢" row: the GameRecBean's games in a nested, horizontally scrolling list (the same
 * game cells as RemdGameListProvider).
 */
public class GameRecListProvider extends ItemViewProvider<GameRecBean, GameRecListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_like_list, parent, false);
        // The detail pages show their own "猜你喜欢" heading above this row.
        root.findViewById(R.id.tv_like_title).setVisibility(View.GONE);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameRecBean item) {
        holder.showGames(item.getGameBeanList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        /**
         * RemdGameItemAdapter reads its games from a RemdDataBean, so the list is handed over
         * through one; null shows no games.
         */
        void showGames(final List<GameBean> games) {
            recyclerView.setAdapter(new RemdGameItemAdapter(new GameBeanList.RemdDataBean() {
                @Override
                public List<GameBean> getList() {
                    return games != null ? games : new ArrayList<GameBean>();
                }
            }));
        }
    }
}
