/*
 * Connects the views of a GetCashActivity layout to the activity's fields and sends clicks on four
 * of them to the activity's onClick, then undoes all of it in unbind. The constructor finds each
 * view in the given source by id and fails at once if a required view is absent or has the wrong
 * type. The clickable views are also kept here so their listeners can be removed later. Call
 * unbind once per binding; a second call throws.
 */
package com.quasanex.app.huov7.getcash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GetCashActivity_ViewBinding<T extends GetCashActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * These four views carry click listeners and are kept so unbind can detach them without
     * reading the target's fields.
     */
    private View viewIvTitleLeft;
    private View viewRlAccount;
    private View viewBtnGetcash;
    private View viewTvTitleRight;

    @UiThread
    public GetCashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description text only appears in the exception thrown when the id is not found in
        // source.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // The debouncing listener drops a second click that comes in before the first has been
        // handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same handler and pass the clicked view, so the
                // activity has to tell them apart itself.
                target.onClick(clicked);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccout = Utils.findRequiredViewAsType(source, R.id.tv_accout, "field 'tvAccout'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onClick'");
        target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        viewRlAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.etGetNum = Utils.findRequiredViewAsType(source, R.id.et_get_num, "field 'etGetNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcash, "field 'btnGetcash' and method 'onClick'");
        // The cast only succeeds if the layout's btn_getcash widget is a TextView or a subclass of
        // it, such as Button.
        target.btnGetcash = Utils.castView(view, R.id.btn_getcash, "field 'btnGetcash'", TextView.class);
        viewBtnGetcash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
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
        // This check stops a repeated unbind from running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.swrefresh = null;
        target.tvAccountType = null;
        target.tvAccountName = null;
        target.tvAccout = null;
        target.rlAccount = null;
        target.tvAccountBalance = null;
        target.etGetNum = null;
        target.btnGetcash = null;
        target.tvCash = null;
        target.tvTitleRight = null;

        // The constructor always sets all four listener fields, so none is null on the first
        // unbind.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewRlAccount.setOnClickListener(null);
        viewRlAccount = null;
        viewBtnGetcash.setOnClickListener(null);
        viewBtnGetcash = null;
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;

        // Clearing the target last makes any later unbind fail the check above.
        this.target = null;
    }
}
