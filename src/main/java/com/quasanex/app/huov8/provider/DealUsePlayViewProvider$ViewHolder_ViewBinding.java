/*
 * Binds the "all games" text and the game RecyclerView into the holder. unbind nulls both, then
 * target, and a repeated unbind throws.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the "all games" text and the game list of a DealUsePlayViewProvider.ViewHolder.
 */
public class DealUsePlayViewProvider$ViewHolder_ViewBinding<T extends DealUsePlayViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DealUsePlayViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvAllGames = Utils.findRequiredViewAsType(source, R.id.tv_all_games, "field 'tvAllGames'", TextView.class);
        // Must be a RecyclerView in the layout; another class makes this lookup throw.
        target.rvUseGame = Utils.findRequiredViewAsType(source, R.id.rv_use_game, "field 'rvUseGame'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAllGames = null;
        target.rvUseGame = null;

        this.target = null;
    }
}
