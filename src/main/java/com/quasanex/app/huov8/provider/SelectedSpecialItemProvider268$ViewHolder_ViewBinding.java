/*
 * Looks up the single ImageView of a special-topic row and stores it on a
 * SelectedSpecialItemProvider268 ViewHolder. The lookup throws if R.id.iv is absent or is not an
 * ImageView. unbind clears the field and the target.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SelectedSpecialItemProvider268$ViewHolder_ViewBinding<T extends SelectedSpecialItemProvider268.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectedSpecialItemProvider268$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;

    this.target = null;
  }
}
