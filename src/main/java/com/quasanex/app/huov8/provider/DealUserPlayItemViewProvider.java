/*
 * Binds one game row in the account-trading lists: the game icon, the game name and a count of
 * accounts on sale or waiting for sale. A tap sends the user to a sale screen or to an account
 * list. The two constructor flags decide the behavior. useGameId chooses which bean fields supply
 * the icon, count and id. saleMode shows the right arrow and sends taps to SaleAccountActivity.
 * waitingSale only changes the count wording and is read at bind time, so rows already on screen
 * change only after they are bound again.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.h5.ui.H5AccountListActivity;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.SaleAccountActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class DealUserPlayItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, DealUserPlayItemViewProvider.ViewHolder> {
    /**
     * When true, ivRight is shown and a tap opens SaleAccountActivity instead of an account list.
     */
    private boolean saleMode = false;
    /**
     * When true, the game_icon, account_cnt and game_id fields are used instead of icon, count and
     * id. Outside sale mode, a tap then opens H5AccountListActivity rather than
     * AccountListActivity.
     */
    private boolean useGameId = false;
    // 为 true 时显示“待售”，否则显示“在售”
    private boolean waitingSale = false;

    /**
     * All three flags stay false: the icon, count and id fields are used, the arrow is hidden and
     * a tap opens AccountListActivity.
     */
    public DealUserPlayItemViewProvider() {
    }

    public DealUserPlayItemViewProvider(boolean saleMode, boolean useGameId) {
        this.saleMode = saleMode;
        this.useGameId = useGameId;
    }

    public void setWaitingSale(boolean waitingSale) {
        this.waitingSale = waitingSale;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_deal_use_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean listBean) {
        final Context context = holder.itemView.getContext();

        // For example, a count of 3 renders as "3个帐号在售", or as "3个帐号待售" when waitingSale is set.
        String countSaleOutFormat = "%s个帐号在售";
        if (waitingSale) {
            countSaleOutFormat = "%s个帐号待售";
        }
        if (useGameId) {
            GlideDisplay.display(holder.ivIcon, FixImageHttpUtil.fixUrl(listBean.getGame_icon()),
                    R.mipmap.icon_load);
            holder.tvCountSaleOut.setText(String.format(countSaleOutFormat, listBean.getAccount_cnt()));
        } else {
            GlideDisplay.display(holder.ivIcon, FixImageHttpUtil.fixUrl(listBean.getIcon()),
                    R.mipmap.icon_load);
            holder.tvCountSaleOut.setText(String.format(countSaleOutFormat, listBean.getCount()));
        }

        holder.tvGameName.setText(listBean.getGamename());
        holder.ivRight.setVisibility(saleMode ? View.VISIBLE : View.GONE);

        // The listener is set again on every bind and captures the bean for this position, so a
        // recycled row never opens the previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gId = listBean.getId(); // 游戏id
                String icon = listBean.getIcon();   // 游戏的icon
                if (useGameId) {
                    gId = listBean.getGame_id();
                    icon = listBean.getGame_icon();
                }
                if (saleMode) {
                    // useGameId is passed along so the sale screen knows which kind of id and icon
                    // it received.
                    SaleAccountActivity.start(context, gId, icon, listBean.getGamename(), useGameId);
                } else {
                    if (useGameId) {
                        // The list screens take the id as a String, hence the concatenation with
                        // "".
                        H5AccountListActivity.start(context, "normal",
                                listBean.getGamename(), gId + "");
                    } else {
                        AccountListActivity.start(context, "normal",
                                listBean.getGamename(), gId + "");
                    }
                }
            }
        });
    }

    /**
     * ButterKnife.bind fills the four annotated fields from item_deal_use_play, so that layout
     * must contain all four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
