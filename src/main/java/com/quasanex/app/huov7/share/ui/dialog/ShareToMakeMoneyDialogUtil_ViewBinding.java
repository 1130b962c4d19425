/*
 * The target is the dialog helper, not an activity, and source is the view its fields are read
 * from. The six share entries are bound first, in the order WeChat, WeChat moments, Weibo, QQ,
 * Qzone and copy. Each one is stored in a target field, kept in this binding and given a debounced
 * listener that calls target.onClick. The QR image and info text are bound last with no listener.
 * The constructor is marked for the UI thread and throws if any of the eight ids is missing from
 * source.
 */
package com.quasanex.app.huov7.share.ui.dialog;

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

/**
 * Binds the eight views of the share dialog, routes clicks on the six share entries to onClick,
 * and undoes both in unbind.
 */
public class ShareToMakeMoneyDialogUtil_ViewBinding<T extends ShareToMakeMoneyDialogUtil> implements Unbinder {
    protected T target;

    /**
     * This and the other five view fields exist only so unbind can take their listeners off; the
     * two plain views need none.
     */
    private View viewLlWx;

    private View viewLlWxCircle;

    private View viewLlWeibo;

    private View viewLlQq;

    private View viewLlQzone;

    private View viewLlCopy;

    @UiThread
    public ShareToMakeMoneyDialogUtil_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that includes this description when R.id.ll_wx is
        // missing.
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        viewLlWx = view;
        // Every entry uses its own listener instance, all forwarding to the same target.onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_circle, "field 'llWxCircle' and method 'onClick'");
        target.llWxCircle = Utils.castView(view, R.id.ll_wx_circle, "field 'llWxCircle'", LinearLayout.class);
        viewLlWxCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onClick'");
        target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
        viewLlWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        viewLlQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onClick'");
        target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        viewLlQzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
        target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        viewLlCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Found and cast in one call; a view of another type with this id makes the cast fail with
        // the description in the message.
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind stops here, since target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All eight target fields are cleared so the target no longer holds the dialog's views.
        target.llWx = null;
        target.llWxCircle = null;
        target.llWeibo = null;
        target.llQq = null;
        target.llQzone = null;
        target.llCopy = null;
        target.ivCode = null;
        target.tvInfo = null;

        // The six listeners are removed through the views kept here, each followed by dropping
        // that view.
        viewLlWx.setOnClickListener(null);
        viewLlWx = null;
        viewLlWxCircle.setOnClickListener(null);
        viewLlWxCircle = null;
        viewLlWeibo.setOnClickListener(null);
        viewLlWeibo = null;
        viewLlQq.setOnClickListener(null);
        viewLlQq = null;
        viewLlQzone.setOnClickListener(null);
        viewLlQzone = null;
        viewLlCopy.setOnClickListener(null);
        viewLlCopy = null;

        // Cleared last, so the guard above rejects any later unbind.
        this.target = null;
    }
}
