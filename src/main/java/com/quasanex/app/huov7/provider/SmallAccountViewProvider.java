/*
 * Shows each SmallAccount as a list row with the game icon, game name, account nickname, recycle
 * rate, real charge and recycle price. When a row is created, onCreateViewHolder hands off to
 * inflateViewHolder, and ButterKnife fills the holder's views. When a row is shown,
 * onBindViewHolder hands off to bindAccount. Tapping a row opens SmallAccountRecyclerActivity with
 * the bound account.
 */
package com.quasanex.app.huov7.provider;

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
import com.quasanex.app.huov7.model.SmallAccount;
import com.quasanex.app.huov7.ui.SmallAccountRecyclerActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class SmallAccountViewProvider extends ItemViewProvider<SmallAccount, SmallAccountViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SmallAccount item) {
        bindAccount(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root size attributes take effect.
        View view = inflater.inflate(R.layout.item_small_account, parent, false);
        return new ViewHolder(view);
    }

    protected void bindAccount(@NonNull final ViewHolder holder, @NonNull final SmallAccount account) {
        GlideDisplay.display(holder.ivGameIcon, account.getIcon());
        holder.tvGameName.setText(account.getGame_name());
        holder.tvAccount.setText(account.getNickname());
        // The rate is shown as a percentage rounded to two decimals, so a rate of 0.5 reads
        // "回收比例：50.0%" and 0.53 reads "53.0%".
        holder.tvRecycleCount.setText("回收比例：" + Math.round(account.getRate() * 10000) / 100f + "%");
        // The sum is joined as-is, so its own toString decides the digits, for example
        // "实际充值：100元".
        holder.tvRealCharge.setText("实际充值：" + account.getSum_money() + "元");
        // The amount gets only a "元" suffix and no label, unlike the two fields above.
        holder.tvRecyclePrice.setText(account.getAmount() + "元");
        // The listener is replaced on every bind, so a recycled row opens the account it now shows
        // and not the one it showed before; holder and account are final so the anonymous class
        // can capture them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallAccountRecyclerActivity.start(holder.itemView.getContext(), account);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_recycle_count)
        TextView tvRecycleCount;
        @BindView(R.id.tv_real_charge)
        TextView tvRealCharge;
        @BindView(R.id.tv_recycle_price)
        TextView tvRecyclePrice;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated view, so it must run before any field
            // is read.
            ButterKnife.bind(this, view);
        }
    }
}
