/*
 * Looks up the seven views that the SpecialListProvider.ViewHolder fields need from the inflated
 * item view, checking each one's type. On unbind it sets all seven fields and the target to null.
 * A second unbind throws IllegalStateException because target is already cleared.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpecialListProvider$ViewHolder_ViewBinding<T extends SpecialListProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SpecialListProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another class,
        // so the item layout and these fields must change together.
        target.ivBannerImg = Utils.findRequiredViewAsType(source, R.id.iv_banner_img, "field 'ivBannerImg'", ImageView.class);
        target.tvBannerDiscount = Utils.findRequiredViewAsType(source, R.id.tv_banner_discount, "field 'tvBannerDiscount'", TextView.class);
        target.tvBannerGameName = Utils.findRequiredViewAsType(source, R.id.tv_banner_game_name, "field 'tvBannerGameName'", TextView.class);
        target.tvBannerOneWord = Utils.findRequiredViewAsType(source, R.id.tv_banner_one_word, "field 'tvBannerOneWord'", TextView.class);
        target.llBannerTextInfo = Utils.findRequiredViewAsType(source, R.id.ll_banner_text_info, "field 'llBannerTextInfo'", LinearLayout.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Checking target first makes unbind fail fast on a repeat call instead of writing to a
        // holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivBannerImg = null;
        target.tvBannerDiscount = null;
        target.tvBannerGameName = null;
        target.tvBannerOneWord = null;
        target.llBannerTextInfo = null;
        target.llBanner = null;
        target.recyclerview = null;

        this.target = null;
    }
}
