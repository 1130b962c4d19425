/*
 * Shows a sign-in success dialog with a close icon; each show() builds a new Dialog and gives it
 * to a fresh CloseListener, which dismisses exactly that dialog when the icon is tapped.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * 签到成功提示框; its close button is SignInOkDialogUtil.CloseListener.
 */
public class SignInOkDialogUtil {

    public void show(Context context) {
        CloseListener closeListener = new CloseListener();
        // The listener receives its dialog here, before the dialog is shown and the icon can be
        // tapped.
        closeListener.dialog = new Dialog(context, R.style.dialog_bg_style_no_anim);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_sign, null);
        view.findViewById(R.id.iv_close).setOnClickListener(closeListener);
        closeListener.dialog.setContentView(view);
        closeListener.dialog.show();
    }

    static final class CloseListener implements View.OnClickListener {

        Dialog dialog;

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
