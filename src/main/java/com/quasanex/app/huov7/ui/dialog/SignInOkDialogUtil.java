package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * 签到成功提示框; its close button is SignInOkDialogUtil$1.
 */
public class SignInOkDialogUtil {

    public void show(Context context) {
        SignInOkDialogUtil$1 closeListener = new SignInOkDialogUtil$1();
        closeListener.dialog = new Dialog(context, R.style.dialog_bg_style_no_anim);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_sign, null);
        view.findViewById(R.id.iv_close).setOnClickListener(closeListener);
        closeListener.dialog.setContentView(view);
        closeListener.dialog.show();
    }
}
