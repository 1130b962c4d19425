package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.view.View;

final class SignInOkDialogUtil$1 implements View.OnClickListener {

    /**
     * Must be set before any click, because onClick dismisses it directly.
     */
    Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
