/*
 * Binds and releases the two view fields of UseRecordsFragment. The constructor finds recyclerView
 * and swrefresh by id in the source view and assigns them to the target. unbind clears both fields
 * and then the target, so a second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class UseRecordsFragment_ViewBinding<T extends UseRecordsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UseRecordsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the view is missing or has the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swrefresh = null;

        this.target = null;
    }
}
