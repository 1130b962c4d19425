/*
 * Fills an income row holder's six text-view fields from the inflated row view, and clears them
 * again on unbind. The constructor has to run before any bind code reads those fields.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpreadIncomeItemProvider$ViewHolder_ViewBinding<T extends SpreadIncomeItemProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpreadIncomeItemProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is absent from the layout, or its view is not a TextView, the lookup throws an
    // exception whose message uses the quoted field text. A holder is therefore never left half
    // filled.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'tvIncomeAmount'", TextView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.tvIncomeAmount = null;
    target.tvGame = null;
    target.tvAmount = null;
    target.tvOrder = null;
    target.tvTime = null;

    // Clearing target last is what lets the check above reject a repeated call.
    this.target = null;
  }
}
