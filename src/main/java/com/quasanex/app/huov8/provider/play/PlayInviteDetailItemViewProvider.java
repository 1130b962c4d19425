/*
 * Renders one invited-friend record from a PlayInviteBean, using the item_invite_detail layout.
 * Binding delegates to bindItem. That method sets the game name and username, then formats the
 * registration timestamp as text.
 */
package com.quasanex.app.huov8.provider.play;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.PlayInviteBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 游戏已邀请好友
 */
public class PlayInviteDetailItemViewProvider extends ItemViewProvider<PlayInviteBean, PlayInviteDetailItemViewProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlayInviteBean item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected PlayInviteDetailItemViewProvider.ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_invite_detail, parent, false);
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull PlayInviteBean item) {
        holder.tvName.setText(item.getGamename());
        holder.tvAccount.setText(item.getUsername());
        try {
            // A new formatter is built on each bind; it uses the device's default locale and time
            // zone, so the same timestamp can print differently across devices.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // reg_time is treated as seconds and scaled by 1000L to the milliseconds Date expects;
            // the long literal keeps a value such as 1500000000 from overflowing int during the
            // multiply.
            String date = dateFormat.format(new Date(item.getReg_time() * 1000L));
            holder.tvTime.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_account)
        TextView tvAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
