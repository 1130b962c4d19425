package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/**
 * Shown instead of a download when the phone is on mobile data and downloads on mobile data are
 * off (the setting DownloadHelper.SP_ALLOW_MOBILE_DOWN, which the settings screen writes).
 * "去设置" reports onConfirm, "取消" onCancel; either closes the dialog.
 */
public class Open4gDownHintDialog extends HintConfirmDialog {

    public void show(Context context, ConfirmDialogListener listener) {
        showConfirm(context, "移动网络下载提示", "当前为移动网络，您未开启移动网络(4G)下载，是否前往设置开启？", "去设置", listener);
    }

    public interface ConfirmDialogListener extends Listener {
    }
}
