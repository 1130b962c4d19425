/*
 * Stores the single RecyclerView found by id on the target and clears it in unbind. No clicks are
 * bound, so nothing beyond target needs to be kept.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the list of TestRecyclerViewActivity.
 */
public class TestRecyclerViewActivity_ViewBinding<T extends TestRecyclerViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestRecyclerViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with the description if the layout has no view of this id and type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; it throws after the first one has cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerview = null;

        this.target = null;
    }
}
