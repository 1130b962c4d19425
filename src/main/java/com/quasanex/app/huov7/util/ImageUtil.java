/*
 * Builds a rounded GradientDrawable; the radius is in pixels and color is a color resource id
 * resolved through the context, not a raw ARGB value.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ImageUtil {
    public static Drawable createRoundedBackground(Context context, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(context.getResources().getColor(color));
        return drawable;
    }
}
