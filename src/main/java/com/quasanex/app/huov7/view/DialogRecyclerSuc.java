/*
 * Shows a full-screen dialog with the credited platform coins and, when the credit exceeds the
 * base price, the member bonus part of it. show replaces any dialog that is still open. Closing
 * the dialog dismisses it and finishes the hosting Activity.
 */
package com.quasanex.app.huov7.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * 回收成功提示框
 */
public class DialogRecyclerSuc {

    /**
     * The dialog now open, or null. dismiss resets it to null, so show and dismiss can be called
     * any number of times.
     */
    private Dialog dialog;

    public void show(final Context context, double ptb, double baseMinPriceTemp) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_recycler_suc, null);

        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvBuff = (TextView) view.findViewById(R.id.tv_buff);

        tvPrice.setText(String.format("+%s平台币",ptb+""));
        // The bonus line appears only when ptb exceeds baseMinPriceTemp by more than 0.001. For
        // example, ptb 12.5 and base 10 give a bonus of 2.5, rounded to two decimals as
        // Math.round(250) / 100.0.
        if (ptb - baseMinPriceTemp > 0.001d) {
            double buff = ptb - baseMinPriceTemp;
            tvBuff.setText(String.format("包含会员加成%s金币", Math.round(buff * 100) / 100.0));
        } else {
            tvBuff.setVisibility(View.GONE);
        }

        dialog = new Dialog(context, R.style.dialog_bg_style_no_anim);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context);
        lp.height = BaseAppUtil.getDeviceHeight(context);

        // The context must be an Activity, because closing the dialog also finishes it.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((Activity) context).finish();
            }
        });

        dialog.show();

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
