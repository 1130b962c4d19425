/*
 * Connects H5BuyedAccountRecordActivity to its layout. The constructor looks up each required view
 * by id, assigns the four view fields and routes clicks on the back icon and the right title view
 * to the activity's onClick; unbind reverses all of it. tv_titleRight gets a listener but no
 * field, so its view is held here only so it can be detached later.
 */
package com.quasanex.app.h5.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class H5BuyedAccountRecordActivity_ViewBinding<T extends H5BuyedAccountRecordActivity> implements Unbinder {
    protected T target;

    private View viewIvTitleLeft;

    private View viewTvTitleRight;

    @UiThread
    public H5BuyedAccountRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // The debouncing listener ignores clicks that come right after one another, so a quick
        // double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
        viewTvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.recyclerView = null;
        target.swrefresh = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;

        this.target = null;
    }
}
