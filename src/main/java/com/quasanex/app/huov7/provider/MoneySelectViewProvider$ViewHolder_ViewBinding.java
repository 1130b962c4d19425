/*
 * Supplies MoneySelectViewProvider.ViewHolder with tvMoneyText, found by id under source and cast
 * to TextView; unbind clears it and the stored holder.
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
 * Binds and clears the amount text of a MoneySelectViewProvider.ViewHolder.
 */
public class MoneySelectViewProvider$ViewHolder_ViewBinding<T extends MoneySelectViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MoneySelectViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException naming field 'tvMoneyText' when tv_money_text is absent or
        // is not a TextView.
        target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoneyText = null;

        this.target = null;
    }
}
