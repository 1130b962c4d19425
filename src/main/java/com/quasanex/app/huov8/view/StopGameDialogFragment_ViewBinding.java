/*
 * Connects StopGameDialogFragment's get and cancel buttons to clickGet and cancel through
 * debounced listeners, and removes those listeners again on unbind.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class StopGameDialogFragment_ViewBinding<T extends StopGameDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View getView;

  private View cancelView;

  @UiThread
  public StopGameDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted text if the layout lacks this view; no field is assigned because the
    // fragment only needs the click.
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'clickGet'");
    getView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    getView.setOnClickListener(null);
    getView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
