/*
 * Wires DealNoticeActivity to its layout: six required views are looked up under source and stored
 * in the activity's fields, and the back button also gets a debounced listener that calls onClick
 * with no argument. unbind nulls all six fields and detaches the listener, so the activity must
 * not use those fields afterwards. Calling unbind a second time throws, because target is already
 * null.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the six views of DealNoticeActivity, routes clicks on the back button to onClick, and
 * undoes both in unbind.
 */
public class DealNoticeActivity_ViewBinding<T extends DealNoticeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivTitleLeft because unbind nulls the field before it detaches the
     * listener through this reference.
     */
    private View viewIvTitleLeft;

    @UiThread
    public DealNoticeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The same view is both the ivTitleLeft field and the click source, so it is looked up
        // once and type-checked by castView.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.activityAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_about_us, "field 'activityAboutUs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.activityAboutUs = null;

        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
