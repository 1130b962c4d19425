/*
 * The constructor looks up four views in source and writes them into the holder's fields. unbind
 * later nulls those fields and drops target, so the holder no longer points at the views. A second
 * unbind throws.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the four views of an AccountGameViewProvider.ViewHolder.
 */
public class AccountGameViewProvider$ViewHolder_ViewBinding<T extends AccountGameViewProvider.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the "already cleared" marker.
     */
    protected T target;

    @UiThread
    public AccountGameViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source lacks the id or holds another view class; the quoted text names the
        // field in that message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvGameName = null;
        target.ivRight = null;
        target.tvCountSaleOut = null;

        this.target = null;
    }
}
