/*
 * Binds the seven order TextViews of H5MineBuyItemProvider.ViewHolder by resource id when the
 * holder is built, and clears them again in unbind.
 */
package com.quasanex.app.h5.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class H5MineBuyItemProvider$ViewHolder_ViewBinding<T extends H5MineBuyItemProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public H5MineBuyItemProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView; the
    // quoted field name is used only in that error message.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameAccount = Utils.findRequiredViewAsType(source, R.id.tv_game_account, "field 'tvGameAccount'", TextView.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
    target.tvGamePayTime = Utils.findRequiredViewAsType(source, R.id.tv_game_pay_time, "field 'tvGamePayTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvGameAccount = null;
    target.tvGameArea = null;
    target.tvGamePayTime = null;
    target.tvPayMoney = null;
    target.tvPayWay = null;

    // Dropping the target lets it be collected and marks the binding as cleared.
    this.target = null;
  }
}
