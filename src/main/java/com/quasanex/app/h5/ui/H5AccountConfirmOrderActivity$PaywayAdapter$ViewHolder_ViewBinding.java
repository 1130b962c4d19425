/*
 * Binds the two views of one payment-method row onto a row holder and clears them again. The
 * constructor looks both views up by id inside the row view and stores them in the holder's
 * fields; unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.quasanex.app.h5.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class H5AccountConfirmOrderActivity$PaywayAdapter$ViewHolder_ViewBinding<T extends H5AccountConfirmOrderActivity.PaywayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public H5AccountConfirmOrderActivity$PaywayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not of the requested type.
    target.ivPaywayIcon = Utils.findRequiredViewAsType(source, R.id.iv_payway_icon, "field 'ivPaywayIcon'", ImageView.class);
    target.tvPaywayName = Utils.findRequiredViewAsType(source, R.id.tv_payway_name, "field 'tvPaywayName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPaywayIcon = null;
    target.tvPaywayName = null;

    this.target = null;
  }
}
