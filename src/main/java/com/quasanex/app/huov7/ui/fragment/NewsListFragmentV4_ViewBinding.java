/*
 * Binds four views of a layout to fields of the fragment: the main list, its refresh layout, a
 * second list and the layout around it. unbind clears the same four fields, so they are usable
 * only between the two calls.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds and clears the four views of NewsListFragmentV4.
 */
public class NewsListFragmentV4_ViewBinding<T extends NewsListFragmentV4> implements Unbinder {
    protected T target;

    @UiThread
    public NewsListFragmentV4_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        // recycler_like and rl_likeGame are required too: a layout without either makes binding
        // throw.
        target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
        target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swrefresh = null;
        target.recyclerLike = null;
        target.rlLikeGame = null;

        // After this, any further unbind throws, because target is the only state it checks.
        this.target = null;
    }
}
