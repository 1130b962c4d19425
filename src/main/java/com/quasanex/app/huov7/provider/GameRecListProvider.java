package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The "猜你喜欢" row: the GameRecBean's games in a nested, horizontally scrolling list (the row of
 * RemdGameListProvider).
 */
public class GameRecListProvider extends ItemViewProvider<GameRecBean, RemdGameListProvider.ViewHolder> {

    @NonNull
    @Override
    protected RemdGameListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_like_list, parent, false);
        // The detail pages show their own "猜你喜欢" heading above this row.
        root.findViewById(R.id.tv_like_title).setVisibility(View.GONE);
        return new RemdGameListProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RemdGameListProvider.ViewHolder holder, @NonNull GameRecBean item) {
        holder.showGames(gamesOf(item.getGameBeanList()));
    }

    /**
     * RemdGameItemAdapter reads its games from a RemdDataBean, so the list is handed over through
     * one; null shows no games.
     */
    static GameBeanList.RemdDataBean gamesOf(final List<GameBean> games) {
        return new GameBeanList.RemdDataBean() {
            @Override
            public List<GameBean> getList() {
                return games != null ? games : new ArrayList<GameBean>();
            }
        };
    }
}
