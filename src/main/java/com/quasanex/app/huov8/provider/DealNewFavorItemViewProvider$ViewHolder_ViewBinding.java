/*
 * The constructor finds the seven views of a favorite-goods row in source and stores them on the
 * holder. unbind nulls each field, then clears target so the binding cannot be reused. A second
 * unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the seven views of a DealNewFavorItemViewProvider.ViewHolder.
 */
public class DealNewFavorItemViewProvider$ViewHolder_ViewBinding<T extends DealNewFavorItemViewProvider.ViewHolder> implements Unbinder {
    /**
     * Set once by the constructor and cleared last in unbind.
     */
    protected T target;

    @UiThread
    public DealNewFavorItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails fast with the quoted field text when the id is missing from source or
        // the view has a different class.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // flEdit must be a FrameLayout and ll_cancel a LinearLayout in the layout; changing either
        // view's tag there breaks this cast.
        target.flEdit = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
        target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvGameName = null;
        target.tvTotalPrice = null;
        target.flEdit = null;
        target.ll_cancel = null;

        // Cleared after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
