/*
 * Attaches view references to an ItemSmallAccountRecordViewProvider.ViewHolder and later releases
 * them. The constructor stores the holder, then fills each TextView field from the view with its
 * id under source; unbind nulls the same fields and drops the holder. Construction must come
 * before unbind, and unbind works only once.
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
 * Binds and clears the eight views of an ItemSmallAccountRecordViewProvider.ViewHolder.
 */
public class ItemSmallAccountRecordViewProvider$ViewHolder_ViewBinding<T extends ItemSmallAccountRecordViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ItemSmallAccountRecordViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id
        // is missing under source or its view is not a TextView, so a layout lacking any of these
        // ids fails as soon as the holder is bound.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvRecycleCount = Utils.findRequiredViewAsType(source, R.id.tv_recycle_count, "field 'tvRecycleCount'", TextView.class);
        // The field tvRecycleStatus is found under the id tv_recycle_statue; the two names differ,
        // so search by the id when changing the layout.
        target.tvRecycleStatus = Utils.findRequiredViewAsType(source, R.id.tv_recycle_statue, "field 'tvRecycleStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRealCharge = Utils.findRequiredViewAsType(source, R.id.tv_real_charge, "field 'tvRealCharge'", TextView.class);
        target.tvReBack = Utils.findRequiredViewAsType(source, R.id.tv_reback, "field 'tvReBack'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAccount = null;
        target.tvRecycleCount = null;
        target.tvRecycleStatus = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvRealCharge = null;
        target.tvReBack = null;
        target.tvGameName = null;

        this.target = null;
    }
}
