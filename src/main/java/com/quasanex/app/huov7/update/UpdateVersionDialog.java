package com.quasanex.app.huov7.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * Offers a new version. "立即更新" reports ok. An optional update can also be put off ("以后再说",
 * cancel) and the dialog then closes; a forced one has no way out: the dialog cannot be cancelled
 * and stays on screen after ok while the download runs.
 */
public class UpdateVersionDialog {
    private Dialog dialog;

    public void showDialog(Activity activity, final boolean forceUpdate, String content, final ConfirmDialogListener listener) {
        dismiss();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hint_confirm, null);
        dialog = new Dialog(activity, R.style.dialog_bg_style);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText("发现新版本");
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("立即更新");
        if (forceUpdate) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText("以后再说");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.cancel();
                }
            });
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceUpdate) {
                    // Only one download: the button stays disabled while the dialog waits.
                    tvConfirm.setEnabled(false);
                    tvConfirm.setText("正在下载...");
                } else {
                    dismiss();
                }
                listener.ok();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = BaseAppUtil.getDeviceWidth(activity) - BaseAppUtil.dip2px(activity, 60.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        dialog.setCancelable(!forceUpdate);
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void ok();

        void cancel();
    }
}
