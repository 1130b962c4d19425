/*
 * Binds the deal section's header from userInfo: the user's nickname, the counts of accounts
 * selling, sold and bought, and whether a phone is bound. Its click areas open account management,
 * the sold list and the purchase list. setUserInfo and setCanManage only store their values, so
 * new values show only on a bind that comes after the call.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;

import me.drakeet.multitype.ItemViewProvider;

public class DealTopViewProvider extends ItemViewProvider<DealTop, DealTopViewProvider.ViewHolder> {

    /**
     * Passed to MySaleOutActivity when the sold area is clicked; it is false until setCanManage is
     * called.
     */
    private boolean canManage;

    public void setCanManage(boolean canManage) {
        this.canManage = canManage;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_deal_top,parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DealTop top) {
        bindTop(holder,top);
    }

    /**
     * While this is null, the text views keep whatever the layout or an earlier bind gave them,
     * but the click listeners are still set.
     */
    UserInfoResultBean userInfo;

    public void setUserInfo(UserInfoResultBean userInfo) {
        this.userInfo = userInfo;
    }

    protected void bindTop(@NonNull final ViewHolder holder, @NonNull DealTop top) {
        final Context mContext = holder.itemView.getContext();

        if(userInfo != null){
            // Counts are concatenated into strings before setText, because an int passed directly
            // would be taken as a string resource id.
            holder.tv_favor.setText("" + userInfo.getSelling());
            holder.tvCountSaleOut.setText("" +userInfo.getSolt());
            holder.tvCountBuy.setText(""+userInfo.getBought());
            holder.tvName.setText(userInfo.getNickname());
            //已经绑定手机号
            if(!TextUtils.isEmpty(userInfo.getMobile())){
                holder.ivBindPhone.setVisibility(View.VISIBLE);
                holder.tvBindMobile.setText("已经绑定手机");
            } else {
                // A null or empty mobile counts as unbound: the phone icon is hidden and the
                // prompt text is shown.
                holder.ivBindPhone.setVisibility(View.GONE);
                holder.tvBindMobile.setText("未绑定手机>>");
            }
        }

        holder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(mContext);
            }
        });

        holder.llSelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sold list with the literal 1 and the current canManage value.
                MySaleOutActivity.start(mContext,1,canManage);
            }
        });


        //我的购买
        holder.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AccountListActivity with "buy", a title and an empty last argument.
                AccountListActivity.start(mContext, "buy", "我的购买", "");
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields from include_deal_top once per holder. ivBindPhone comes
     * from iv_bind, and tv_favor holds the selling count.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_user_info)
        LinearLayout llUserInfo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_bind)
        ImageView ivBindPhone;
        @BindView(R.id.tv_bindMobile)
        TextView tvBindMobile;
        @BindView(R.id.ll_selling)
        LinearLayout llSelling;
        @BindView(R.id.tv_favor)
        TextView tv_favor;
        @BindView(R.id.ll_sellout)
        LinearLayout llSellout;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;
        @BindView(R.id.ll_buy)
        LinearLayout llBuy;
        @BindView(R.id.tv_count_buy)
        TextView tvCountBuy;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
