/*
 * Fills ivCardImg and tvCardName on MineGiftCardViewProvider.ViewHolder, which the holder's
 * constructor requests through ButterKnife.bind(this, itemView); unbind releases both together
 * with the holder.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the picture and name views of a MineGiftCardViewProvider.ViewHolder.
 */
public class MineGiftCardViewProvider$ViewHolder_ViewBinding<T extends MineGiftCardViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MineGiftCardViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The ids match the holder's @BindView annotations, so item_mine_gift_card must contain
        // both views or binding throws IllegalStateException.
        target.ivCardImg = Utils.findRequiredViewAsType(source, R.id.iv_card_img, "field 'ivCardImg'", ImageView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCardImg = null;
        target.tvCardName = null;

        // Dropping target last means the null check above rejects any later unbind call.
        this.target = null;
    }
}
