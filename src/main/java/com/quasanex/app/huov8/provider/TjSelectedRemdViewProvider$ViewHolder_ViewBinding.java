/*
 * Binds the holder's recyclerView field to the view with id recycler_new_game_book and sets it to
 * null on unbind; a second unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjSelectedRemdViewProvider$ViewHolder_ViewBinding<T extends TjSelectedRemdViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TjSelectedRemdViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The field name and the view id differ, so renaming either one means keeping this binding
        // and the holder's annotation in step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_game_book, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerView = null;

        this.target = null;
    }
}
