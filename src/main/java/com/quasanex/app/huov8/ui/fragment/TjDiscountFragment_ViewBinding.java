/*
 * Connects TjDiscountFragment's layout to its fields. The constructor looks up the required views,
 * casts them and assigns them to the fragment, and sends clicks on the search icon and sign button
 * to the fragment's onClick. unbind undoes all of this.
 */
package com.quasanex.app.huov8.ui.fragment;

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

public class TjDiscountFragment_ViewBinding<T extends TjDiscountFragment> implements Unbinder {
  protected T target;

  private View ivSearchView;

  private View btnToSignView;

  @UiThread
  public TjDiscountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnRecycler = Utils.findRequiredViewAsType(source, R.id.btn_recycle, "field 'btnRecycler'", ImageView.class);
    // The sign button gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.btn_to_sign, "method 'onClick'");
    btnToSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and detaches both click listeners. A second call throws,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;
    target.ivSearch = null;
    target.btnRecycler = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnToSignView.setOnClickListener(null);
    btnToSignView = null;

    this.target = null;
  }
}
