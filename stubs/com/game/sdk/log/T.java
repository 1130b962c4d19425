// Stand-in for the HuoSDK core (not served): short toasts.
package com.game.sdk.log;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class T {

    /** Shows msg as a short toast; nothing for a null context or an empty message. */
    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void toast(Context context, String msg) {
        show(context, msg);
    }
}
