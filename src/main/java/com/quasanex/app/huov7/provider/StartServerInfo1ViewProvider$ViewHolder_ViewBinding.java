/*
 * Gives a StartServerInfo1ViewProvider.ViewHolder its ImageView ivSwitchMore and TextView tvInfo
 * from views found by id under source; unbind later sets both fields and the stored holder to
 * null.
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
 * Binds and clears the switch icon and info text of a StartServerInfo1ViewProvider.ViewHolder.
 */
public class StartServerInfo1ViewProvider$ViewHolder_ViewBinding<T extends StartServerInfo1ViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StartServerInfo1ViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing iv_switch_more or tv_info, or a view of the wrong type, throws
        // IllegalStateException that names the field.
        target.ivSwitchMore = Utils.findRequiredViewAsType(source, R.id.iv_switch_more, "field 'ivSwitchMore'", ImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSwitchMore = null;
        target.tvInfo = null;

        this.target = null;
    }
}
