// Stand-in for the liang530 base library (not served): SharedPreferences wrapper on the application's Context.
package com.liang530.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.liang530.application.BaseApplication;

/** The put methods return the Editor; the caller commits it. */
public class SP {
    private static final String NAME = "base_sp";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static SharedPreferences.Editor putString(String key, String value) {
        return prefs().edit().putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return prefs().edit().putBoolean(key, value);
    }
}
