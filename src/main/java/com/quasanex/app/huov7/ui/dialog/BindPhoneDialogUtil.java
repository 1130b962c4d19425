package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/**
 * Tells the user that a bound phone is needed first. "去绑定" reports onConfirm, "取消" onCancel;
 * either closes the dialog.
 */
public class BindPhoneDialogUtil extends HintConfirmDialog {

    public void showDialog(Context context, Listener listener) {
        showConfirm(context, "绑定手机", "申请返利需要先绑定手机号，是否现在去绑定？", "去绑定", listener);
    }

    public interface Listener extends HintConfirmDialog.Listener {
    }
}
