/*
 * Wires SaleAccountActivity to its layout: six views are stored in fields, and the "choose again"
 * text and the back button get debounced listeners that both pass the tapped view to actionClick.
 * tv_re_choice is looked up once and used both as the tvReChoice field and as the listener source,
 * while iv_titleLeft exists here only for its listener. unbind nulls the fields, detaches both
 * listeners and clears target, so a second call throws. A missing or mistyped id makes the
 * constructor throw.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the six views of SaleAccountActivity, routes clicks on "choose again" and the back button
 * to actionClick, and undoes both in unbind.
 */
public class SaleAccountActivity_ViewBinding<T extends SaleAccountActivity> implements Unbinder {
    protected T target;

    /**
     * Duplicates target.tvReChoice so the listener can still be removed after unbind has nulled
     * that field.
     */
    private View viewTvReChoice;

    private View viewIvTitleLeft;

    @UiThread
    public SaleAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        // The description names both the field and the method, since this one view serves both.
        view = Utils.findRequiredView(source, R.id.tv_re_choice, "field 'tvReChoice' and method 'actionClick'");
        target.tvReChoice = Utils.castView(view, R.id.tv_re_choice, "field 'tvReChoice'", TextView.class);
        viewTvReChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so actionClick can tell this text from the back button,
                // which calls the same method.
                target.actionClick(v);
            }
        });
        target.rvSaleAccount = Utils.findRequiredViewAsType(source, R.id.rv_sale_account, "field 'rvSaleAccount'", RecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // iv_titleLeft has no field; the view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings are already gone, so this check makes unbind a one-time
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvReChoice = null;
        target.rvSaleAccount = null;
        target.tvDesc = null;

        viewTvReChoice.setOnClickListener(null);
        viewTvReChoice = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
