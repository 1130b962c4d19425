/*
 * Binds the single type-switch text view into the holder and releases it again in unbind. A
 * repeated unbind throws instead of passing silently.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the type switch text of a DealNewSaleViewProvider.ViewHolder.
 */
public class DealNewSaleViewProvider$ViewHolder_ViewBinding<T extends DealNewSaleViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DealNewSaleViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the field, if tv_change_type is absent or is not a TextView.
        target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvChangeType = null;

        this.target = null;
    }
}
