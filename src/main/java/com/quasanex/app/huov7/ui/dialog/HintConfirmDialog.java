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
 * The dialog_hint_confirm dialog (a title, a text, a cancel and a confirm button, as wide as the
 * screen less 60dp) that the hint and confirm dialogs build on.
 */
public class HintConfirmDialog {
    protected Dialog dialog;

    /**
     * Builds the dialog with its title and text, closable by a touch outside, not yet shown; the
     * caller sets up the buttons of the returned view and shows it.
     */
    protected View create(Context context, String title, CharSequence content) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_confirm, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 60.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        return view;
    }

    /** Shows a plain confirm: confirmText reports onConfirm, "取消" onCancel; either closes the dialog. */
    protected void showConfirm(Context context, String title, CharSequence content, String confirmText,
                               final Listener listener) {
        View view = create(context, title, content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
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
