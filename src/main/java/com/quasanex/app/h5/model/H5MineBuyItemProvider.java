/*
 * Shows one purchase order record in a list: onCreateViewHolder inflates the item layout and binds
 * its TextViews through ButterKnife, and onBindViewHolder fills each view with a labelled field
 * from the record. The pay time is converted from seconds to a formatted local date.
 */
package com.quasanex.app.h5.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class H5MineBuyItemProvider extends ItemViewProvider<AccountOrderRecordResult.DataBean.ListBean, H5MineBuyItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mine_buy, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, final @NonNull AccountOrderRecordResult.DataBean.ListBean item) {
        holder.tvOrderId.setText("订单号："+item.getOrder_id());
        holder.tvGameName.setText("游戏："+item.getGamename());
        holder.tvGameAccount.setText("小号："+item.getNickname());
        holder.tvGameArea.setText("区服："+item.getServer_name());
        // A new formatter per bind, using the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String payTime="";
        // Pay time is in seconds; zero or negative leaves the time blank. The L suffix makes the
        // multiply long, so 1500000000 becomes 1500000000000 instead of overflowing int.
        if(item.getPay_time()>0) {
            payTime = sdf.format(new Date(item.getPay_time()*1000L));
        }
        holder.tvGamePayTime.setText("支付时间："+payTime);
        // The price is shown exactly as returned, followed by a yuan suffix.
        holder.tvPayMoney.setText("支付金额："+item.getReal_price()+"元");
        holder.tvPayWay.setText("支付方式："+item.getPayway());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_account)
        TextView tvGameAccount;
        @BindView(R.id.tv_game_area)
        TextView tvGameArea;
        @BindView(R.id.tv_game_pay_time)
        TextView tvGamePayTime;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // H5MineBuyItemProvider$ViewHolder_ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
