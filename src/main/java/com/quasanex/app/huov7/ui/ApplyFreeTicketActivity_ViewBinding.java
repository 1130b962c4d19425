/*
 * Binds the close icon, voucher list and refresh layout of the panel onto the activity's fields by
 * id. Taps on the close icon go through a debouncing listener to onViewClicked. The close view is
 * kept on its own so that unbind can detach that listener after clearing the fields, and a second
 * unbind throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ApplyFreeTicketActivity_ViewBinding<T extends ApplyFreeTicketActivity> implements Unbinder {
  protected T target;

  private View viewIvClose;

  @UiThread
  public ApplyFreeTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept only so that unbind can remove the click listener from this same view.
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyFreeTicketList = Utils.findRequiredViewAsType(source, R.id.recy_free_ticket_list, "field 'recyFreeTicketList'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.recyFreeTicketList = null;
    target.swrefresh = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    this.target = null;
  }
}
