/*
 * Fills a SpecialListProvider.ViewHolder with an ImageView, two TextViews and a RecyclerView found
 * by id under source; unbind nulls the four fields and the holder and may run only once.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the four views of a SpecialListProvider.ViewHolder.
 */
public class SpecialListProvider$ViewHolder_ViewBinding<T extends SpecialListProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SpecialListProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The RecyclerView comes from the lowercase id recyclerview and goes into the field
        // recyclerview; a view of another type there throws IllegalStateException.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImg = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.recyclerview = null;

        // Nulling target after the fields leaves the check above to reject a second unbind.
        this.target = null;
    }
}
