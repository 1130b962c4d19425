/*
 * Shows one goods entry from a sale list. Depending on the item's status and this provider's
 * settings, it also offers edit and cancel-sale actions. The constructors fix whether the menu
 * area shows, and may also set a mode that gates the action buttons, a refresh layout used after a
 * cancel, or an EventBus flag that changes where a row tap goes. onBindViewHolder loads the first
 * image, fills texts and price, sets button visibility from mode and status, and wires the edit
 * and cancel listeners. It writes the status label last.
 */
package com.quasanex.app.h5.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5GoodsDetailEvent;
import com.quasanex.app.h5.model.H5ShopAccountDetailBean;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.ui.H5ChoiceSaleAccountActivity;
import com.quasanex.app.h5.ui.H5GoodsDetailActivity;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class H5DealNewSaleItemViewProvider extends ItemViewProvider<H5ShopListBean.DataBean.ListBean, H5DealNewSaleItemViewProvider.ViewHolder> {
    /**
     * The one- and two-argument constructors leave this at 0, so status-based buttons appear for
     * them. Any value other than 0 or 1 hides both the edit and cancel buttons.
     */
    private int mode;
    /**
     * Only the three-argument constructor sets this. The cancel listener calls refresh() on it
     * after a successful request.
     */
    private BaseRefreshLayout refreshLayout;
    private boolean showMenu;
    /**
     * When true, a row tap posts an H5GoodsDetailEvent for some subscriber instead of starting the
     * detail activity directly.
     */
    private boolean useEventBus;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sale_out, parent, false);
        return new ViewHolder(root);
    }

    public H5DealNewSaleItemViewProvider(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public H5DealNewSaleItemViewProvider(boolean showMenu, int mode, BaseRefreshLayout refreshLayout) {
        this.showMenu = showMenu;
        this.mode=mode;
        this.refreshLayout=refreshLayout;
    }

    public H5DealNewSaleItemViewProvider(boolean showMenu,boolean useEventBus) {
        this.showMenu = showMenu;
        this.useEventBus = useEventBus;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final H5ShopListBean.DataBean.ListBean item) {
        final Context context = holder.itemView.getContext();
        //加载图片
        if (item.getImage() != null && item.getImage().size() > 0) {
            // The first image URL goes through FixImageHttpUtil.fixUrl before Glide loads it. A
            // null or empty image list falls back to the placeholder drawable.
            Glide.with(context)
                    .load(FixImageHttpUtil.fixUrl(item.getImage().get(0)))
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
        holder.tvTotalPrice.setText("¥" + item.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useEventBus) {
                    EventBus.getDefault().post(new H5GoodsDetailEvent(item.getGoods_id()));
                } else {
                    H5GoodsDetailActivity.start(context, item.getGoods_id(), true);
                }
            }
        });
        // Status decides the buttons: 1 shows only cancel, 2 shows edit and cancel, 5 shows only
        // edit, and any other status shows neither. For example, mode 0 with status 2 shows both,
        // while mode 2 hides both whatever the status is. Every branch sets both views, so
        // recycled holders never keep a stale visibility.
        if (mode == 0 || mode == 1) {
            int status = item.getStatus();
            switch (status) {
                case 1: {
                    holder.llEdit.setVisibility(View.GONE);
                    holder.llCancel.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    holder.llEdit.setVisibility(View.VISIBLE);
                    holder.llCancel.setVisibility(View.VISIBLE);
                    break;
                }
                case 5: {
                    holder.llEdit.setVisibility(View.VISIBLE);
                    holder.llCancel.setVisibility(View.GONE);
                    break;
                }
                default:
                    holder.llEdit.setVisibility(View.GONE);
                    holder.llCancel.setVisibility(View.GONE);
                    break;
            }
        }
        else {
            holder.llEdit.setVisibility(View.GONE);
            holder.llCancel.setVisibility(View.GONE);
        }
        // Applied on every bind so recycled rows follow this provider's setting.
        holder.llMenu.setVisibility(showMenu? View.VISIBLE : View.GONE);
        //调用编辑页面
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5ChoiceSaleAccountActivity.startEdit(context, item);
            }
        });
        //取消出售
        holder.llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts goods_id to account/goods/cancel. Any success callback shows "已取消出售" and
                // calls refreshLayout.refresh() without inspecting the returned data.
                HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
                params.put("goods_id", item.getGoods_id());
                // Here this is the anonymous click listener, not the provider, so the request is
                // tied to that listener object.
                NetRequest.request(this)
                        .setParams(params)
                        .execute(AppApi.getH5Url("account/goods/cancel"), new HttpJsonCallBackDialog<H5ShopAccountDetailBean>() {
                            @Override
                            public void onDataSuccess(H5ShopAccountDetailBean data) {
                                handleResult(data);
                            }
                            public void handleResult(H5ShopAccountDetailBean data) {
                                T.show(context, "已取消出售");
                                refreshLayout.refresh();
                            }
                        });
            }
        });
        //设置状态信息
        setStatusText((TextView) holder.itemView.findViewById(R.id.tv_status), item.getStatus());
    }
    /**
     * Maps status codes 1 to 5 to labels, for example 3 gives "已下架". Any other code yields an
     * empty string, which also clears a label left over from a recycled row.
     */
    private void setStatusText(TextView tv, int status){
        String statusStr = "";
        if(1==status){
            statusStr="审核中";
        }else if(2 == status){
            statusStr="已上架";
        }else if(3 == status){
            statusStr="已下架";
        }else if(4 == status){
            statusStr="已出售";
        }else if(5 == status){
            statusStr="审核失败";
        }
        tv.setText(statusStr);
    }
    /**
     * ButterKnife.bind in the constructor assigns these package-visible fields through the
     * generated binding class once per inflated row.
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
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.ll_cancel)
        LinearLayout llCancel;
        @BindView(R.id.ll_menu)
        LinearLayout llMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
