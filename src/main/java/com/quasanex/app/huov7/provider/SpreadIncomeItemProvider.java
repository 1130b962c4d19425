/*
 * Shows one income record as a list row. The list adapter asks this provider to inflate
 * item_spread_income into a holder, then to fill that holder from an income bean. Four bean fields
 * are copied as plain text and the pay amount gets a yuan-sign prefix. The pay time arrives as a
 * string of seconds and is shown as year-month-day hours:minutes.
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
import com.quasanex.app.huov7.model.SpreadIncomeBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class SpreadIncomeItemProvider extends ItemViewProvider<SpreadIncomeBean.Income, SpreadIncomeItemProvider.ViewHolder> {

    /**
     * A single formatter serves every bind this provider performs, and it formats in the device's
     * default time zone and locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpreadIncomeBean.Income income) {
        bindIncome(holder, income);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spread_income, parent, false);
        return new ViewHolder(root);
    }

    protected void bindIncome(@NonNull ViewHolder holder, @NonNull final SpreadIncomeBean.Income income) {
        holder.tvAccount.setText(income.getUsername());
        holder.tvIncomeAmount.setText(income.getIncome_amount());
        holder.tvGame.setText(income.getGamename());
        holder.tvOrder.setText(income.getOrder_id());
        // The amount is joined as text, not reformatted: "12.5" shows as ¥12.5.
        holder.tvAmount.setText("¥" + income.getPay_amount());
        // pay time is given in seconds
        String timeText = dateFormat.format(new Date(Long.parseLong(income.getPay_time()) * 1000));
        holder.tvTime.setText(timeText);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_income_amount)
        TextView tvIncomeAmount;
        @BindView(R.id.tv_game)
        TextView tvGame;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View root) {
            super(root);
            // Binding fills the @BindView fields through the matching binding class, which throws
            // if any of the six ids is missing from the row.
            ButterKnife.bind(this, root);
        }
    }
}
