/*
 * Fills the recyclerView and swrefresh fields of a TingfuGetFragment with views found by id under
 * source. The lookup fails if a view is missing or has the wrong type. unbind nulls both fields
 * again.
 */
package com.quasanex.app.huov8.ui.fragment.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TingfuGetFragment_ViewBinding<T extends TingfuGetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TingfuGetFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;

    this.target = null;
  }
}
