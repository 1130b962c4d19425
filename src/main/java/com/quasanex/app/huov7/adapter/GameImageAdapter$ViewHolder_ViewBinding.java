/*
 * Gives a GameImageAdapter.ViewHolder its image view from the row layout in the constructor and
 * takes it back in unbind; no listeners are involved, so unbind only has to null the field and the
 * target.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the image view of a GameImageAdapter.ViewHolder.
 */
public class GameImageAdapter$ViewHolder_ViewBinding<T extends GameImageAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GameImageAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGameImg = null;

        this.target = null;
    }
}
