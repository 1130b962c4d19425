/*
 * Binds and releases the six TextView fields of a ReceivingRecordsListProvider.ViewHolder. The
 * constructor finds each id in the source view and assigns it to the target. unbind nulls every
 * field and the target, and calling it twice throws IllegalStateException.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ReceivingRecordsListProvider$ViewHolder_ViewBinding<T extends ReceivingRecordsListProvider.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public ReceivingRecordsListProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView. The quoted
    // field name appears in that failure.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReceivingAmount = Utils.findRequiredViewAsType(source, R.id.tv_receiving_amount, "field 'tvReceivingAmount'", TextView.class);
    target.tvReceivingCount = Utils.findRequiredViewAsType(source, R.id.tv_receiving_count, "field 'tvReceivingCount'", TextView.class);
    target.tvReceivingRemain = Utils.findRequiredViewAsType(source, R.id.tv_receiving_remain, "field 'tvReceivingRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to the views.
    target.tvCheck = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvReceivingAmount = null;
    target.tvReceivingCount = null;
    target.tvReceivingRemain = null;

    this.target = null;
  }
}
