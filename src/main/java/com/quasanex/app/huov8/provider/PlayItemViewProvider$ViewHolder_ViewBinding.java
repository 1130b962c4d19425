/*
 * The constructor finds eight views of a play-list row in source and stores them on the holder.
 * unbind nulls them and then target. A second unbind throws instead of silently re-clearing.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;

/**
 * Binds and clears the eight views of a PlayItemViewProvider.ViewHolder.
 */
public class PlayItemViewProvider$ViewHolder_ViewBinding<T extends PlayItemViewProvider.ViewHolder> implements Unbinder {
    /**
     * Non-null until unbind runs.
     */
    protected T target;

    @UiThread
    public PlayItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The icon is typed as RoundedImageView, not ImageView, so the layout's iv_icon must be
        // that widget or this line throws.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // tvJoin is bound as a view only; no click listener is attached here.
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Blocks a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvGameName = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvServer = null;
        target.tvType = null;
        target.tvDesc = null;
        target.tvJoin = null;

        // Cleared last so the check above trips on the next call.
        this.target = null;
    }
}
