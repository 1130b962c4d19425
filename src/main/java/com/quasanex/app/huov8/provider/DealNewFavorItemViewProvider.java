/*
 * Shows one favourited account listing as a row and lets the user remove it from favourites.
 * Binding fills the first image, title, description, game name and price. A tap on the row opens
 * GoodsDetailActivity, and ll_cancel sends a cancel-favourite request. That request is an RxVolley
 * POST to deal/account/operation_collect, and on a "200" result its callback calls refresh on the
 * BaseRefreshLayout passed to the constructor.
 */
package com.quasanex.app.huov8.provider;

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
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import me.drakeet.multitype.ItemViewProvider;

public class DealNewFavorItemViewProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, DealNewFavorItemViewProvider.ViewHolder> {

    /**
     * Shared by all rows. After a successful cancel only its refresh is called; no row is removed
     * locally.
     */
    private BaseRefreshLayout refreshLayout;

    public DealNewFavorItemViewProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_deal_favor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean item) {
        final Context context = holder.itemView.getContext();
        // Only the first image is shown. A null or empty list loads the loading icon itself, and
        // for a remote image the same icon stands as placeholder while it loads.
        if(item.getImage()!=null && item.getImage().size()>0) {
            Glide.with(context).load(item.getImage().get(0)).placeholder(R.mipmap.icon_load).into(holder.ivIcon);
        } else{
            Glide.with(context).load(R.mipmap.icon_load).into(holder.ivIcon);
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText(item.getDescription());
        holder.tvGameName.setText(item.getGamename());
        // Prefixed with the yuan sign and otherwise shown as returned, so 88.5 reads "¥88.5".
        holder.tvTotalPrice.setText("¥"+item.getTotal_price());

        // Both listeners are set again on every bind, so a recycled row acts on its current item's
        // id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(context, item.getId());
            }
        });

        holder.ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFavor(v.getContext(), item.getId());
            }
        });
    }

    /**
     * Builds a request from accountId and operation "2", serialises it to JSON and posts it with a
     * loading indicator shown. The outcome arrives later, asynchronously, through the callback
     * below.
     */
    public void cancelFavor(final Context context, int accountId) {
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        // The int id is sent as a string, so 42 becomes "42".
        requestBean.setId(accountId + "");
        requestBean.setOperation("2");//收藏操作 2：取消收藏

        // Gson turns the request into JSON, and HttpParamsBuild wraps it; its authkey is also
        // handed to the callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                handleResult(data);
            }

            @Override
            public void onDataSuccess(ResultBean data, String dataString, String desc) {
                handleResult(data, dataString, desc);
            }

            public void handleResult(final ResultBean resultBean) {

            }

            public void handleResult(final ResultBean resultBean, final String code, String msg) {
                // Only a code of exactly "200" counts as success. Any other code reports failure
                // with msg appended, and the list is not refreshed.
                if("200".equals(code)){
                    T.show(context, "已取消收藏");
                    refreshLayout.refresh();
                } else{
                    T.show(context, "操作失败 "+msg);
                }
            }
            @Override
            public void onFailure(String errorCode, String message) {
                // A request failure reports the message with the same failure prefix and leaves
                // the list as it is.
                T.show(context, "操作失败 "+message);
            }

        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), httpCallbackDecode);

    }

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
