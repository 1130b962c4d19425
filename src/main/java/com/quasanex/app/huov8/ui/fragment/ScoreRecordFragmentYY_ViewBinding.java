/*
 * Binds the swipe refresh layout and the list of ScoreRecordFragmentYY by id from the inflated
 * layout. Binding fails if either view is missing or has another type. unbind clears both fields
 * and may be called only once.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreRecordFragmentYY_ViewBinding<T extends ScoreRecordFragmentYY> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreRecordFragmentYY_ViewBinding(T target, View source) {
    this.target = target;

    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swRefresh = null;
    target.recyclerView = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
