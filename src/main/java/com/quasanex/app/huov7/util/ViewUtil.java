/*
 * Two static helpers that change one set of layout values on a view and reapply the params, which
 * makes the view lay out again.
 */
package com.quasanex.app.huov7.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's size or margins in pixels, keeping the layout params it already has.
 */
public class ViewUtil {

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without params gets plain ones built from the given size.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Other param types have no margins, so the call does nothing for them.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }
}
