/*
 * Connects DealFragment to its inflated layout: four views are stored in the fragment's fields,
 * and four tappable views get debounced listeners that all pass the tapped view to actionClick,
 * which tells them apart by id. iv_float is both a field and a click source, so it is looked up
 * once and type-checked with castView, while iv_search, iv_jiaoyixuzhi and tv_login have no field
 * and are held only here. unbind nulls the fields, detaches every listener through the kept
 * references, then clears target, so a second call throws. Any id missing from the layout, or of
 * the wrong type, makes the constructor throw.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
    protected T target;

    /**
     * These four references exist for unbind; three of these views have no field on the fragment
     * to reach them by.
     */
    private View viewIvFloat;

    private View viewIvSearch;

    private View viewIvJiaoyixuzhi;

    private View viewTvLogin;

    @UiThread
    public DealFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_float, "field 'ivFloat' and method 'actionClick'");
        target.ivFloat = Utils.castView(view, R.id.iv_float, "field 'ivFloat'", ImageView.class);
        viewIvFloat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The view is passed through so the switch in actionClick can match its id.
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jiaoyixuzhi, "method 'actionClick'");
        viewIvJiaoyixuzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swrefresh = null;
        target.recyclerView = null;
        target.llLogin = null;
        target.ivFloat = null;

        viewIvFloat.setOnClickListener(null);
        viewIvFloat = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvJiaoyixuzhi.setOnClickListener(null);
        viewIvJiaoyixuzhi = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;

        this.target = null;
    }
}
