/*
 * Binds each red-envelope list entry to a row showing its amount, title and remark, and styles the
 * row by whether the entry has been received. Tapping a row opens the detail screen. The receive
 * button also opens details for received entries. For other entries it posts a claim request with
 * the voucher id, and on success it shows a dialog through the fragment manager passed at
 * construction. ButterKnife fills the view holder's fields when each holder is built.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.h5.http.Game;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.RedenvelopeAddRequestBean;
import com.quasanex.app.huov7.model.RedenvelopeBean;
import com.quasanex.app.huov7.ui.dialog.RedenvelopeReceiveDialog;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 红包列表适配器
 */
class RedenvelopeViewProvider extends ItemViewProvider<RedenvelopeBean.ListBean, RedenvelopeViewProvider.ViewHolder> {
    /**
     * Kept for the provider's lifetime and used only to show the receive dialog after a claim
     * succeeds.
     */
    FragmentManager fragmentManager;
    public RedenvelopeViewProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.adapter_reb_envelope, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull RedenvelopeBean.ListBean itBean) {
        final RedenvelopeBean.ListBean listBean = itBean;

        // Listeners are set again on every bind because rows are recycled; otherwise a reused row
        // would still act on the previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedenvelopeInfoActivity.start(holder.itemView.getContext(), listBean);
            }
        });
        // An is_receive value of 2 means received: gray styling, and the button opens details. Any
        // other value, such as 0 or 1, gets the red claim styling and a claim button.
        if(listBean.getIs_receive() == 2){
            holder.rlRedenvelop.setBackgroundResource(R.mipmap.ic_hongbao_picture_yilingqu);
            holder.rlReceive.setBackgroundResource(R.drawable.shape_circle_rect_gray_bg);
            holder.tvReceive.setText("查看\n详情");
            holder.llRedEnvelope.setBackgroundResource(R.drawable.shape_circle_rect_gray_envelope);
            holder.rlReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedenvelopeInfoActivity.start(holder.itemView.getContext(), listBean);
                }
            });
            // This is plain text, so name "A" with get_cnt 3 shows "A*3张". The other branch
            // colours the count red through HTML instead.
            holder.tvTitle.setText(listBean.getName()+"*"+listBean.getGet_cnt()+"张");
        }else{
            holder.rlRedenvelop.setBackgroundResource(R.mipmap.ic_hongbao_picture);
            holder.rlReceive.setBackgroundResource(R.drawable.shape_circle_rect_reb_bg);
            holder.tvReceive.setText("立即\n领取");
            holder.llRedEnvelope.setBackgroundResource(R.drawable.shape_circle_rect_reb_envelope);
            holder.rlReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestReceiveVoucher(holder.itemView.getContext(), listBean.getVoucherid());
                }
            });
            String string = listBean.getName() + "* <font color='#FF0000'>" + listBean.getGet_cnt()+"张</font>";
            holder.tvTitle.setText(Html.fromHtml(string));

        }
        holder.tvAmount.setText(listBean.getMoney());
        holder.tvInfo.setText(listBean.getRemark());
    }

    /**
     * 申请领取代金券
     * @param context
     * @param voucherid
     */
    private void requestReceiveVoucher(final Context context, int voucherid){
        // The request body is this bean as JSON. The POST params and the auth key the callback
        // uses to decode the response come from the same HttpParamsBuild instance.
        RedenvelopeAddRequestBean bean = new RedenvelopeAddRequestBean();
        bean.setVoucherid(voucherid);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Game> myCallback = new HttpCallbackDecode<Game>(context, httpParamsBuild.getAuthkey()){
            @Override
            public void onDataSuccess(Game data) {
                // The returned Game data is not used; a successful response alone triggers the
                // dialog.
                showReceiveDialog(data);
            }

            public void showReceiveDialog(Game data){
                RedenvelopeReceiveDialog dialog = new RedenvelopeReceiveDialog();
                dialog.show(fragmentManager, "Redenvelope");
            }
        };
        // Feedback comes only through toasts; no loading indicator is shown while the claim is in
        // flight.
        myCallback.setShowTs(true);
        myCallback.setLoadingCancel(false);
        myCallback.setShowLoading(false);
        // The post is asynchronous, so the callback runs when the response arrives, after this
        // method has returned.
        RxVolley.post(AppApi.getUrl("rate_voucher/add"), httpParamsBuild.getHttpParams(), myCallback);
    }
    /**
     * Being static, the holder keeps no reference to the provider. Its fields stay null until
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_redenvelop)
        RelativeLayout rlRedenvelop;
        @BindView(R.id.rl_receive)
        RelativeLayout rlReceive;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.ll_red_envelope)
        LinearLayout llRedEnvelope;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            // A missing or mistyped view throws here, when the holder is created, rather than
            // later during onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
