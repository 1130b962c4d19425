/*
 * Connects TjGMFragment's view fields and click handler to views found in the given layout, and
 * later releases them. The constructor looks up recyclerView, swrefresh and ivSearch, failing
 * through Utils when a required view is absent. It routes clicks on the search icon and the sign
 * button to target.onClick through debouncing listeners. unbind nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjGMFragment_ViewBinding<T extends TjGMFragment> implements Unbinder {
    protected T target;
    /**
     * The bound views are kept so unbind can remove their listeners.
     */
    private View searchView;
    private View signView;

    @UiThread
    public TjGMFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_to_sign, "method 'onClick'");
        this.signView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // target is nulled at the end of unbind, so a repeated unbind fails here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recyclerView = null;
        t.swrefresh = null;
        t.ivSearch = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.signView.setOnClickListener(null);
        this.signView = null;
        this.target = null;
    }
}
