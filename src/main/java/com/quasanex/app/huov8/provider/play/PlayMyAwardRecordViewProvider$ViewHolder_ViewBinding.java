/*
 * Sets and clears the three text views of a PlayMyAwardRecordViewProvider.ViewHolder. The
 * constructor looks up each view by id under the given root, checks its type, and stores it in the
 * holder. unbind nulls those fields and the target, so the holder can't be bound twice through
 * this object.
 */
package com.quasanex.app.huov8.provider.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class PlayMyAwardRecordViewProvider$ViewHolder_ViewBinding<T extends PlayMyAwardRecordViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayMyAwardRecordViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so any later call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvName = null;
    target.tvCouponName = null;

    this.target = null;
  }
}
