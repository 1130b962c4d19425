/*
 * Connects the fields of CommentStarTopViewProvider.ViewHolder to views inside one inflated item,
 * and releases them again. ButterKnife.bind on that holder finds this class by name, so the
 * constructor runs once for each holder. unbind clears every field the constructor set and then
 * drops the target, after which this binding cannot be used again. The lookups here must match the
 * holder's @BindView fields one for one, ids included, or binding fails.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class CommentStarTopViewProvider$ViewHolder_ViewBinding<T extends CommentStarTopViewProvider.ViewHolder> implements Unbinder
{
    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    protected T target;

    @UiThread
    public CommentStarTopViewProvider$ViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;
        // Each lookup is required: a missing id or a view of another type throws at bind time
        // instead of leaving a null field. The quoted field name appears in that error message.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
        target.bar5 = Utils.findRequiredViewAsType(source, R.id.bar5, "field 'bar5'", ProgressBar.class);
        target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tv_progress5, "field 'tvProgress5'", TextView.class);
        target.bar4 = Utils.findRequiredViewAsType(source, R.id.bar4, "field 'bar4'", ProgressBar.class);
        target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tv_progress4, "field 'tvProgress4'", TextView.class);
        target.bar3 = Utils.findRequiredViewAsType(source, R.id.bar3, "field 'bar3'", ProgressBar.class);
        target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tvProgress3'", TextView.class);
        target.bar2 = Utils.findRequiredViewAsType(source, R.id.bar2, "field 'bar2'", ProgressBar.class);
        target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
        target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", ProgressBar.class);
        target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tvProgress1'", TextView.class);
        target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", RecyclerView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        target.touchStarRating = Utils.findRequiredViewAsType(source, R.id.touch_star_rating, "field 'touchStarRating'", StarRatingView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copied to a local so that the null check and the clearing below use one reference.
        T target = this.target;
        if (target == null)
        {
            // Unbinding twice is an error, not a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvScore = null;
        target.starRating = null;
        target.bar5 = null;
        target.tvProgress5 = null;
        target.bar4 = null;
        target.tvProgress4 = null;
        target.bar3 = null;
        target.tvProgress3 = null;
        target.bar2 = null;
        target.tvProgress2 = null;
        target.bar1 = null;
        target.tvProgress1 = null;
        target.rcyGameImgs = null;
        target.expandableTextView = null;
        target.touchStarRating = null;
        // Cleared last, after every view field. The binder then no longer refers to the holder,
        // and the check above fails on any repeat call.
        this.target = null;
    }
}
