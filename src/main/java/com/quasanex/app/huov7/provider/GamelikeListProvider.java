package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GamelikeBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The "猜你喜欢" row for a GamelikeBean. The bean carries no games (and no feed adds one yet), so
 * the row's nested list stays empty; it uses RemdGameListProvider's row.
 */
public class GamelikeListProvider extends ItemViewProvider<GamelikeBean, RemdGameListProvider.ViewHolder> {

    @NonNull
    @Override
    protected RemdGameListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_like_list, parent, false);
        return new RemdGameListProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RemdGameListProvider.ViewHolder holder, @NonNull GamelikeBean item) {
        holder.showGames(GameRecListProvider.gamesOf(null));
    }
}
