// Stand-in for the HuoSDK core (not served): a waiting dialog with a spinner and a message.
package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadWaitDialogUtil {
    private final boolean cancelable;
    private final String msg;
    private ProgressDialog dialog;

    public LoadWaitDialogUtil(boolean cancelable, String msg) {
        this.cancelable = cancelable;
        this.msg = msg;
    }

    /** Shows the dialog over activity; nothing when the activity is finishing. */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            Activity owner = dialog.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }
}
