/*
 * Shows one purchase order as seven labeled lines: order id, game, sub-account nickname, server,
 * pay time, total price in yuan and payment method. Each value is appended to its label as-is.
 * Only the pay time goes through a check and formatting.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ShopListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class MineBuyItemProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, MineBuyItemProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mine_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean listBean) {
        holder.tvOrderId.setText("订单号：" + listBean.getOrder_id()); // 订单号
        holder.tvGameName.setText("游戏：" + listBean.getGamename());  // 游戏
        holder.tvGameAccount.setText("小号：" + listBean.getNickname());  // 小号
        holder.tvGameArea.setText("区服：" + listBean.getServername()); // 区服
        // A new formatter is built on every bind, with minute precision in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = "";
        // A pay_time of 0 or less leaves the text as the bare label "支付时间：". Otherwise the seconds
        // are turned into milliseconds and formatted.
        if (listBean.getPay_time() > 0) {
            date = sdf.format(new Date(listBean.getPay_time() * 1000));
        }
        holder.tvGamePayTime.setText("支付时间：" + date);      // 支付时间
        // For example, a total_price of 6 renders as "支付金额：6元". The value is concatenated without
        // any formatting.
        holder.tvPayMoney.setText("支付金额：" + listBean.getTotal_price() + "元");  // 支付金额
        holder.tvPayWay.setText("支付方式：" + listBean.getPayway());         // 支付方式
    }

    /**
     * ButterKnife binds all seven TextViews from item_mine_buy, so the layout must contain each
     * id.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
