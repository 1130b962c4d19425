/*
 * Shows one receiving record per list row with its name, time, money, count and remaining amount,
 * plus a check button. onCreateViewHolder inflates the row layout into a ButterKnife-bound
 * ViewHolder. onBindViewHolder sends each item to bindRecord, which fills the texts and wires the
 * button to open RedenvelopeInfoActivity for that record.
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
import com.quasanex.app.huov7.model.RedenvelopeBean;
import com.quasanex.app.huov7.ui.RedenvelopeInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

//领取记录
public class ReceivingRecordsListProvider extends ItemViewProvider<RedenvelopeBean.ListBean,ReceivingRecordsListProvider.ViewHolder> {



    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RedenvelopeBean.ListBean item) {
        bindRecord(holder,item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_receiving_record_list_item, parent, false);
        return new ViewHolder(root);
    }

    protected void bindRecord(@NonNull ViewHolder holder, @NonNull RedenvelopeBean.ListBean item) {
        // A new listener is set on every bind and replaces the one from the previous item. A
        // recycled row therefore opens the record it currently shows.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedenvelopeInfoActivity.start(holder.itemView.getContext(),item);
            }
        });

        // The formatter is built per bind with the default locale and time zone, so the shown time
        // follows the device setting.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // tvAmount is given the record's name, not a money value.
        holder.tvAmount.setText(item.getName());
        // create_time is read as seconds and multiplied into milliseconds, for example
        // "1500000000" becomes 1500000000000 ms. A null or non-numeric value throws
        // NumberFormatException during the bind.
        holder.tvTime.setText("领取时间："+sdf.format(new Date(Long.parseLong(item.getCreate_time())*1000)));
        holder.tvReceivingAmount.setText("领取金额："+item.getMoney());
        holder. tvReceivingCount.setText("领取数量："+item.getCount());
        holder. tvReceivingRemain.setText("剩余数量："+item.getRemain());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_receiving_amount)
        TextView tvReceivingAmount;
        @BindView(R.id.tv_receiving_count)
        TextView tvReceivingCount;
        @BindView(R.id.tv_receiving_remain)
        TextView tvReceivingRemain;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
