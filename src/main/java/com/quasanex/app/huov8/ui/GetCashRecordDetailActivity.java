/*
 * Shows one cash log entry in detail. start() puts a serializable GetcashRecordListBean.DataBean
 * into the intent under the data key. onCreate binds the views, loadIntentData reads the record
 * back, and showDetail fills in the amount, status, times, payment way and id. getStatusText is
 * public and static, so the same status mapping can be used without an instance.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.model.GetcashRecordListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetCashRecordDetailActivity extends ImmerseActivity {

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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    /**
     * Set once in onCreate before showDetail runs. showDetail reads it without a null check, so
     * the activity must be started with the data extra, as start() does.
     */
    private GetcashRecordListBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cash_record_detail);
        ButterKnife.bind(this);
        loadIntentData();
        showDetail();
    }

    /**
     * Formats dates in the device's default time zone. It is used only from showDetail, which runs
     * during onCreate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private void loadIntentData(){
        data = (GetcashRecordListBean.DataBean) getIntent().getSerializableExtra("data");
    }

    private void showDetail(){
        tvTitleName.setText("提现记录");
        // String concatenation turns the amount into text.
        tvMoney.setText(""+data.getMoney());
        tvStatus2.setText(""+getStatusText(data.getStatus()));
        tvMoney2.setText("¥"+data.getMoney());
        // times are stored in seconds
        tvApplyTime.setText(dateFormat.format(new Date(data.getCreate_time()*1000L)));
        // The check time goes through the same seconds-to-milliseconds step, so 1500000000 becomes
        // 1500000000000 ms. The 1000L literal keeps the product in long arithmetic.
        tvSendTime.setText(dateFormat.format(new Date(data.getCheck_time()*1000L)));
        tvPayWay.setText(data.getWay_name());
        tvOrderId.setText(""+data.getCash_id());
    }

    /**
     * Codes 1 through 4 map to fixed labels. Any other code, including 0 or a negative value,
     * keeps the default label.
     */
    public static String getStatusText(int status){
        String status_name = "未知";
        switch (status){
            case 1:
                status_name = "待审核";
                break;
            case 2:
                status_name = "待财务审核";
                break;
            case 3:
                status_name = "已结算";
                break;
            case 4:
                status_name = "财务审核不通过";
                break;
        }
        return status_name;
    }

    public static void start(Context context, GetcashRecordListBean.DataBean data) {
        Intent intent = new Intent(context, GetCashRecordDetailActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }



    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }



}
