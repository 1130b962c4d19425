/*
 * Shows one registered player as a list row built from item_spread_player. Binding copies the
 * username and game name as text. It also turns the registration time, a string of seconds, into
 * year-month-day hours:minutes text.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SpreadPlayerBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class SpreadPlayerItemProvider extends ItemViewProvider<SpreadPlayerBean.Player, SpreadPlayerItemProvider.ViewHolder> {

    /**
     * One formatter is reused across all binds of this provider and uses the device's default time
     * zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpreadPlayerBean.Player player) {
        bindPlayer(holder, player);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spread_player, parent, false);
        return new ViewHolder(root);
    }

    protected void bindPlayer(@NonNull ViewHolder holder, @NonNull final SpreadPlayerBean.Player player) {
        holder.tvAccount.setText(player.getUsername());
        // registration time is given in seconds
        String timeText = dateFormat.format(new Date(Long.parseLong(player.getReg_time()) * 1000));
        holder.tvTime.setText(timeText);
        holder.tvGame.setText(player.getGamename());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_game)
        TextView tvGame;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View root) {
            super(root);
            // Binding fills tvAccount, tvGame and tvTime before any bind reads them, and throws if
            // the layout lacks one of those ids.
            ButterKnife.bind(this, root);
        }
    }
}
