/*
 * Opens one coupon by the id passed through start, asks voucher/detail for it, and fills four text
 * views from the reply. onCreate binds the views before loadCoupon, so the callback finds them
 * set; the back image finishes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.FreeTicketBean;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One coupon (voucher/detail by voucherid): amount, name, end date and whether the user has it.
 */
public class CouponDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Only ASCII letters are pattern letters, so the Chinese suffix is copied after the date
     * unchanged; the device's default time zone applies.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 到期");

    public static void start(Context context, String couponId) {
        Intent starter = new Intent(context, CouponDetailActivity.class);
        starter.putExtra("couponId", couponId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("代金券详情");
        // getStringExtra gives null when the activity was started without the couponId extra, and
        // loadCoupon passes that value on unchanged.
        loadCoupon(getIntent().getStringExtra("couponId"));
    }

    private void loadCoupon(String couponId) {
        HttpParams params = AppApi.getCommonHttpParams("voucher/detail");
        params.put("voucherid", couponId);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("voucher/detail"), new HttpJsonCallBackDialog<CouponInfoBean>() {
                    @Override
                    public void onDataSuccess(CouponInfoBean data) {
                        // A reply without data leaves the views with their layout text; this
                        // method shows no error of its own.
                        if (data != null && data.getData() != null) {
                            showCoupon(data.getData());
                        }
                    }
                });
    }

    private void showCoupon(FreeTicketBean ticket) {
        // The amount is shown after the currency sign exactly as the bean returns it, with no
        // number formatting.
        tvMoney.setText("￥" + ticket.getMoney());
        tvCouponName.setText(ticket.getCouponname());
        // Endtime is taken as seconds: 1000L makes the product a long, so 1700000000 s becomes
        // 1700000000000 ms instead of wrapping around int.
        tvEndTime.setText(dateFormat.format(new Date(ticket.getEndtime() * 1000L)));
        // 2 means the user has received it
        tvStatus.setText(ticket.getIs_receive() == 2 ? "已领取" : "未领取");
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        finish();
    }

    /** Reply of voucher/detail: data is the coupon. */
    public static class CouponInfoBean {
        private FreeTicketBean data;

        public FreeTicketBean getData() {
            return data;
        }
    }
}
