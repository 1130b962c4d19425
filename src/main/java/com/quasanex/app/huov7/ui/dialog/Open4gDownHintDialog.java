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
 * Shown instead of a download when the phone is on mobile data and downloads on mobile data are
 * off (the setting DownloadHelper.SP_ALLOW_MOBILE_DOWN, which the settings screen writes).
 * "去设置" reports onConfirm, "取消" onCancel; either closes the dialog.
 */
public class Open4gDownHintDialog {
    private Dialog dialog;

    public void show(Context context, final ConfirmDialogListener listener) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_confirm, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText("移动网络下载提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("当前为移动网络，您未开启移动网络(4G)下载，是否前往设置开启？");
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("去设置");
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

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
