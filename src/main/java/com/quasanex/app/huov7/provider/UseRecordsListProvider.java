/*
 * Fills the received-record row layout with a used record: its name, use time, amount, count and
 * remainder. Tapping the check text opens RedenvelopeInfoActivity for that item.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.View;

import com.quasanex.app.huov7.model.RedenvelopeBean;
import com.quasanex.app.huov7.ui.RedenvelopeInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Used-record rows (user/use_rate_voucher/list): the received-record row of
 * ReceivingRecordsListProvider with the labels of a use.
 */
public class UseRecordsListProvider extends ReceivingRecordsListProvider {

    @Override
    protected void bindRecord(@NonNull final ViewHolder holder, @NonNull final RedenvelopeBean.ListBean item) {
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item. Each bind of a recycled holder sets a
                // new listener, so a tap opens the row's current record.
                RedenvelopeInfoActivity.start(holder.itemView.getContext(), item);
            }
        });
        // A new formatter is made for each bind, and it uses the device's default time zone. A
        // create_time that is not numeric makes parseLong throw, and the bind fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.tvAmount.setText(item.getName());
        // create_time is in seconds, as in the received records.
        holder.tvTime.setText("使用时间：" + sdf.format(new Date(Long.parseLong(item.getCreate_time()) * 1000)));
        holder.tvReceivingAmount.setText("使用金额：" + item.getMoney());
        holder.tvReceivingCount.setText("使用数量：" + item.getCount());
        holder.tvReceivingRemain.setText("剩余数量：" + item.getRemain());
    }
}
