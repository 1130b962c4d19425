package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the title, pager and tab bar of MySaleOutActivity, routes clicks on the back button to
 * titleLeft, and undoes both in unbind.
 */
public class MySaleOutActivity_ViewBinding<T extends MySaleOutActivity> implements Unbinder {
    protected T target;

    private View viewIvTitleLeft;

    @UiThread
    public MySaleOutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'tabLayout'", TabLayout.class);
        // iv_titleLeft has no field; the view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'titleLeft'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleLeft();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.vp = null;
        target.tabLayout = null;

        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
