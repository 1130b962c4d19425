/*
 * Binds the account id and recharge texts into the holder and releases them in unbind. A second
 * unbind throws.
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
 * Binds and clears the account id and recharge texts of a SaleAccountViewProvider.ViewHolder.
 */
public class SaleAccountViewProvider$ViewHolder_ViewBinding<T extends SaleAccountViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SaleAccountViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or not a TextView.
        target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAccountId = null;
        target.tvRecharge = null;

        this.target = null;
    }
}
