/*
 * Fills the tvInfo field of StartServerInfoViewProvider.ViewHolder from the row's tv_info view and
 * clears it on unbind. The id and type are checked at bind time, so a layout without a TextView
 * tv_info fails in the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the info text of a StartServerInfoViewProvider.ViewHolder.
 */
public class StartServerInfoViewProvider$ViewHolder_ViewBinding<T extends StartServerInfoViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StartServerInfoViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvInfo = null;

        this.target = null;
    }
}
