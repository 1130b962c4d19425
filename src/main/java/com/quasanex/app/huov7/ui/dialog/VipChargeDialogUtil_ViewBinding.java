/*
 * Links a VipChargeDialogUtil's view fields and click handler to views inside a given root, and
 * undoes that link. The constructor finds each required view by id, casts it to its field's type
 * and assigns it. The close icon and commit button also get debouncing click listeners that
 * forward to target.onClick. unbind() clears each field and both listeners and drops the target,
 * so it can run only once.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VipChargeDialogUtil_ViewBinding<T extends VipChargeDialogUtil> implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept so unbind() can remove the close icon's listener.
   */
  private View view2131624137;

  /**
   * Kept so unbind() can remove the commit button's listener.
   */
  private View view2131624159;

  @UiThread
  public VipChargeDialogUtil_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the view is missing, it fails with an error that names the field and
    // method in this description.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131624137 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on close reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPtbCnt = Utils.findRequiredViewAsType(source, R.id.tv_ptb_cnt, "field 'tvPtbCnt'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131624159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvUsername = null;
    target.tvPtbCnt = null;
    target.tvRate = null;
    target.tvPrice = null;
    target.rbAlipay = null;
    target.rbWxpay = null;
    target.btnCommit = null;
    target.llBody = null;

    // The listeners are removed so the views stop holding the target through the anonymous click
    // handlers.
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624159.setOnClickListener(null);
    view2131624159 = null;

    this.target = null;
  }
}
