/*
 * Looks up three views by id on the given source and assigns them straight into the fields of the
 * target. unbind nulls the same fields and then the target.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;

/**
 * Binds and clears the tab bar, the class list and the pager of GameRankFragment.
 */
public class GameRankFragment_ViewBinding<T extends GameRankFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GameRankFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the given class, so the
        // layout must hold all three.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.tabClassifyRecy = Utils.findRequiredViewAsType(source, R.id.tab_classify_recy, "field 'tabClassifyRecy'", RecyclerView.class);
        target.vpMainGame = Utils.findRequiredViewAsType(source, R.id.vp_main_game, "field 'vpMainGame'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tablayout = null;
        target.tabClassifyRecy = null;
        target.vpMainGame = null;

        this.target = null;
    }
}
