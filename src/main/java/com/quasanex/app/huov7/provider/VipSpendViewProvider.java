/*
 * Shows each VIP coin spending record as one row of a multitype list. onCreateViewHolder inflates
 * item_vip_spend_record, and the ViewHolder binds its three text views through ButterKnife.
 * onBindViewHolder writes the game name, the spent coins and the time on every bind.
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
import com.quasanex.app.huov7.model.VipPtbSpendRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 会员币消费记录: the game, coins spent and time.
 */
public class VipSpendViewProvider extends ItemViewProvider<VipPtbSpendRecordBean.ListBean, VipSpendViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only gives layout params, and the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_vip_spend_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VipPtbSpendRecordBean.ListBean item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.tvGameName.setText(item.getGamename());
        // Spending is shown by putting a minus sign before the count, so ptb_cnt 30 gives -30会员币.
        holder.tvPtbCnt.setText("-" + item.getPtb_cnt() + "会员币");
        // create_time is in seconds.
        holder.tvTime.setText("消费时间：" + sdf.format(new Date(Long.parseLong(item.getCreate_time()) * 1000)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_ptb_cnt)
        TextView tvPtbCnt;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through
            // VipSpendViewProvider$ViewHolder_ViewBinding; a missing view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
