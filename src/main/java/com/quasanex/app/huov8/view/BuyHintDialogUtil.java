package com.quasanex.app.huov8.view;

import android.content.Context;

import com.quasanex.app.huov7.ui.dialog.HintConfirmDialog;

/**
 * Last hint before buying an account. "确认购买" reports onConfirm, "取消" onCancel; either closes
 * the dialog.
 */
public class BuyHintDialogUtil extends HintConfirmDialog {

    public void showDialog(Context context, Listener listener) {
        showConfirm(context, "购买提示", "请仔细核对账号信息，确认无误后再购买。是否继续购买？", "确认购买", listener);
    }

    public interface Listener extends HintConfirmDialog.Listener {
    }
}
