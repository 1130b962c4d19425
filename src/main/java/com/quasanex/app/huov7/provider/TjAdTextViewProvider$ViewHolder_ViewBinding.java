/*
 * Binds the two views of a TjAdTextViewProvider row: the ad_textview ADTextView from the
 * adtextviewlib library and the tv_more TextView. unbind nulls both fields. Both lookups are
 * required, so a layout that lacks either id, or has the wrong view type, throws in the
 * constructor.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;

/**
 * Binds and clears the scrolling text and the "more" text of a TjAdTextViewProvider.ViewHolder.
 */
public class TjAdTextViewProvider$ViewHolder_ViewBinding<T extends TjAdTextViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TjAdTextViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.adTextview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'adTextview'", ADTextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once; target is dropped at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.adTextview = null;
        target.tvMore = null;

        this.target = null;
    }
}
