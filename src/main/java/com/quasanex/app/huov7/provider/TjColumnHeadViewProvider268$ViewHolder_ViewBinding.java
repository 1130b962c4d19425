/*
 * Binds the two text views of a TjColumnHeadViewProvider268.ViewHolder by id from an item view and
 * nulls them on unbind. Both lookups fail at once if either id is missing from the layout.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjColumnHeadViewProvider268$ViewHolder_ViewBinding<T extends TjColumnHeadViewProvider268.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TjColumnHeadViewProvider268$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTypeName = null;
        target.tvMore = null;

        this.target = null;
    }
}
