/*
 * ButterKnife binding for the deposit page. The constructor fills the activity's view fields and
 * attaches debounced click listeners on the back icon and the pay button, both forwarding to
 * onClick. tv_desc and tv_amount are bound as fields only. unbind nulls every field, detaches both
 * listeners and clears the target, and it throws if it is called twice.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpreadDesActivity_ViewBinding<T extends SpreadDesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back icon's listener.
   */
  private View ivTitleLeftView;

  /**
   * Kept so that unbind can remove the pay button's listener.
   */
  private View tvPayView;

  @UiThread
  public SpreadDesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Used both as a field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The pay button is stored on the activity and also forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_desc and tv_amount have no click handling, only field assignment.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvPay = null;
    target.tvDesc = null;
    target.tvAmount = null;

    // Listeners are cleared before the view references are dropped, so no click reaches the
    // activity afterwards.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
