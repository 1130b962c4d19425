/*
 * Sets a MineEntityViewProvider.ViewHolder's ImageView and TextView fields from views found by id
 * under source; unbind later nulls both fields and the stored holder.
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
 * Binds and clears the image and name views of a MineEntityViewProvider.ViewHolder.
 */
public class MineEntityViewProvider$ViewHolder_ViewBinding<T extends MineEntityViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MineEntityViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing iv_entity_img or tv_entity_name, or a view of another type, makes construction
        // throw IllegalStateException.
        target.ivEntityImg = Utils.findRequiredViewAsType(source, R.id.iv_entity_img, "field 'ivEntityImg'", ImageView.class);
        target.tvEntityName = Utils.findRequiredViewAsType(source, R.id.tv_entity_name, "field 'tvEntityName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivEntityImg = null;
        target.tvEntityName = null;

        this.target = null;
    }
}
