/*
 * Shows each VIP coin purchase record as one row of a multitype list. onCreateViewHolder inflates
 * item_vip_buy_record, and the ViewHolder binds its four text views through ButterKnife.
 * onBindViewHolder then writes the record's text into those views on every bind, including binds
 * of recycled rows.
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
import com.quasanex.app.huov7.model.VipPtbPayRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 会员币购买记录: coins bought, amount paid, order number and time.
 */
public class VipBuyRecordViewProvider extends ItemViewProvider<VipPtbPayRecordBean.ListBean, VipBuyRecordViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent supplies the layout params, but attachToRoot is false because the
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_vip_buy_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VipPtbPayRecordBean.ListBean item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // For example, ptb_cnt 100 shows as 购买100会员币. The money value is put after ¥ exactly as
        // its getter returns it, with no number formatting.
        holder.tvPtbCnt.setText("购买" + item.getPtb_cnt() + "会员币");
        holder.tvMoney.setText("¥" + item.getMoney());
        holder.tvOrderId.setText("订单号：" + item.getOrder_id());
        // create_time is in seconds.
        holder.tvTime.setText("购买时间：" + sdf.format(new Date(Long.parseLong(item.getCreate_time()) * 1000)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ptb_cnt)
        TextView tvPtbCnt;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // VipBuyRecordViewProvider$ViewHolder_ViewBinding; a missing view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
