/*
 * Binds the commission-record screen's list, title bar and refresh container into the activity's
 * fields, and connects only the left title icon to the activity's onClick. unbind nulls the five
 * fields and removes that listener. A repeated call throws because the target reference is already
 * gone.
 */
package com.quasanex.app.huov7.getcash.ui;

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

public class CommRecordActivity_ViewBinding<T extends CommRecordActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public CommRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list is bound first, but lookup order does not matter, because each call searches source
    // independently and throws if its id is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // Clicks are passed to target.onClick together with the clicked view. The debouncing listener
    // drops a click that comes in while an earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The right title text is bound without a listener, unlike the left icon, so clicks on it are
    // not handled here.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This throws on a second unbind, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tvTitleRight = null;

    // Removing this listener releases its captured reference to the activity. The held view field
    // is then cleared as well.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
