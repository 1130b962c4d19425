/*
 * Connects a SmallAccountViewProvider.ViewHolder to its row views. The constructor finds one
 * ImageView and five TextViews by id under source and assigns them to the holder. unbind reverses
 * this field by field before dropping the holder, and any repeat call then throws.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the six views of a SmallAccountViewProvider.ViewHolder.
 */
public class SmallAccountViewProvider$ViewHolder_ViewBinding<T extends SmallAccountViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SmallAccountViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent
        // or the view has another type; lookups run in order, so the first missing view stops the
        // rest.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvRecycleCount = Utils.findRequiredViewAsType(source, R.id.tv_recycle_count, "field 'tvRecycleCount'", TextView.class);
        target.tvRealCharge = Utils.findRequiredViewAsType(source, R.id.tv_real_charge, "field 'tvRealCharge'", TextView.class);
        target.tvRecyclePrice = Utils.findRequiredViewAsType(source, R.id.tv_recycle_price, "field 'tvRecyclePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a completed unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvAccount = null;
        target.tvRecycleCount = null;
        target.tvRealCharge = null;
        target.tvRecyclePrice = null;

        this.target = null;
    }
}
