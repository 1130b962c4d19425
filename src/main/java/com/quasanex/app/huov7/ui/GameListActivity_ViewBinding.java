/*
 * Looks up the views of a GameListActivity's layout by id, writes them into the activity's fields,
 * and routes taps on the left and right title views to its onClick. unbind undoes all of this. The
 * constructor must run after the layout is set, because every lookup is required and throws when
 * an id is missing. unbind may run only once per binding.
 */
package com.quasanex.app.huov7.ui;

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

public class GameListActivity_ViewBinding<T extends GameListActivity> implements Unbinder {
  protected T target;

  private View ivTitleLeftView;

  /**
   * The right title view is bound for clicks only. The activity has no field for it, so this
   * reference is the only way unbind can reach it.
   */
  private View tvTitleRightView;

  @UiThread
  public GameListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    tvTitleRightView = view;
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
    // A second unbind finds target null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;

    // The listeners are dropped because each one holds the target, and the views could otherwise
    // keep the activity reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;

    this.target = null;
  }
}
