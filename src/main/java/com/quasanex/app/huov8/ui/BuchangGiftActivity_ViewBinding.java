/*
 * Binds the views and click handlers of BuchangGiftActivity for ButterKnife. The constructor looks
 * up each required view in the source view by its id, stores it in the target's fields, and
 * attaches debounced click listeners that call the target's confirm() and back(). unbind() must
 * run once, after the constructor: it nulls those fields and detaches both listeners.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class BuchangGiftActivity_ViewBinding<T extends BuchangGiftActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind() can remove the click listener from this view later.
     */
    private View confirmView;

    private View backView;

    @UiThread
    public BuchangGiftActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
        target.tvContent01 = Utils.findRequiredViewAsType(source, R.id.tv_content01, "field 'tvContent01'", TextView.class);
        target.tvContent02 = Utils.findRequiredViewAsType(source, R.id.tv_content02, "field 'tvContent02'", TextView.class);
        target.tvContent03 = Utils.findRequiredViewAsType(source, R.id.tv_content03, "field 'tvContent03'", TextView.class);
        View view;
        // One lookup serves two purposes: the same view is cast into target.tvConfirm and also
        // receives the confirm() click handler.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvQQ = null;
        target.tvContent01 = null;
        target.tvContent02 = null;
        target.tvContent03 = null;
        target.tvConfirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
