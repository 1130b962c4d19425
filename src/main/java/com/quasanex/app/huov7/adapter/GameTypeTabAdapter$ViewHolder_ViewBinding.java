/*
 * Fills the type name field of a GameTypeTabAdapter.ViewHolder from its row and empties it again
 * on unbind; the view must exist in the layout, or binding fails at once.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the type name of a GameTypeTabAdapter.ViewHolder.
 */
public class GameTypeTabAdapter$ViewHolder_ViewBinding<T extends GameTypeTabAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GameTypeTabAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the cleared flag, so unbind works once and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTypeName = null;

        this.target = null;
    }
}
