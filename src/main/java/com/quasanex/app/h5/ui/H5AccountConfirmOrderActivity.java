/*
 * Shows a confirm-order screen for one listed game account and carries the purchase through to a
 * payment channel. onCreate reads the account from the launch intent's JSON extra, fills the
 * labels and requests the list of payment methods. Each onResume asks the server to create an
 * order for the account's goods id and keeps the returned order, whose order id and token pay
 * needs later. Tapping a payment method posts that order with the chosen payway, and the server's
 * pay_type picks a WeChat H5 web view or Alipay; Alipay results come back through the IPayListener
 * callbacks, which close the screen.
 */
package com.quasanex.app.h5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.AccountBuyResult;
import com.quasanex.app.h5.model.H5ShopAccountDetailBean;
import com.quasanex.app.h5.model.PayTypeResult;
import com.quasanex.app.h5.model.V8PayResultBean;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PayResultBean;
import com.quasanex.app.huov7.pay.IPayListener;
import com.quasanex.app.huov7.pay.WxPayWebViewActivity;
import com.quasanex.app.huov7.pay.impl.AliPayIml;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonSyntaxException;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseActivity;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.util.List;

/**
 * 类名称:H5AccountConfirmOrderActivity
 */
public class H5AccountConfirmOrderActivity extends BaseActivity implements IPayListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_account_desc)
    TextView tvAccountDesc;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.lv_payway)
    ListView lvPayway;


    /**
     * Parsed from the launch intent in loadAccountInfo; it stays null when parsing throws or
     * yields nothing, and the labels then keep their layout text.
     */
    private H5ShopAccountDetailBean.DataBean accountDetail;
    /**
     * Order returned by the buy request; pay reads its order id and token, so a payment-method tap
     * depends on a completed buy request having set it.
     */
    private AccountBuyResult buyResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_account_confirm_order);
        // Binding has to come before loadAccountInfo, which writes into the bound TextViews.
        ButterKnife.bind(this);

        // The account must be parsed here before onResume, because loadBuyResult reads its goods
        // id.
        loadAccountInfo();

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen requests the order again and replaces buyResult and the shown price.
        loadBuyResult();
    }

    private void loadAccountInfo() {
        // The key matches the one written by start.
        String jsonData = getIntent().getStringExtra("account_info_json");
        try {
            accountDetail = GsonUtil.getGson().fromJson(jsonData, H5ShopAccountDetailBean.DataBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (accountDetail != null) {
            tvAccountDesc.setText("账号描述：" + accountDetail.getDescription());
            tvGameName.setText("游戏：" + accountDetail.getGamename());
            tvServerName.setText("区服：" + accountDetail.getServer_name());
            // This listing price is later overwritten by the real amount from the buy response.
            tvSalePrice.setText("价格：" + accountDetail.getPrice());
            tvTitleName.setText("确认订单");
        }
    }


    private void initData() {
        loadPayways();
    }

    private void loadBuyResult() {
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        // The goods id comes from the intent-supplied account, so this request depends on
        // loadAccountInfo having parsed it.
        httpParams.put("goods_id", accountDetail.getGoods_id());
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("account/goods/buy"), new HttpJsonCallBackDialog<AccountBuyResult>() {
                    @Override
                    public void onDataSuccess(AccountBuyResult data) {
                        handleBuyResult(data);
                    }

                    // Either keeps the order and shows its real amount, or, for an empty response
                    // or one without data, tells the user and closes the screen, since without an
                    // order there is nothing to pay.
                    public void handleBuyResult(AccountBuyResult buyResult) {
                        if (buyResult != null && buyResult.getData() != null) {
                            H5AccountConfirmOrderActivity.this.buyResult = buyResult;
                            tvSalePrice.setText("价格：" + buyResult.getData().getReal_amount());
                        } else {
                            T.toast(getApplicationContext(), "获取下单信息失败，请重试！");
                            finish();
                        }
                    }

                    // A network or server failure also closes the screen instead of leaving it
                    // without an order.
                    @Override
                    public void onFailure(int errorNo, String strMsg, String title) {
                        finish();
                    }
                });
    }

    /**
     * Requests the payment methods once, with only the common parameters; the result goes to
     * showPayways.
     */
    private void loadPayways() {
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("account/pay/payway"), new HttpJsonCallBackDialog<PayTypeResult>() {
                    @Override
                    public void onDataSuccess(PayTypeResult data) {
                        handlePayways(data);
                    }

                    public void handlePayways(PayTypeResult payTypeResult) {
                        showPayways(payTypeResult);
                    }
                });
    }

    /**
     * The adapter and the click handler read the same payTypeResult.getData() list, so a tapped
     * position maps straight to the row shown there.
     */
    private void showPayways(final PayTypeResult payTypeResult) {
        if (payTypeResult != null) {
            lvPayway.setAdapter(new PaywayAdapter(payTypeResult.getData()));
        }
        lvPayway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the data list, e.g. tapping the second row pays with the payway
                // of getData().get(1).
                PayTypeResult.DataBean dataBean = payTypeResult.getData().get(position);
                pay(dataBean.getPayway());
            }
        });
    }

    /**
     * Posts the chosen payway together with the order id and pay token from buyResult; the
     * response's pay_type then selects the channel.
     */
    private void pay(String payway) {
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        httpParams.put("order_id", buyResult.getData().getOrder_id());
        httpParams.put("payway", payway);
        httpParams.put("pay_token", buyResult.getData().getToken());

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("account/goods/pay"), new HttpJsonCallBackDialog<V8PayResultBean>() {
                    @Override
                    public void onDataSuccess(V8PayResultBean data) {
                        handlePayResult(data);
                    }

                    public void handlePayResult(V8PayResultBean payResultBean) {
                        // Nothing happens, and the screen stays open, when the response has no
                        // data or an empty pay_type.
                        if (payResultBean.getData() != null && !TextUtils.isEmpty(payResultBean.getData().getPay_type())) {
                            switch (payResultBean.getData().getPay_type()) {
                                // WeChat H5 payment hands the token and order id to a web view
                                // screen and closes this one, so no result comes back here.
                                case "wxpayh5":
                                    WxPayWebViewActivity.start(H5AccountConfirmOrderActivity.this, payResultBean.getData().getToken(), payResultBean.getData().getOrder_id());
                                    finish();
                                    break;
                                case "alipay":
                                    // Alipay copies the order id, real amount and token into a
                                    // PayResultBean and passes this activity, which implements
                                    // IPayListener, in both leading arguments.
                                    PayResultBean bean = new PayResultBean();
                                    bean.setOrder_id(payResultBean.getData().getOrder_id());
                                    bean.setReal_amount(payResultBean.getData().getReal_amount());
                                    bean.setToken(payResultBean.getData().getToken());

                                    AliPayIml aliPay = new AliPayIml();
                                    aliPay.startPay(H5AccountConfirmOrderActivity.this, H5AccountConfirmOrderActivity.this,
                                    payResultBean.getData().getReal_amount(),
                                            bean);
                                    break;
                                // Any other pay_type is ignored.
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Wired by the generated binding; the back arrow is the only bound view and it closes the
     * screen.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    public void onPaySuccess(String appName, float cost) {
        T.showToast(this, "支付成功!");
        finish();
    }

    @Override
    public void onPayResult(String orderId, float cost, boolean isPaySuccess, String msg) {
        T.showToast(this, msg);
        finish();
    }

    /**
     * Serializes the account to JSON under the key loadAccountInfo reads; a null account starts
     * nothing.
     */
    public static void start(Context context, H5ShopAccountDetailBean.DataBean accountDetail) {
        Intent starter = new Intent(context, H5AccountConfirmOrderActivity.class);
        if (accountDetail != null) {
            starter.putExtra("account_info_json", GsonUtil.getGson().toJson(accountDetail));
            context.startActivity(starter);
        }
    }

    /**
     * Feeds the payment methods to the ListView, one inflated row per method, reusing rows through
     * a ViewHolder kept as the row's tag.
     */
    static class PaywayAdapter extends BaseAdapter {
        private List<PayTypeResult.DataBean> payways;

        public PaywayAdapter(List<PayTypeResult.DataBean> payways) {
            this.payways = payways;
        }

        @Override
        public int getCount() {
            // A null list gives an empty list instead of failing.
            return payways == null ? 0 : payways.size();
        }

        @Override
        public Object getItem(int position) {
            return payways.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated only when the list has no recycled view to hand over.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_h5_account_payway, parent, false);
            }

            // Recycled rows carry their ViewHolder as tag, so the view lookups run once per row
            // view rather than once per bind.
            Object tag = convertView.getTag();
            ViewHolder holder;
            if (tag != null) {
                holder = (ViewHolder) tag;
            } else {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            // The icon URL goes through FixImageHttpUtil.fixUrl before loading.
            GlideDisplay.display(holder.ivPaywayIcon, FixImageHttpUtil.fixUrl(payways.get(position).getIcon()), R.mipmap.portrait_load);
            holder.tvPaywayName.setText(payways.get(position).getName());
            return convertView;
        }

        /**
         * Row view references filled by ButterKnife from the row view in the constructor.
         */
        static class ViewHolder {
            @BindView(R.id.iv_payway_icon)
            ImageView ivPaywayIcon;
            @BindView(R.id.tv_payway_name)
            TextView tvPaywayName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
