/*
 * Renders one selectable game from a PlayMyGame in the item_my_invite_game layout, showing its
 * icon and name. Taps are reported by adapter position to the OnItemClickListener given at
 * construction. The highlight comes from the static ChoiceMyInviteGameDialog.selectedPosition,
 * which is compared against each row's position during bind.
 */
package com.quasanex.app.huov8.provider.play;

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
import com.quasanex.app.huov7.ui.dialog.ChoiceMyInviteGameDialog;
import com.quasanex.app.huov8.model.play.PlayMyGame;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 邀请我的游戏
 */
public class PlayItemMyInviteGameViewProvider extends ItemViewProvider<PlayMyGame
        , PlayItemMyInviteGameViewProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlayMyGame item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * May be null, in which case row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public PlayItemMyInviteGameViewProvider(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    protected PlayItemMyInviteGameViewProvider.ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_invite_game, parent, false);
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull PlayMyGame item) {
        GlideDisplay.display(holder.ivGameIcon, item.getIcon());
        holder.tvName.setText(item.getGamename());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, not captured at bind, so it follows
                    // moves since binding; it can be RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // The highlight is chosen only while binding, so changing selectedPosition does not redraw
        // rows until the adapter rebinds them, for example after notifyDataSetChanged.
        holder.itemView.setBackgroundResource(ChoiceMyInviteGameDialog.selectedPosition == holder.getAdapterPosition()
                ? R.drawable.shape_select_my_invate_bg : R.drawable.shape_unselect_my_invate_bg);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which the caller maps back to its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
