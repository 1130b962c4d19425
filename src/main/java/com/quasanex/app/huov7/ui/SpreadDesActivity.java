/*
 * Shows the promotion deposit page. initView sets the button text and colour from payMode, and the
 * same flag decides which SpreadPayDialog the button opens: a pay confirmation naming the amount,
 * or a refund confirmation. amount and payMode are set here and are not changed anywhere in this
 * class.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.dialog.SpreadPayDialog;

public class SpreadDesActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Displayed in tv_amount and also built into the pay confirmation text.
     */
    String amount = "1000";
    /**
     * true selects the pay state; false selects the refund-request state.
     */
    boolean payMode = true;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_des);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("推广说明");
        //判断是不是已经支付过了
        if (payMode) {
            tvPay.setText("立即支付");
            tvPay.setBackgroundResource(R.color.bg_theme);
        } else {
            tvPay.setText("申请退回");
            tvPay.setBackgroundResource(R.color.bg_apply_back);
        }
        // The amount is shown as the raw string, with no formatting.
        tvAmount.setText(amount);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_pay:
                // The boolean passed to the dialog is true for pay and false for refund, matching
                // payMode.
                if (payMode) {
                    new SpreadPayDialog().show(mContext, true, "是否确定支付保证金" + amount + "元？");
                } else {
                    // The \n forces a line break in the refund warning text.
                    new SpreadPayDialog().show(mContext, false, "保证金将以平台币的方式退回，并将\n不可推广游戏，是否确认退回？");
                }
                break;
        }
    }
}
