/*
 * Shows a list of amounts and highlights the one the user picked. The picked amount lives as an
 * Integer tag on the RecyclerView passed in. Each bind compares its MoneySelect's money to that
 * tag to choose selected or plain styling. A tap writes the new amount to the tag, rebinds every
 * row and then tells the GamePayActivity.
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
import com.quasanex.app.huov7.model.MoneySelect;
import com.quasanex.app.huov7.ui.GamePayActivity;

import me.drakeet.multitype.ItemViewProvider;

public class MoneySelectViewProvider extends ItemViewProvider<MoneySelect, MoneySelectViewProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money_text)
        TextView tvMoneyText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared state: its tag holds the selected amount that every bind reads, and its adapter is
     * refreshed on each tap.
     */
    private RecyclerView recyclerView;
    private GamePayActivity activity;

    public MoneySelectViewProvider(RecyclerView recyclerView, GamePayActivity activity) {
        this.recyclerView = recyclerView;
        this.activity = activity;
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoneySelect item) {
        bindMoneySelect(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_money_select, parent, false);
        return new ViewHolder(view);
    }

    protected void bindMoneySelect(@NonNull ViewHolder holder, @NonNull final MoneySelect model) {
        holder.tvMoneyText.setText(model.getContent());
        // the selected amount is kept as the RecyclerView's tag
        int selectMoney= (int)recyclerView.getTag();
        // Example: with tag 50, the row whose getMoney() is 50 gets bg_money_select and blue text,
        // and every other row gets the plain background and black text. Both branches set both
        // values, so a recycled row drops its old styling.
        if(model.getMoney()==selectMoney){
            holder.tvMoneyText.setBackgroundResource(R.mipmap.bg_money_select);
            holder.tvMoneyText.setTextColor(holder.itemView.getResources().getColor(R.color.bg_blue));
        }else{
            holder.tvMoneyText.setBackgroundResource(R.mipmap.bg_money_text_pre);
            holder.tvMoneyText.setTextColor(holder.itemView.getResources().getColor(R.color.text_black));
        }
        // The listener is replaced on every bind, so it always captures the model this holder
        // currently shows.
        holder.tvMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is updated before notifyDataSetChanged so the rebound rows read the new
                // amount. The activity is told last, when the tag already holds the choice.
                recyclerView.setTag(model.getMoney());
                recyclerView.getAdapter().notifyDataSetChanged();
                activity.onMoneySelected();
            }
        });
    }
}
