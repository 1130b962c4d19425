package com.quasanex.app.huov8.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

import java.util.Locale;

/**
 * Hint before a sale is submitted: shows what the seller gets once the account sells. "确认出售"
 * reports onConfirm, "取消" onCancel; either closes the dialog.
 */
public class SellHintDialogUtil {
    private Dialog dialog;

    /**
     * @param income what the seller receives, already worked out by the caller (price less the fee)
     * @param h5Game whether the listing is for an H5 game; the hint reads the same for both
     */
    public void show(Activity activity, float income, boolean h5Game, final Listener listener) {
        dismiss();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hint_confirm, null);
        dialog = new Dialog(activity, R.style.dialog_bg_style);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText("出售提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText(String.format(Locale.getDefault(),
                "账号售出后，扣除手续费您可获得 %.2f 元。提交后需要短信验证，是否确认出售？", income));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("确认出售");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = BaseAppUtil.getDeviceWidth(activity) - BaseAppUtil.dip2px(activity, 60.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
