/*
 * Binds GameSelectDownView's tv_down_status. The constructor looks up that view in source, stores
 * it in tvDownStatus and routes its clicks to onClick through a debouncing listener. unbind clears
 * the field and the listener and releases the target, so a second unbind throws
 * IllegalStateException.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameSelectDownView_ViewBinding<T extends GameSelectDownView> implements Unbinder {
    protected T target;

    private View statusView;

    @UiThread
    public GameSelectDownView_ViewBinding(final T target, View source) {
        this.target = target;

        // Looks up a view that must be present. The description names the field and the method,
        // for use in the lookup's error message.
        View statusView = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
        target.tvDownStatus = Utils.castView(statusView, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
        // The view is kept so that unbind can remove its click listener later.
        this.statusView = statusView;
        statusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDownStatus = null;

        statusView.setOnClickListener(null);
        statusView = null;

        this.target = null;
    }
}
