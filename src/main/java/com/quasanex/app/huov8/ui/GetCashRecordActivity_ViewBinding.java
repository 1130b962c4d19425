/*
 * Connects GetCashRecordActivity's fields to the views in its layout. The constructor finds each
 * id in source, casts the view to the field's type, stores it in target and attaches a click
 * listener to the left title icon. unbind undoes all of this and can run only once per binding.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GetCashRecordActivity_ViewBinding<T extends GetCashRecordActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public GetCashRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The left icon is also kept in titleLeftView so unbind can detach its listener. If the id is
    // missing, findRequiredView fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables. It passes the
    // clicked view on so that the switch in onClick can match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tvTitleRight = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
