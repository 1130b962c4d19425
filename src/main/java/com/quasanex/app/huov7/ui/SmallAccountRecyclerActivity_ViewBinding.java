/*
 * Connects SmallAccountRecyclerActivity to its layout. The back icon and the recycle button route
 * clicks to target.onClick; the other six views are only stored in their fields. The recycle
 * button has no field on the target, so it is reached only through viewTvRecycle. unbind clears
 * the eight fields and both listeners, and must run at most once.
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

public class SmallAccountRecyclerActivity_ViewBinding<T extends SmallAccountRecyclerActivity> implements Unbinder {
  protected T target;

  private View viewIvTitleLeft;

  /**
   * Holds the only reference this binding has to the recycle button, so unbind can remove its
   * listener.
   */
  private View viewTvRecycle;

  @UiThread
  public SmallAccountRecyclerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debouncing listener drops a quick repeat click, so the back action doesn't run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvRealCharge = Utils.findRequiredViewAsType(source, R.id.tv_real_charge, "field 'tvRealCharge'", TextView.class);
    target.tvRecycleCount = Utils.findRequiredViewAsType(source, R.id.tv_recycle_count, "field 'tvRecycleCount'", TextView.class);
    target.tvRecyclePrice = Utils.findRequiredViewAsType(source, R.id.tv_recycle_price, "field 'tvRecyclePrice'", TextView.class);
    // Only a method is bound to this id, so the view is looked up without a cast and never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_recycle, "method 'onClick'");
    viewTvRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvAccount = null;
    target.tvRealCharge = null;
    target.tvRecycleCount = null;
    target.tvRecyclePrice = null;

    // Both listeners hold target, so they are removed before the view references are dropped.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvRecycle.setOnClickListener(null);
    viewTvRecycle = null;

    this.target = null;
  }
}
