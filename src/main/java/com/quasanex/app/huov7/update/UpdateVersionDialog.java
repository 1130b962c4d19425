package com.quasanex.app.huov7.update;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.dialog.HintConfirmDialog;

/**
 * Offers a new version. "立即更新" reports ok. An optional update can also be put off ("以后再说",
 * cancel) and the dialog then closes; a forced one has no way out: the dialog cannot be cancelled
 * and stays on screen after ok while the download runs, and ok can be tapped again.
 */
public class UpdateVersionDialog extends HintConfirmDialog {

    public void showDialog(Activity activity, final boolean forceUpdate, String content, final ConfirmDialogListener listener) {
        View view = create(activity, "发现新版本", content);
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
                    // The service ignores a tap while its download runs; after a failed or paused
                    // download a tap starts it again.
                    tvConfirm.setText("正在下载...");
                } else {
                    dismiss();
                }
                listener.ok();
            }
        });

        dialog.setCancelable(!forceUpdate);
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        dialog.show();
    }

    public interface ConfirmDialogListener {
        void ok();

        void cancel();
    }
}
