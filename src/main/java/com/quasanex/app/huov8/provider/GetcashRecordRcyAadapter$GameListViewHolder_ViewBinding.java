/*
 * Binds the four TextViews of GetcashRecordRcyAadapter.GameListViewHolder from a row view and
 * clears them again. The constructor looks up each id as a required TextView, so a missing or
 * wrongly typed view throws with the field name in its message. unbind nulls the fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GetcashRecordRcyAadapter$GameListViewHolder_ViewBinding<T extends GetcashRecordRcyAadapter.GameListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GetcashRecordRcyAadapter$GameListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWay = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvMoney = null;

    // Clearing target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
