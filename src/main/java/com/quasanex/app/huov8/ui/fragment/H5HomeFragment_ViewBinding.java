/*
 * Binds an H5HomeFragment's recycler view, swipe layout and search icon, and sends clicks on the
 * search icon and the sign button to its onClick. Both click views are kept in private fields so
 * unbind can remove their listeners. unbind then clears the fragment's fields and target, and a
 * second call throws.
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

public class H5HomeFragment_ViewBinding<T extends H5HomeFragment> implements Unbinder {
  protected T target;

  private View ivSearchView;

  private View btnToSignView;

  @UiThread
  public H5HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The search icon is looked up once as a View, stored as the ivSearch field and given a
    // listener, all on the same instance.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign button has no fragment field; btnToSignView is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_to_sign, "method 'onClick'");
    btnToSignView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;
    target.ivSearch = null;

    // Listeners capture target, so they are removed before the view references are dropped.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnToSignView.setOnClickListener(null);
    btnToSignView = null;

    this.target = null;
  }
}
