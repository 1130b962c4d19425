/*
 * Links the game name, coin count and time views of a VipSpendViewProvider row to the holder's
 * @BindView fields; the holder's ButterKnife.bind call creates this object. unbind nulls the three
 * fields, then the target, so it can succeed only once.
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
 * Binds and clears the three text views of a VipSpendViewProvider.ViewHolder.
 */
public class VipSpendViewProvider$ViewHolder_ViewBinding<T extends VipSpendViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VipSpendViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The tv_ptb_cnt and tv_time ids are also used by the purchase-record binding; each
        // binding checks only its own layout.
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvPtbCnt = Utils.findRequiredViewAsType(source, R.id.tv_ptb_cnt, "field 'tvPtbCnt'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reached by a second unbind, after target was cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvGameName = null;
        target.tvPtbCnt = null;
        target.tvTime = null;

        this.target = null;
    }
}
