/*
 * Wires CommentActivity to its inflated layout: the constructor looks up each required view under
 * source, stores it in the activity's field, and attaches debounced click listeners that call back
 * into the activity, and unbind reverses all of it. A view that is missing, or of the wrong type,
 * makes the lookup throw, so the layout must contain every id used here. The constructor runs on
 * the UI thread once the layout exists, and unbind may run only once.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;

/**
 * Binds the three views of CommentActivity, routes clicks on the submit button to actionSubmit and
 * on the back button to actionBack, and undoes both in unbind.
 */
public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
    /**
     * Held so unbind can reach the activity; it is nulled at the end of unbind, which is how a
     * second unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from target.btnSubmit because unbind nulls that field before it detaches the
     * listener through this reference.
     */
    private View viewBtnSubmit;

    private View viewIvTitleLeft;

    @UiThread
    public CommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
        // One lookup serves both the field and the click handler; castView then checks the type,
        // so a btn_submit that is not a Button fails here.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'actionSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionSubmit();
            }
        });
        // iv_titleLeft has no field; the view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionBack'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etComment = null;
        target.starRating = null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
