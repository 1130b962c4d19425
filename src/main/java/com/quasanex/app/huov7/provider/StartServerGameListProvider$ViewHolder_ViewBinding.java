/*
 * Binds a StartServerGameListProvider.ViewHolder to nine views under source, each found by id and,
 * except vLine, cast to its field type: a RoundedImageView, six TextViews and a RelativeLayout.
 * unbind nulls all nine fields and the stored holder. It may run only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;

/**
 * Binds and clears the nine views of a StartServerGameListProvider.ViewHolder.
 */
public class StartServerGameListProvider$ViewHolder_ViewBinding<T extends StartServerGameListProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StartServerGameListProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The view at iv_game_img must be a RoundedImageView or a subclass, not a plain ImageView,
        // or the type check throws.
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
        target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
        target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
        target.tvServerInfo = Utils.findRequiredViewAsType(source, R.id.tv_server_info, "field 'tvServerInfo'", TextView.class);
        target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // vLine uses findRequiredView, which checks only that the id exists, so any View type is
        // accepted there.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.gameListItem = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGameImg = null;
        target.tvGameName = null;
        target.tvGameSize = null;
        target.tvOneword = null;
        target.tvTimeInfo = null;
        target.tvServerInfo = null;
        target.tvEnter = null;
        target.vLine = null;
        target.gameListItem = null;

        this.target = null;
    }
}
