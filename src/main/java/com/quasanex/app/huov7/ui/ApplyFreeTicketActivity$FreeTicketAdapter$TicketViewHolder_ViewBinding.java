/*
 * Looks up the price, title, time and action views of one ticket row by id and stores them on that
 * row's holder. unbind later clears those same fields. The binding keeps its holder only until
 * unbind runs, and unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ApplyFreeTicketActivity$FreeTicketAdapter$TicketViewHolder_ViewBinding<T extends ApplyFreeTicketActivity.FreeTicketAdapter.TicketViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyFreeTicketActivity$FreeTicketAdapter$TicketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup carries the name of the field it fills, so a row layout without one of these ids
    // fails here with that name.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btn_option, "field 'btnOption'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind on the same binding
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnOption = null;

    this.target = null;
  }
}
