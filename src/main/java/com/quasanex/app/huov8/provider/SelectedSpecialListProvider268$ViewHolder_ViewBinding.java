/*
 * Binds the holder's single recyclerview field from the inflated item view, and clears it on
 * unbind so the holder drops its view reference. Construction must come before unbind, and unbind
 * may run only once per instance.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SelectedSpecialListProvider268$ViewHolder_ViewBinding<T extends SelectedSpecialListProvider268.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SelectedSpecialListProvider268$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so
        // the layout must contain it.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerview = null;

        this.target = null;
    }
}
