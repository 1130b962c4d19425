/*
 * A ConvenientBanner over items of type T that adds nothing of its own; both constructors pass
 * straight to the parent.
 */
package com.quasanex.app.huov8.view;

import android.content.Context;
import android.util.AttributeSet;

import com.liang530.views.convenientbanner.ConvenientBanner;

/**
 * The home page's picture banner.
 */
public class MBanner<T> extends ConvenientBanner<T> {

    public MBanner(Context context) {
        super(context);
    }

    public MBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
