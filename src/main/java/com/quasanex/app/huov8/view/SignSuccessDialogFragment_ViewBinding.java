/*
 * Binds SignSuccessDialogFragment's two views and routes debounced clicks on the close icon to
 * actionClose; unbind clears the fields and the listener again.
 */
package com.quasanex.app.huov8.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SignSuccessDialogFragment_ViewBinding<T extends SignSuccessDialogFragment> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public SignSuccessDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing or has the wrong type.
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'actionClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignState = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
