/*
 * Both views are required, so the constructor fails at once when the layout lacks main_tab or
 * main_vp or either has another type. unbind nulls the two fields and the target, and a second
 * call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.AileTabView;

/**
 * Binds and clears the tab bar and the page pager of MainActivity.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", AileTabView.class);
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // No listeners were set, so only the fields need clearing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTab = null;
        target.mainVp = null;

        this.target = null;
    }
}
