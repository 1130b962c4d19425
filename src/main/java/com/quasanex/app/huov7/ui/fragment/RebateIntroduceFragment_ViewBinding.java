/*
 * Looks up ten views in the fragment's root and keeps the two clickable ones in private fields as
 * well. Each clickable view gets a listener that passes the tapped view to the fragment's onClick,
 * so onClick can tell the two apart by id. unbind nulls the fragment's fields, then removes both
 * listeners through the kept views and nulls those fields too.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;

/**
 * Binds the ten views of RebateIntroduceFragment, routes clicks on the two "apply" views to
 * onClick, and undoes both in unbind.
 */
public class RebateIntroduceFragment_ViewBinding<T extends RebateIntroduceFragment> implements Unbinder {
    protected T target;

    /**
     * Lets unbind reach the view to detach its listener after the fragment's own field has been
     * nulled.
     */
    private View viewIvRebateApply;

    private View viewTvRebateApply;

    @UiThread
    public RebateIntroduceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no type check, unlike the other nine fields.
        target.lineRebateIntroduce = Utils.findRequiredView(source, R.id.line_rebate_introduce, "field 'lineRebateIntroduce'");
        target.tvYouLike = Utils.findRequiredViewAsType(source, R.id.tv_you_like, "field 'tvYouLike'", TextView.class);
        target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_rebate_apply, "field 'ivRebateApply' and method 'onClick'");
        // castView checks the same view against ImageView, so one lookup serves both the field and
        // the listener.
        target.ivRebateApply = Utils.castView(view, R.id.iv_rebate_apply, "field 'ivRebateApply'", ImageView.class);
        viewIvRebateApply = view;
        // DebouncingOnClickListener ignores a tap that comes before an earlier click has been
        // handled through, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rebate_apply, "field 'tvRebateApply' and method 'onClick'");
        target.tvRebateApply = Utils.castView(view, R.id.tv_rebate_apply, "field 'tvRebateApply'", TextView.class);
        viewTvRebateApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.expendVip = Utils.findRequiredViewAsType(source, R.id.expend_vip, "field 'expendVip'", TextViewExpandableAnimation.class);
        target.expendRebate = Utils.findRequiredViewAsType(source, R.id.expend_rebate, "field 'expendRebate'", TextViewExpandableAnimation.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        target.llRebateIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_rebate_introduce, "field 'llRebateIntroduce'", LinearLayout.class);
        target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here, before any listener is touched.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lineRebateIntroduce = null;
        target.tvYouLike = null;
        target.rlLikeGame = null;
        target.ivRebateApply = null;
        target.tvRebateApply = null;
        target.expendVip = null;
        target.expendRebate = null;
        target.llVip = null;
        target.llRebateIntroduce = null;
        target.recyclerLike = null;

        // The listeners hold target, so they are cleared to keep the views from referring to the
        // fragment.
        viewIvRebateApply.setOnClickListener(null);
        viewIvRebateApply = null;
        viewTvRebateApply.setOnClickListener(null);
        viewTvRebateApply = null;

        this.target = null;
    }
}
