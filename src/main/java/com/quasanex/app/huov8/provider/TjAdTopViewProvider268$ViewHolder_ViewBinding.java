/*
 * Binds the six TjAdTopViewProvider268.ViewHolder view fields from the inflated item, verifying
 * each view's class, and on unbind sets them all and the target to null. The holder's constructor
 * reads gvOption and llOptionLine right after binding, so those lookups must succeed for
 * construction to finish.
 */
package com.quasanex.app.huov8.provider;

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

        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        // gvOption is the support library GridLayout, not android.widget.GridLayout, so the layout
        // must use the support class or the typed lookup throws.
        target.gvOption = Utils.findRequiredViewAsType(source, R.id.gv_option, "field 'gvOption'", GridLayout.class);
        target.llOptionLine = Utils.findRequiredViewAsType(source, R.id.ll_option_line, "field 'llOptionLine'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.convenientBanner = null;
        target.rlBanner = null;
        target.llService = null;
        target.llIntegral = null;
        target.gvOption = null;
        target.llOptionLine = null;

        this.target = null;
    }
}
