/*
 * Butter Knife binding for SpreadFragment. The constructor assigns the recycler and swipe layout,
 * then attaches debouncing click listeners: the root view goes to onClick and the three spread
 * rows go to onViewClicked. Each clickable view is kept in a field so unbind can detach its
 * listener and drop the reference.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpreadFragment_ViewBinding<T extends SpreadFragment> implements Unbinder {
  protected T target;

  private View rootView;

  private View spreadDesView;

  private View spreadPlayerView;

  private View spreadIncomeView;

  @UiThread
  public SpreadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The source view itself is the root, so clicks on its own area reach onClick.
    view = source;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView throws if a row id is missing, so all three ids must exist in the
    // fragment's layout.
    view = Utils.findRequiredView(source, R.id.ll_spread_des, "method 'onViewClicked'");
    spreadDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spread_player, "method 'onViewClicked'");
    spreadPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spread_income, "method 'onViewClicked'");
    spreadIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;

    // Each listener is removed before its field is nulled, so the views no longer hold callbacks
    // into the fragment.
    rootView.setOnClickListener(null);
    rootView = null;
    spreadDesView.setOnClickListener(null);
    spreadDesView = null;
    spreadPlayerView.setOnClickListener(null);
    spreadPlayerView = null;
    spreadIncomeView.setOnClickListener(null);
    spreadIncomeView = null;
  }
}
