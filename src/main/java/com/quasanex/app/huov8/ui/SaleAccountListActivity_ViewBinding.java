/*
 * Wires SaleAccountListActivity to its layout: title text, refresh layout and list are stored in
 * fields, and the back button gets a debounced listener that calls actionClick with no argument.
 * The back button has no field, so its view is held here only for unbind. unbind nulls the three
 * fields, detaches the listener and clears target, so a second call throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the title, refresh layout and list of SaleAccountListActivity, routes clicks on the back
 * button to actionClick, and undoes both in unbind.
 */
public class SaleAccountListActivity_ViewBinding<T extends SaleAccountListActivity> implements Unbinder {
    protected T target;

    private View viewIvTitleLeft;

    @UiThread
    public SaleAccountListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // iv_titleLeft has no field; the view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other screens, no view is passed, so actionClick here serves only
                // this one button.
                target.actionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.swrefresh = null;
        target.recyclerView = null;

        // Uses the reference kept in the constructor, because the activity has no field for this
        // view.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
