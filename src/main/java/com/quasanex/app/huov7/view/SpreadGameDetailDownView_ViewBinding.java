/*
 * Wires the layout's tv_down_status TextView into the view's tvDownStatus field and routes its
 * clicks to onClick through a debouncing listener. unbind reverses both steps and may run only
 * once.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpreadGameDetailDownView_ViewBinding<T extends SpreadGameDetailDownView> implements Unbinder {
  protected T target;

  private View viewTvDownStatus;

  @UiThread
  public SpreadGameDetailDownView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks tv_down_status; the description names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    viewTvDownStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDownStatus = null;

    viewTvDownStatus.setOnClickListener(null);
    viewTvDownStatus = null;

    this.target = null;
  }
}
