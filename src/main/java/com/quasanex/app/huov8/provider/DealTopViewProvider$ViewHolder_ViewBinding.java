/*
 * The constructor fills ten holder fields from source: user info, bind-phone state, and the
 * selling, sold and bought sections with their counts. unbind nulls them all, then target. Every
 * lookup is required, so the layout must contain each id.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the ten views of a DealTopViewProvider.ViewHolder.
 */
public class DealTopViewProvider$ViewHolder_ViewBinding<T extends DealTopViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DealTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Any missing id or mismatched view class throws here, with the quoted field text in the
        // message.
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The field ivBindPhone comes from id iv_bind. The names differ, so renaming either one
        // means editing this line.
        target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
        // tvBindMobile comes from tv_bindMobile and tvCountSaleOut from tv_count_saleOut; these
        // ids use mixed case.
        target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
        target.llSelling = Utils.findRequiredViewAsType(source, R.id.ll_selling, "field 'llSelling'", LinearLayout.class);
        target.tv_favor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tv_favor'", TextView.class);
        target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
        target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llUserInfo = null;
        target.tvName = null;
        target.ivBindPhone = null;
        target.tvBindMobile = null;
        target.llSelling = null;
        target.tv_favor = null;
        target.llSellout = null;
        target.tvCountSaleOut = null;
        target.llBuy = null;
        target.tvCountBuy = null;

        // Clearing target last leaves the guard armed for later calls.
        this.target = null;
    }
}
