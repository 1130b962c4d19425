/*
 * Shows one game as a row in a multi-type RecyclerView list. The row is inflated from
 * item_deal_use_play, and ButterKnife binds its views in the holder. Each bind fills the icon, the
 * name and the count of accounts on sale, then wires a click that opens AccountListActivity for
 * that game. onCreateViewHolder and onBindViewHolder only forward to createViewHolder and
 * bindGame, which are protected so a subclass can swap the layout or the binding.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class AccountGameViewProvider extends ItemViewProvider<GameBean, AccountGameViewProvider.ViewHolder> {

    //右侧小图标是否显示
    private boolean rightIconVisible = false;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, because RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_deal_use_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean item) {
        bindGame(holder, item);
    }

    protected void bindGame(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // The count goes in through %s, so a count of 12 reads "12个帐号在售".
        holder.tvCountSaleOut.setText(String.format("%s个帐号在售", game.getCount()));

        holder.ivRight.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind, so a recycled row opens the game it shows now
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id becomes a string by concatenation with "", so id 305 is passed as
                // "305", together with the mode "normal".
                AccountListActivity.start(context, "normal", game.getGamename(), "" + game.getGameid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
