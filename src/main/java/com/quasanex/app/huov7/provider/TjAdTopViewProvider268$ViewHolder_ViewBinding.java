/*
 * Looks up each banner-related view inside an inflated item view and stores it in the matching
 * field of a TjAdTopViewProvider268.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once, so the layout must hold each listed id with a view of the
 * matching type.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.convenientbanner.ConvenientBanner;

public class TjAdTopViewProvider268$ViewHolder_ViewBinding<T extends TjAdTopViewProvider268.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TjAdTopViewProvider268$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails right away, naming the quoted field, if the id is missing
        // from source or points to a view of another type.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        target.gvOption = Utils.findRequiredViewAsType(source, R.id.gv_option, "field 'gvOption'", GridLayout.class);
        target.llOptionLine = Utils.findRequiredViewAsType(source, R.id.ll_option_line, "field 'llOptionLine'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once per binding: a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.convenientBanner = null;
        target.rlBanner = null;
        target.llService = null;
        target.llIntegral = null;
        target.gvOption = null;
        target.llOptionLine = null;

        // The target reference is dropped last, which is the state the check above tests for.
        this.target = null;
    }
}
