/*
 * Returns the display's width or height in pixels for an activity, each call filling a fresh
 * DisplayMetrics from the default display of that activity's window manager.
 */
package com.quasanex.app.huov8.util;

import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class DimensionUtil {

    public static int getScreenWidth(FragmentActivity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(FragmentActivity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(FragmentActivity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
