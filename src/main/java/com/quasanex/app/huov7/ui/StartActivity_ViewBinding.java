/*
 * Looks up the two views by id, casts each to its expected type, and stores it on the target;
 * unbind sets both back to null. Nothing here is clickable, so no listeners are kept.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the root and the start image of StartActivity.
 */
public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StartActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the description if the id is missing or has the wrong
        // type.
        target.activityStart = Utils.findRequiredViewAsType(source, R.id.activity_start, "field 'activityStart'", RelativeLayout.class);
        target.ivStartImg = Utils.findRequiredViewAsType(source, R.id.iv_start_img, "field 'ivStartImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityStart = null;
        target.ivStartImg = null;

        this.target = null;
    }
}
