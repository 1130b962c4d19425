/*
 * Connects a NewListGameItem to its layout. The constructor finds each view by id in source and
 * stores it in target, throwing if one is missing. It gives the item's root a listener that
 * forwards taps to target.onClick. unbind must be called only once: it clears target's fields,
 * removes the listener through the kept reference, then nulls target.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;

/**
 * Binds the six views of NewListGameItem, routes clicks on the item to onClick, and undoes both in
 * unbind.
 */
public class NewListGameItem_ViewBinding<T extends NewListGameItem> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can detach the listener after target.gameListItem is cleared.
     */
    private View viewGameListItem;

    @UiThread
    public NewListGameItem_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'llTimeLine'", LinearLayout.class);
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
        target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
        target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
        viewGameListItem = view;
        // Debounced so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llTimeLine = null;
        target.ivGameImg = null;
        target.tvGameName = null;
        target.tvOneword = null;
        target.tvHotRank = null;
        target.gameListItem = null;

        viewGameListItem.setOnClickListener(null);
        viewGameListItem = null;

        this.target = null;
    }
}
