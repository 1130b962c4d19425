/*
 * Links the four text views of a VipBuyRecordViewProvider row (coin count, money, order id, time)
 * to the holder's @BindView fields; ButterKnife.bind in the holder's constructor creates this
 * object. unbind nulls the four fields and the target, and throws if it runs twice.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the four text views of a VipBuyRecordViewProvider.ViewHolder.
 */
public class VipBuyRecordViewProvider$ViewHolder_ViewBinding<T extends VipBuyRecordViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VipBuyRecordViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or is not a TextView, so a bad layout fails as
        // soon as the holder is made.
        target.tvPtbCnt = Utils.findRequiredViewAsType(source, R.id.tv_ptb_cnt, "field 'tvPtbCnt'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPtbCnt = null;
        target.tvMoney = null;
        target.tvOrderId = null;
        target.tvTime = null;

        // With target null, any later unbind hits the guard above and throws.
        this.target = null;
    }
}
