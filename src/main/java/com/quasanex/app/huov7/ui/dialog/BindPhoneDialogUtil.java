package com.quasanex.app.huov7.ui.dialog;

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
 * Tells the user that a bound phone is needed first. "去绑定" reports onConfirm, "取消" onCancel;
 * either closes the dialog.
 */
public class BindPhoneDialogUtil {
    private Dialog dialog;

    public void showDialog(Context context, final Listener listener) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_confirm, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText("绑定手机");
        ((TextView) view.findViewById(R.id.tv_content)).setText("申请返利需要先绑定手机号，是否现在去绑定？");
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("去绑定");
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
        params.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 60.0F);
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
