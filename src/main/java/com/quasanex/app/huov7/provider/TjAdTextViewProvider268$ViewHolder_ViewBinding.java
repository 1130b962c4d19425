/*
 * Binds and releases the marqueeView field of TjAdTextViewProvider268.ViewHolder: the constructor
 * looks up marque_view in the source view as a required MarqueeView, and unbind clears that field
 * and the target.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.widget.MarqueeView;

public class TjAdTextViewProvider268$ViewHolder_ViewBinding<T extends TjAdTextViewProvider268.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjAdTextViewProvider268$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marqueeView = null;

    this.target = null;
  }
}
