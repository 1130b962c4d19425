/*
 * Renders one game from a PlayMyGame, with its count from getMem_cnt, a status tag image and a
 * "more" link, using the item_invite_friend layout. bindItem picks the tag image from the status
 * value. The more link opens PlayInviteDetailListActivity for that game's id.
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
import com.quasanex.app.huov7.ui.PlayInviteDetailListActivity;
import com.quasanex.app.huov8.model.play.PlayMyGame;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 游戏已邀请好友
 */
public class PlayInviteFriendViewProvider extends ItemViewProvider<PlayMyGame, PlayInviteFriendViewProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlayMyGame item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected PlayInviteFriendViewProvider.ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_invite_friend, parent, false);
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final PlayMyGame item) {
        holder.tvGameName.setText(item.getGamename());
        // Concatenating with the empty string passes text; handing a bare int to setText would
        // instead be read as a string resource id.
        holder.tvCount.setText("" + item.getMem_cnt());
        // Status 3 and status 2 each select their own image; every other value, including
        // unexpected ones, falls through to the third image.
        if (3 == item.getStatus()) {
            holder.ivTag.setImageResource(R.mipmap.yichoujiang);
        } else if (2 == item.getStatus()) {
            holder.ivTag.setImageResource(R.mipmap.weichoujiang);
        } else {
            holder.ivTag.setImageResource(R.mipmap.weidabiao);
        }
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id is converted to a string by concatenation, and the row's own context
                // starts the detail activity.
                PlayInviteDetailListActivity.start(holder.itemView.getContext(), item.getGameid() + "");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_tag)
        ImageView ivTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
