/*
 * Subclasses CommonTabLayout without adding behavior; the three constructors only pass through, so
 * code or XML can create it exactly like its parent.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * The main screen's bottom tab bar.
 */
public class AileTabView extends CommonTabLayout {

    public AileTabView(Context context) {
        super(context);
    }

    public AileTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AileTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
