/*
 * Binds one account-for-sale entry into a list row. It loads the entry's first image with Glide,
 * fills in the title, description, game name, price and a status label, and uses mode and the
 * entry's status to decide whether the edit and cancel buttons show. Clicking the row opens the
 * goods detail, either by an EventBus post or by starting GoodsDetailActivity. Edit fetches the
 * account's details from the server and, on code "200", hands them to the edit screen. Cancel
 * posts the id to the cancel endpoint and, on success, reloads the list through the optional
 * refreshLayout.
 */
package com.quasanex.app.huov8.provider;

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
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.CancelSellRequstBean;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleItemViewProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, DealNewSaleItemViewProvider.ViewHolder> {

    /**
     * Read on every bind to show or hide llMenu, independent of mode and status.
     */
    private boolean showMenu;
    /**
     * True only through the two-boolean constructor. When it is true, row clicks post a
     * GoodsDetailEvent instead of opening GoodsDetailActivity.
     */
    private boolean useEventBus;
    /**
     * Stays 0 unless the three-argument constructor sets it. Only 0 and 1 let the edit and cancel
     * buttons appear.
     */
    private int mode;
    /**
     * Only the three-argument constructor sets this. The cancel success path calls refresh() on
     * it when it is set and not yet released.
     */
    private BaseRefreshLayout refreshLayout;

    /**
     * Leaves mode at 0, useEventBus false and refreshLayout null. The buttons then follow status,
     * and a successful cancel shows its message without reloading.
     */
    public DealNewSaleItemViewProvider(boolean showMenu){
        this.showMenu = showMenu;
    }

    public DealNewSaleItemViewProvider(boolean showMenu,int mode,BaseRefreshLayout refreshLayout){
        this.showMenu = showMenu;
        this.mode = mode;
        this.refreshLayout = refreshLayout;
    }

    public DealNewSaleItemViewProvider(boolean showMenu,boolean useEventBus){
        this.showMenu = showMenu;
        this.useEventBus = useEventBus;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_sale_out,parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean listBean) {
        bindItem(holder,listBean);
    }

    /**
     * Runs on every bind of a possibly recycled holder, so each view and listener is set again
     * here. setOnClickListener replaces the previous row's listener, and the listeners capture the
     * final listBean.
     */
    protected void bindItem(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean listBean) {
        final Context mContext = holder.itemView.getContext();
        // Only the first image is shown. With a null or empty list, the placeholder is loaded as
        // the image itself, which also replaces whatever a recycled holder was showing.
        if(listBean.getImage() != null && listBean.getImage().size() > 0){
            Glide.with(mContext)
                    .load(listBean.getImage().get(0))
                    .placeholder(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        }

        holder.tvTitle.setText(listBean.getTitle());
        holder.tvDescription.setText(listBean.getDescription());
        holder.tvGameName.setText(listBean.getGamename());
        // The price is appended as returned, with a yen sign in front: a total price of 99.00
        // shows as ¥99.00.
        holder.tvTotalPrice.setText("¥"+listBean.getTotal_price());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useEventBus){
                    EventBus.getDefault().post(new GoodsDetailEvent(listBean.getId()));
                }else{
                    GoodsDetailActivity.start(mContext,listBean.getId());
                }

            }
        });

        // Worked cases when mode is 0 or 1: status 1 shows cancel only, status 2 shows both edit
        // and cancel, status 5 shows edit only, and 3, 4 or any other value hides both. Any other
        // mode hides both buttons whatever the status.
        if (mode != 0 && mode != 1){
            holder.llEdit.setVisibility(View.GONE);
            holder.llCancel.setVisibility(View.GONE);
        }else{
            switch (listBean.getStatus()){
                case 1:
                case 2:
                case 5:
                    if(1 != listBean.getStatus()){
                        holder.llEdit.setVisibility(View.VISIBLE);
                    } else {
                        holder.llEdit.setVisibility(View.GONE);
                    }
                    if(2 == listBean.getStatus() || 1 == listBean.getStatus()){
                        holder.llCancel.setVisibility(View.VISIBLE);
                    } else {
                        holder.llCancel.setVisibility(View.GONE);
                    }
                    break;
                default:
                    holder.llEdit.setVisibility(View.GONE);
                    holder.llCancel.setVisibility(View.GONE);
                    break;
            }
        }
        holder.llMenu.setVisibility(showMenu?View.VISIBLE:View.GONE);

        // Edit asks the server for the account's details by id. A code of "200" passes them to
        // ChoiceSaleAccountActivity.startForEdit, any other code does nothing, and a request
        // failure shows the failure toast with the error text.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HttpParams httpParams = AppApi.getHttpParams("deal/account/read");
                httpParams.put("id",listBean.getId());
                NetRequest.request(this)
                        .setParams(httpParams)
                        .execute(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                            @Override
                            public void onDataSuccess(ShopAccountDetailBean data) {
                                showAccount(data);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String showMsg) {
                                com.liang530.log.T.show(mContext,"操作失败 "+strMsg);
                            }

                            public void showAccount(ShopAccountDetailBean bean){
                                // Numeric ids are turned into strings by concatenation, the total
                                // price is parsed into a float, and the image list is cast to
                                // ArrayList for the call below.
                                if("200".equals(bean.getCode())){
                                    ChoiceSaleAccountActivity.startForEdit(
                                            mContext,
                                            1,
                                            bean.getData().getMg_mem_id(),
                                            bean.getData().getId(),
                                            ""+bean.getData().getGameid(),
                                            bean.getData().getGamename(),
                                            ""+bean.getData().getMem_id(),
                                            bean.getData().getNickname(),
                                            bean.getData().getServername(),
                                            Float.parseFloat(bean.getData().getTotal_price()),
                                            bean.getData().getTitle(),
                                            bean.getData().getDescription(),
                                            (ArrayList<String>) bean.getData().getImage()
                                    );
                                }
                            }
                });
            }
        });

        // Cancel sends the id in a JSON body. HttpParamsBuild is made from that body; its auth key
        // goes to the callback and its params go to the post, so both come from the same instance.
        holder.llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CancelSellRequstBean requstBean = new CancelSellRequstBean();
                // The id is sent as a string; concatenation turns a numeric id such as 42 into
                // "42".
                requstBean.setId(""+listBean.getId());

                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));

                HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext,httpParamsBuild.getAuthkey()) {

                    @Override
                    public void onDataSuccess(ResultBean obj) {
                        onCancelSuccess(obj);
                    }

                    @Override
                    public void onDataSuccess(ResultBean obj, String code, String showMsg) {
                        onCancelResult(obj,code,showMsg);
                    }

                    public void onCancelSuccess(ResultBean data){

                    }

                    public void onCancelResult(ResultBean bean, String code, String showMsg){
                        // On "200" the list reloads through refreshLayout when one is set. Other codes and
                        // transport failures both show "操作失败" followed by the server message.
                        if("200".equals(code)){
                            com.liang530.log.T.show(mContext,"已取消出售");
                            if (refreshLayout != null) {
                                refreshLayout.refresh();
                            }
                        }else{
                            com.liang530.log.T.show(mContext,"操作失败 "+showMsg);
                        }
                    }

                    @Override
                    public void onFailure(String code, String showMsg) {
                        com.liang530.log.T.show(mContext,"操作失败 "+showMsg);
                    }
                };

                callback.setShowTs(true);
                callback.setLoadingCancel(false);
                callback.setShowLoading(true);

                RxVolley.post(AppApi.getUrl("deal/account/cancel"),httpParamsBuild.getHttpParams(), callback);
            }
        });

        // The status label is looked up from the row and set again on each bind, so a recycled row
        // never keeps an earlier label.
        TextView tvStatus = (TextView) holder.itemView.findViewById(R.id.tv_status);
        setStatusText(tvStatus,listBean.getStatus());

    }

    /**
     * Statuses 1 to 5 each have their own label. Any other value, such as 0 or 6, sets empty text
     * rather than leaving the previous row's text in place.
     */
    private void setStatusText(TextView tvStatus, int status) {
        String txt = "";
        if (1 == status){
            txt = "审核中";
        }else if (2 == status){
            txt = "已上架";
        }else if (3 == status){
            txt = "已下架";
        }else if (4 == status){
            txt = "已出售";
        }else if (5 == status){
            txt = "审核失败";
        }
        tvStatus.setText(txt);
    }

    /**
     * Clears the refreshLayout reference so this provider no longer holds the layout. The cancel
     * success path then skips the reload.
     */
    public void releaseRefreshLayout(){
        this.refreshLayout = null;
    }

    /**
     * The fields are package-private so that ButterKnife.bind in the constructor can assign them.
     * They are filled once per holder and reused across binds.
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
            ButterKnife.bind(this,itemView);
        }
    }

}
