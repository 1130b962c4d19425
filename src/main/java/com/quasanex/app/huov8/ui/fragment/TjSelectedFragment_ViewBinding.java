/*
 * Connects TjSelectedFragment's fields and click handler to views in the inflated layout. The
 * constructor looks up each required view and wires iv_search and btn_to_sign to onClick through
 * debouncing listeners, keeping those two views so unbind can detach their listeners. unbind then
 * nulls the fragment's view fields and can run only once.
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

public class TjSelectedFragment_ViewBinding<T extends TjSelectedFragment> implements Unbinder {
  protected T target;

  private View searchView;

  private View signView;

  @UiThread
  public TjSelectedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    View view;
    // The search icon is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnRecycler = Utils.findRequiredViewAsType(source, R.id.btn_recycle, "field 'btnRecycler'", ImageView.class);
    // btn_to_sign has no field; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_to_sign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;
    target.ivSearch = null;
    target.btnRecycler = null;

    searchView.setOnClickListener(null);
    searchView = null;
    signView.setOnClickListener(null);
    signView = null;

    this.target = null;
  }
}
