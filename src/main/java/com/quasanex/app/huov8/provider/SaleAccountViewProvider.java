/*
 * Renders one sub-account row with its nickname and the amount charged, and opens a sell-account
 * choice screen when the row is tapped. The useSumMoney flag, fixed at construction, decides both
 * which amount is shown and which screen opens. sourceTag is forwarded unchanged to either screen.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.h5.ui.H5ChoiceSaleAccountActivity;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;

import me.drakeet.multitype.ItemViewProvider;

public class SaleAccountViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, SaleAccountViewProvider.ViewHolder> {


    /**
     * Forwarded as sourceTag + "", so a null tag reaches the next screen as the text "null".
     */
    private String sourceTag;
    private boolean useSumMoney;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_id)
        TextView tvAccountId;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_sale_account, parent, false);
        return new ViewHolder(view);
    }

    // useSumMoney 为 true 时显示 sum_money 并进入 H5 选择页，否则显示 charge
    public SaleAccountViewProvider(String sourceTag, boolean useSumMoney) {
        this.sourceTag = sourceTag;
        this.useSumMoney = useSumMoney;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyAccountBean.DataBean.ListBean account) {
        bindAccount(holder, account);
    }


    protected void bindAccount(@NonNull ViewHolder holder, @NonNull final MyAccountBean.DataBean.ListBean account) {
        final Context context = holder.itemView.getContext();
        holder.tvAccountId.setText("小号昵称: " + account.getNickname());
        if(useSumMoney){
            // The amount fills %s; for example, a sum_money of 30 gives "（已充值30元）".
            holder.tvRecharge.setText(String.format("（已充值%s元）", account.getSum_money()));
        }else{
            holder.tvRecharge.setText(String.format("（已充值%s元）",account.getCharge()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(useSumMoney){
                    // This path passes only the tag and the member id. The server name is used
                    // only by the other branch.
                    H5ChoiceSaleAccountActivity.start(context, sourceTag+"",  account.getMg_mem_id()+"");
                }else{
                    // The server name comes from roleInfo when present, otherwise an empty string
                    // is passed.
                    ChoiceSaleAccountActivity.startForMember(context, sourceTag+"",  account.getMg_mem_id()+"", account.getRoleInfo() == null ? "" : account.getRoleInfo().getServername());
                }

            }
        });
    }

}
