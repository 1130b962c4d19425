/*
 * Shows a member-currency purchase summary, lets the user pick a payment method and reports that
 * choice to a listener. show() closes any earlier dialog and binds the fields to a newly inflated
 * layout. It then fills in the username, amount, discount and price and resets the choice to
 * alipay. The two radio buttons are kept exclusive by hand, each click updating payType. Close and
 * commit clicks reach onClick through the binding, and commit passes payType to the listener
 * before closing.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.liang530.control.LoginControl;
import com.liang530.utils.BaseAppUtil;

public class VipChargeDialogUtil {
    private Dialog dialog;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_ptb_cnt)
    TextView tvPtbCnt;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;

    @BindView(R.id.rb_wxpay)
    RadioButton rbWxpay;

    /**
     * Reset by every show(), so a choice never carries over from an earlier dialog.
     */
    private String payType = "alipay";//alipay,wxpay

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.ll_body)
    LinearLayout llBody;

    ExchangeDialogListener listener;

    public void show(Context context, int ptbCount, float rate, float price, ExchangeDialogListener dialogListener){
        // The previous dialog is closed before the fields are rebound to a new view.
        dismiss();
        this.listener = dialogListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_charge, null);
        // Must run before any bound field is used below; it points every field at a view inside
        // this new layout.
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        tvUsername.setText(LoginControl.getUsername());
        // Values are concatenated as given; e.g. rate 8.5 shows "8.5折" and price 30.0 shows
        // "¥30.0", since float text keeps the decimal.
        tvPtbCnt.setText(ptbCount + "会员币");
        tvRate.setText(rate + "折");
        tvPrice.setText("¥" + price);

        rbAlipay.setChecked(true);
        payType = "alipay";
        // Each handler sets both buttons and payType together, so the checked button and payType
        // stay in step.
        rbAlipay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                rbAlipay.setChecked(true);
                rbWxpay.setChecked(false);
                payType = "alipay";
            }
        });

        rbWxpay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                rbAlipay.setChecked(false);
                rbWxpay.setChecked(true);
                payType = "wxpay";
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Narrower than the spread dialogs: screen width less 80dp.
        int width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 80.0F);

        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params); // 设置生效

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    public void dismiss(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_commit})
    public void onClick(View v) {
        // Dispatches by view id; the binding routes the close icon and the commit button here.
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.btn_commit:
                // The listener gets the payType in effect at the tap, before the dialog is
                // dismissed.
                listener.onPayTypeSelected(payType);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
    public interface ExchangeDialogListener{
        void onPayTypeSelected(String payType);
    }


}
