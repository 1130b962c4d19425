/*
 * Binds the three view fields of a VipChargeAdapter.ViewHolder to child views of its item layout,
 * and clears them again. The constructor looks up each view by id and checks its type, failing if
 * one is missing. unbind nulls the fields and may run only once per binding.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VipChargeAdapter$ViewHolder_ViewBinding<T extends VipChargeAdapter.ViewHolder> implements Unbinder
{
  protected T target;

  @UiThread
  public VipChargeAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rlCharge = Utils.findRequiredViewAsType(source, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCharge = null;
    target.tvRate = null;
    target.rlCharge = null;

    this.target = null;
  }
}
