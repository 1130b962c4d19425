/*
 * Shows one sub-account recycle record: the game, actual top-up, price, nickname, recycle ratio as
 * a whole percent, time and outcome. When the back status is 2, it also shows a button that opens
 * a web payment page to redeem that record by its id.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SmallAccount;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;

import me.drakeet.multitype.ItemViewProvider;

public class ItemSmallAccountRecordViewProvider extends ItemViewProvider<SmallAccount, ItemSmallAccountRecordViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_small_account_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final SmallAccount account) {
        holder.tvAccount.setText(account.getGame_name());
        holder.tvRealCharge.setText("实际充值：" + account.getSum_money() + "元");
        // The amount arrives as a string and is printed as a double, so "30" shows as 30.0元, and a
        // non-numeric amount throws NumberFormatException during binding.
        holder.tvPrice.setText(Double.parseDouble(account.getAmount()) +"元");
        holder.tvGameName.setText("小号昵称：" + account.getNickname());
        // The rate goes through BigDecimal from its string form, so no binary rounding creeps in.
        // Moving the point two places turns 0.35 into 35, and intValue truncates, so 0.355 also
        // gives 35.
        int recycleCount = new BigDecimal(String.valueOf(account.getRate())).movePointRight(2).intValue();
        String percent = recycleCount + "%";
        holder.tvRecycleCount.setText("回收比例：" + percent);
        holder.tvTime.setText(account.getCreate_time());
        // Only status 2 counts as success; every other value shows failure.
        String recycleStatue = (2 == account.getStatus()) ? "成功" : "失败";
        holder.tvRecycleStatus.setText(recycleStatue);
        holder.tvReBack.setVisibility((2 == account.getBack_status()) ? View.VISIBLE : View.GONE);
        // The listener is attached even while the button is hidden, and it uses the account
        // captured at this bind.
        holder.tvReBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChargeActivityForWap.start(holder.itemView.getContext(), AppApi.getUrl("recycle/payback"), "赎回小号", account.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_recycle_count)
        TextView tvRecycleCount;
        @BindView(R.id.tv_recycle_statue)
        TextView tvRecycleStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_real_charge)
        TextView tvRealCharge;
        @BindView(R.id.tv_reback)
        TextView tvReBack;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
