/*
 * Wires seven fields of the fragment to views found by id and attaches one debounced click
 * handler. unbind reverses both, clearing the fields first and the listener second, and then
 * refuses further calls.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;

/**
 * Binds the title bar, tab bar and pager of StartServerFragment, routes clicks on iv_titleRight to
 * onClick, and undoes both in unbind.
 */
public class StartServerFragment_ViewBinding<T extends StartServerFragment> implements Unbinder {
    protected T target;

    /**
     * Non-null only between the constructor and unbind.
     */
    private View viewIvTitleRight;

    @UiThread
    public StartServerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        // SViewPager comes from an outside view library; a layout where vp_kaifu has another type
        // fails here.
        target.vpKaifu = Utils.findRequiredViewAsType(source, R.id.vp_kaifu, "field 'vpKaifu'", SViewPager.class);
        // iv_titleRight has no field; the view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_titleRight, "method 'onClick'");
        viewIvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This fragment's onClick takes no argument, so the tapped view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Besides reporting misuse, this keeps a second call from reaching the already nulled
        // viewIvTitleRight.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.ivTitleDown = null;
        target.tvTitleRight = null;
        target.huoSdkRlTitle = null;
        target.tablayout = null;
        target.vpKaifu = null;

        // Without this, the view would keep calling target.onClick after unbind.
        viewIvTitleRight.setOnClickListener(null);
        viewIvTitleRight = null;

        this.target = null;
    }
}
