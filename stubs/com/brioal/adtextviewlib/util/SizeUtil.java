// Stand-in for the brioal ADTextView library (not served): dp to pixel conversion.
package com.brioal.adtextviewlib.util;

import android.content.Context;

public class SizeUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
