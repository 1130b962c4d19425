/*
 * Looks up the seven text views of a bought-order row (order id, game, account, area, pay time,
 * amount and pay way) and writes them into the holder. unbind nulls every one, then target. Every
 * view must be a TextView, and every id is required.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the seven texts of a MineBuyItemProvider.ViewHolder.
 */
public class MineBuyItemProvider$ViewHolder_ViewBinding<T extends MineBuyItemProvider.ViewHolder> implements Unbinder {
    /**
     * Cleared only by unbind; null there marks a finished binding.
     */
    protected T target;

    @UiThread
    public MineBuyItemProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with the quoted field name when tv_order_id is absent or not a TextView; the same
        // rule holds for each line below.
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
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderId = null;
        target.tvGameName = null;
        target.tvGameAccount = null;
        target.tvGameArea = null;
        target.tvGamePayTime = null;
        target.tvPayMoney = null;
        target.tvPayWay = null;

        // Set after the fields so a failed guard never leaves fields half-cleared.
        this.target = null;
    }
}
