// Stand-in for the HuoSDK core (not served): logging through android.util.Log.
package com.game.sdk.log;

import android.util.Log;

public class L {
    private static final String TAG = "HuoSdk";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
