/*
 * Binds the six views of a comment row: avatar, name, time, text, like icon and star rating.
 * unbind nulls them and drops target. Two of the views use custom widget classes, so the layout
 * must declare exactly those classes.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;

/**
 * Binds and clears the six views of an ItemCommentViewProvider.ViewHolder.
 */
public class ItemCommentViewProvider$ViewHolder_ViewBinding<T extends ItemCommentViewProvider.ViewHolder> implements Unbinder {
    /**
     * Live between construction and unbind, null afterwards.
     */
    protected T target;

    @UiThread
    public ItemCommentViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The avatar must be a RoundedImageView; a plain ImageView at riv_head makes this throw.
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        // Id iv_zan fills the field ivLike; search for both names when renaming.
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivLike'", ImageView.class);
        // Requires the project's StarRatingView at star_rating.
        target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvComment = null;
        target.ivLike = null;
        target.starRating = null;

        this.target = null;
    }
}
