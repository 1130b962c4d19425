/*
 * Shows one award record per RecyclerView row: the date it was added, the game name and the prize.
 * onCreateViewHolder inflates item_my_award_record into a ViewHolder whose views ButterKnife
 * fills. onBindViewHolder then casts that holder back and writes the record's fields into the
 * views.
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
import com.quasanex.app.huov8.model.play.AwardRecordData;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 我的奖励记录
 */

public class PlayMyAwardRecordViewProvider extends ItemViewProvider<AwardRecordData.AwardRecord, RecyclerView.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull AwardRecordData.AwardRecord item) {
        // The cast holds because onCreateViewHolder only ever returns this provider's ViewHolder.
        bindRecord((ViewHolder)holder,item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createRecordViewHolder(inflater,parent);
    }



    @NonNull
    protected ViewHolder createRecordViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View root = inflater.inflate(R.layout.item_my_award_record, parent, false);
        return new ViewHolder(root);
    }

    protected void bindRecord(@NonNull ViewHolder holder, @NonNull AwardRecordData.AwardRecord item) {
        // Only the date step is guarded, so a failure there leaves the old time text but still
        // sets the name and prize.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // add_time is in seconds and Date wants milliseconds. For example, 1,500,000,000
            // becomes 1,500,000,000,000, and the long literal keeps the multiply in long
            // arithmetic.
            String date = sdf.format(new Date(1000L * item.getAdd_time()));
            holder.tvTime.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvName.setText(item.getGamename());
        holder.tvCouponName.setText(item.getPrize());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView; each must exist in the layout or
            // binding throws.
            ButterKnife.bind(this,itemView);
        }
    }


}
