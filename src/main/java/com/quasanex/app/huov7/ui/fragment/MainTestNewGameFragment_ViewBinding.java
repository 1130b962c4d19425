/*
 * Finds the pull-to-refresh frame and the list by id on construction and writes them into the
 * target fragment; unbind reverses this.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds and clears the pull-to-refresh frame and the list of MainTestNewGameFragment.
 */
public class MainTestNewGameFragment_ViewBinding<T extends MainTestNewGameFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MainTestNewGameFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws at once rather than leaving the field
        // null.
        target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, as target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared before target, so none outlives the view.
        target.ptrRefresh = null;
        target.recyclerView = null;

        this.target = null;
    }
}
