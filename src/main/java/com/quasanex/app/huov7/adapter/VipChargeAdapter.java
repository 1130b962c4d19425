/*
 * Shows VIP price tiers in a RecyclerView and starts a purchase when a row is tapped. Each bound
 * row shows its count and a discount label. Tapping a row opens a dialog for that tier, and the
 * chosen pay type is posted with the tier id to the user/vip_ptb/pay endpoint. The decoded result
 * is handed to an Alipay flow or a WeChat H5 web view, depending on the returned paytype. Every
 * row's handlers share the items list and the activity.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PayResultBean;
import com.quasanex.app.huov7.model.VipPriceData;
import com.quasanex.app.huov7.model.VipPtnPayRequestBean;
import com.quasanex.app.huov7.pay.IPayListener;
import com.quasanex.app.huov7.pay.WxPayWebViewActivity;
import com.quasanex.app.huov7.pay.impl.AliPayIml;
import com.quasanex.app.huov7.ui.dialog.VipChargeDialogUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.List;

public class VipChargeAdapter extends RecyclerView.Adapter {
    List<VipPriceData.Data> items;
    Activity activity;
    public VipChargeAdapter(List<VipPriceData.Data> items,Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * The list is only swapped, and the adapter is not notified, so the caller must trigger a
     * notify call for the RecyclerView to redraw.
     */
    public void setItems(List<VipPriceData.Data> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_charge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // discount rounded to one decimal place on a ten-point scale
        final float discount = Math.round(items.get(position).getDiscount() * 100) / 10f;
        // These values are copied into final locals so the anonymous listeners below can capture
        // them. Each rebind replaces the click listener with one that holds the new row's values.
        final int ptbCnt = items.get(position).getPtb_cnt();
        final float price = items.get(position).getPrice();
        final int id = items.get(position).getId();
        viewHolder.tvCharge.setText(String.valueOf(ptbCnt));
        viewHolder.tvRate.setText(discount+"折");
        viewHolder.rlCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VipChargeDialogUtil().show(activity, ptbCnt,discount, price, new VipChargeDialogUtil. ExchangeDialogListener() {
                    @Override
                    public void onPayTypeSelected(String payType) {
                        VipPtnPayRequestBean param = new VipPtnPayRequestBean();
                        param.setId(id);
                        param.setPayway(payType);
                        // The bean is serialized to JSON for HttpParamsBuild. Its auth key goes to
                        // the decoding callback, and its params form the POST body.
                        HttpParamsBuild requestParams = new HttpParamsBuild(GsonUtil.getGson().toJson(param));
                        HttpCallbackDecode<PayResultBean> callback;
                        callback = new HttpCallbackDecode<PayResultBean>(activity, requestParams.getAuthkey()) {

                            @Override
                            public void onDataSuccess(PayResultBean data) {
                                onPayResultReceived(data);
                            }

                            public void onPayResultReceived(PayResultBean payResult) {
                                // Only "alipay" and "wxh5pay" lead to a payment flow, and any
                                // other paytype leaves the result unused.
                                if (payResult.getPaytype().equals("alipay")) {
                                    // Alipay reports its outcome through this listener, whose
                                    // callbacks take no action here.
                                    IPayListener listener = new IPayListener() {
                                        @Override
                                        public void onPaySuccess(String orderNo, float amount) {

                                        }

                                        @Override
                                        public void onPayResult(String orderNo, float amount, boolean isSuccess, String failReason) {

                                        }

                                    };
                                    // The amount passed is the tier price captured when the row
                                    // was bound, not a value taken from the server result.
                                    new AliPayIml().startPay(activity, listener, price, payResult);
                                } else if (payResult.getPaytype().equals("wxh5pay")) {
                                    // WeChat H5 payment runs in a separate activity, opened with
                                    // the token and order id from the server result.
                                    WxPayWebViewActivity.start(activity, payResult.getToken(), payResult.getOrder_id());
                                }
                            }

                            @Override
                            public void onFailure(String errorNo, String errorMsg) {
                                // Failures are handled unchanged by the base HttpCallbackDecode.
                                super.onFailure(errorNo, errorMsg);
                            }
                        };
                        // These display options are set before the post below starts the request.
                        callback.setShowTs(true);
                        callback.setLoadingCancel(false);
                        callback.setShowLoading(false);
                        callback.setLoadMsg("加载中");
                        // The post is asynchronous, so the callback's methods run later, after
                        // this listener has returned.
                        RxVolley.post(AppApi.getUrl("user/vip_ptb/pay"),
                                requestParams.getHttpParams(), callback);
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // items must not be null, because a null list from the constructor or setItems would throw
        // here.
        return items.size();
    }

    /**
     * The fields are package-visible so the generated binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_charge)
        TextView tvCharge;

        @BindView(R.id.tv_rate)
        TextView tvRate;

        @BindView(R.id.rl_charge)
        RelativeLayout rlCharge;

        ViewHolder(View v) {
            super(v);
            // The Unbinder that bind returns is dropped, so these fields are never cleared for
            // this holder.
            ButterKnife.bind(this, v);
        }
    }
}
