/*
 * Sets one RecyclerView field on the fragment from its inflated view and nulls it again in unbind,
 * which may be called once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the list of TestGameListFragment. Its onClick is annotated with no ids, so no
 * listener is set.
 */
public class TestGameListFragment_ViewBinding<T extends TestGameListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TestGameListFragment_ViewBinding(T target, View source) {
        // Kept so unbind can reach the fragment later.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call lands here, as the end of unbind sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
