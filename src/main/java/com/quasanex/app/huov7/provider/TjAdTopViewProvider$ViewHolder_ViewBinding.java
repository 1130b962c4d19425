/*
 * Finds the ten views of the TjAdTopViewProvider top block in one row view and writes them into
 * the holder's fields: the banner area, the search text, the message entry, the download-manager
 * icon, the MBanner carousel and five LinearLayout entries. unbind nulls the same ten fields in
 * the same order and then drops the target. Every lookup is required, so the constructor throws on
 * the first missing id or wrong type, and the fields after it stay unset.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.MBanner;

/**
 * Binds and clears the ten views of a TjAdTopViewProvider.ViewHolder.
 */
public class TjAdTopViewProvider$ViewHolder_ViewBinding<T extends TjAdTopViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TjAdTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.mainTjSearch = Utils.findRequiredViewAsType(source, R.id.main_tjSearch, "field 'mainTjSearch'", TextView.class);
        target.rlGotoMsg = Utils.findRequiredViewAsType(source, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
        target.ivTjDownManager = Utils.findRequiredViewAsType(source, R.id.iv_tj_downManager, "field 'ivTjDownManager'", ImageView.class);
        // MBanner comes from the huov8 view package, and the type check is made against that
        // class, so the layout's convenientBanner must be an MBanner.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", MBanner.class);
        target.llGameCenter = Utils.findRequiredViewAsType(source, R.id.ll_game_center, "field 'llGameCenter'", LinearLayout.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        target.llMakeMoney = Utils.findRequiredViewAsType(source, R.id.ll_make_money, "field 'llMakeMoney'", LinearLayout.class);
        // The field is named ll_play, not llPlay. The quoted name is used only in the error
        // message, so it has to be kept in step with the holder's field by hand.
        target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlBanner = null;
        target.mainTjSearch = null;
        target.rlGotoMsg = null;
        target.ivTjDownManager = null;
        target.convenientBanner = null;
        target.llGameCenter = null;
        target.llNews = null;
        target.llMakeMoney = null;
        target.ll_play = null;
        target.llOptions = null;

        this.target = null;
    }
}
