/*
 * Connects a MainTjViewPagerView to its inflated layout and later disconnects it. The constructor
 * runs on the UI thread. It looks each view up by id in source and casts it into the matching
 * field of target. For the four clickable views it also keeps the view in a private field and
 * attaches a listener that forwards to target.onClick. unbind reverses this: it clears target's
 * fields, detaches the four listeners through the kept references, then drops target.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;

/**
 * Binds the six views of MainTjViewPagerView, routes clicks on the three tabs and "more" to
 * onClick, and undoes both in unbind.
 */
public class MainTjViewPagerView_ViewBinding<T extends MainTjViewPagerView> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * The four clickable views are kept apart from target's fields so unbind can still reach them
     * to remove their listeners after those fields are nulled.
     */
    private View viewTvMore;

    private View viewTvTab3;

    private View viewTvTab2;

    private View viewTvTab1;

    @UiThread
    public MainTjViewPagerView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the text names the
        // missing binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        // The debouncing listener ignores rapid repeat clicks until it re-enables itself, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views take no clicks, so no extra reference to them is kept.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpList'", SViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tvTab3' and method 'onClick'");
        target.tvTab3 = Utils.castView(view, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
        viewTvTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onClick'");
        target.tvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
        viewTvTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onClick'");
        target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        viewTvTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind lands here, since the first one nulled target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMore = null;
        target.llRoot = null;
        target.vpList = null;
        target.tvTab3 = null;
        target.tvTab2 = null;
        target.tvTab1 = null;

        // Listeners are removed through the saved views because target's fields were already
        // cleared above; this stops later clicks from reaching an unbound target.
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewTvTab3.setOnClickListener(null);
        viewTvTab3 = null;
        viewTvTab2.setOnClickListener(null);
        viewTvTab2 = null;
        viewTvTab1.setOnClickListener(null);
        viewTvTab1 = null;

        this.target = null;
    }
}
