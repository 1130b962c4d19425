/*
 * Shows one favorited goods entry in a multitype list and lets the user open it or remove it from
 * favorites. onCreateViewHolder inflates the item layout, and the ViewHolder fills its fields
 * through ButterKnife. onBindViewHolder writes the image, texts and price from a ListBean and
 * replaces both click listeners. A row tap opens the goods detail screen. A tap on the cancel area
 * runs cancelFavorite, which posts to the server and, on a non-null reply, reloads the list
 * through the refresh layout given to the constructor.
 */
package com.quasanex.app.h5.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.ui.H5GoodsDetailActivity;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import me.drakeet.multitype.ItemViewProvider;

public class H5DealNewFavorItemViewProvider extends ItemViewProvider<H5ShopListBean.DataBean.ListBean, H5DealNewFavorItemViewProvider.ViewHolder> {
    private BaseRefreshLayout refreshLayout;

    /**
     * The refresh layout is kept so its refresh() can be called after a cancel succeeds.
     */
    public H5DealNewFavorItemViewProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself. Passing parent
        // still lets the layout params from the XML apply.
        View root = inflater.inflate(R.layout.item_deal_favor, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final H5ShopListBean.DataBean.ListBean item) {
        final Context context = holder.itemView.getContext();
        //加载图片
        if (item.getImage() != null && item.getImage().size() > 0) {
            Glide.with(context)
                    .load(item.getImage().get(0))
                    .placeholder(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText(item.getDescription());
        holder.tvGameName.setText(item.getGamename());
        // The raw price gets a yuan sign in front. For example, a price of 30 is shown as "¥30".
        holder.tvTotalPrice.setText("¥" + item.getPrice());
        // Listeners are set again on every bind, so a recycled holder always acts on its current
        // item rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5GoodsDetailActivity.start(context, item.getGoods_id(), true);

            }
        });
        holder.ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the tapped view's context. It comes from the same item view as the captured
                // context.
                cancelFavorite(v.getContext(), item.getGoods_id());
            }
        });

    }


    /**
     * Sends goods_id with is_like "1" to user/goods/like on top of the common params. A non-null
     * response shows "已取消收藏" and calls refreshLayout.refresh(). A null response only shows "操作失败".
     */
    public void cancelFavorite(final Context context, int goodsId) {

        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("goods_id", goodsId);
        params.put("is_like", "1");
        // request(this) passes the provider itself. While the request runs a progress dialog is
        // shown, and failures show no automatic error toast.
        NetRequest.request(this)
                .setParams(params)
                .setShowErrorToast(false)
                .setShowDialog(true)
                .execute(AppApi.getH5Url("user/goods/like"), new HttpJsonCallBackDialog<H5ShopListBean>() {
                    @Override
                    public void onDataSuccess(H5ShopListBean data) {
                        handleResult(data);
                    }

                    public void handleResult(H5ShopListBean data) {
                        // A null body counts as failure, so the list is only refreshed when the
                        // server returned data.
                        if (data != null) {
                            T.show(context, "已取消收藏");
                            refreshLayout.refresh();
                        } else {
                            T.show(context, "操作失败");
                        }
                    }
                });
    }

    /**
     * Fields are package-visible so that the generated binding class can assign them.
     * ButterKnife.bind in the constructor fills them once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.fl_edit)
        FrameLayout flEdit;
        @BindView(R.id.ll_cancel)
        LinearLayout ll_cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
