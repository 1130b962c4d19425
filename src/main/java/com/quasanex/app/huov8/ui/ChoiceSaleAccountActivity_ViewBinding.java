/*
 * The constructor binds ten activity fields: title, count, image box, area, price, QQ,
 * description, title text, confirm button and QQ row. Taps on the confirm button go to confirm()
 * and taps on the back arrow go to leftClick(). unbind nulls the fields, detaches both listeners,
 * then clears target. Lookups are required, so a missing id or wrong view class throws at
 * construction. A repeated unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.photo.ZzImageBox;

/**
 * Binds the ten views of ChoiceSaleAccountActivity, routes clicks on the confirm button to confirm
 * and on the back button to leftClick, and undoes both in unbind.
 */
public class ChoiceSaleAccountActivity_ViewBinding<T extends ChoiceSaleAccountActivity> implements Unbinder {
    protected T target;

    /**
     * Held separately from target.btnConfirm so the listener can still be removed after that field
     * is nulled.
     */
    private View viewBtnConfirm;

    private View viewIvTitleLeft;

    @UiThread
    public ChoiceSaleAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.imagebox = Utils.findRequiredViewAsType(source, R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
        // Despite the tv prefix, tvGameArea is bound as an EditText; the layout's tv_game_area
        // must be an EditText or this throws.
        target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        // The id is et_qq and the field is etQq; llQq below uses the same pattern.
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // Looked up as a plain View first so one object serves both the field cast and the click
        // hookup.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // confirm() takes no argument, so the tapped view is not passed on.
                target.confirm();
            }
        });
        target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        // iv_titleLeft has no field; the view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'leftClick'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routed to leftClick(), not to a shared handler, so no id check is needed in the
                // activity.
                target.leftClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etTitle = null;
        target.tvCount = null;
        target.imagebox = null;
        target.tvGameArea = null;
        target.etPrice = null;
        target.etQq = null;
        target.etDescribe = null;
        target.tvTitleName = null;
        target.btnConfirm = null;
        target.llQq = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the buttons
        // stop keeping the activity alive.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        // Cleared after everything else, which arms the guard for a second call.
        this.target = null;
    }
}
