/*
 * Binds the views of a MakeMoneyActivity target. Five required views are found by id in source and
 * cast into target's fields: the back image, title, info text, confirm button and record row.
 * Three of them, the back image, the button and the record row, get a debounced listener that
 * calls target.onClick, where the activity switches on the id. Each listened view is also kept
 * here, so unbind can clear the fields, remove the three listeners and drop target. After that,
 * unbind throws if called again.
 */
package com.quasanex.app.huov7.share.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MakeMoneyActivity_ViewBinding<T extends MakeMoneyActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the two below are kept only so unbind can remove the click listeners.
     */
    private View viewIvTitleLeft;

    private View viewBtnOk;

    private View viewLlShareRecord;

    @UiThread
    public MakeMoneyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the onClick method, and it appears in the
        // exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Title and info text have no listener, so only the field is set.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        // btnOk is a TextView in this binding, so the layout's view for R.id.btn_ok must be a
        // TextView or a subclass.
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_record, "field 'llShareRecord' and method 'onClick'");
        target.llShareRecord = Utils.castView(view, R.id.ll_share_record, "field 'llShareRecord'", LinearLayout.class);
        viewLlShareRecord = view;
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
        // The guard makes a second unbind fail loudly before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvInfo = null;
        target.btnOk = null;
        target.llShareRecord = null;

        // Listeners are removed only after the fields are cleared; the views kept here are still
        // non-null at this point.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewLlShareRecord.setOnClickListener(null);
        viewLlShareRecord = null;

        // Dropping target last marks the binding as cleared for the guard above.
        this.target = null;
    }
}
