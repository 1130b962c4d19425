/*
 * Renders the rating summary at the top of a game's comment list from one CommentTop. It shows the
 * average score, a star row, a percentage bar for each star level from 1 to 5, optional
 * screenshots and an expandable description. A second, touchable star row starts CommentActivity
 * with the chosen rating and the game id given at construction, so one provider instance serves
 * one game. The overridden callbacks only forward to the protected createViewHolder and bindTop.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.CommentTop;
import com.quasanex.app.huov8.ui.CommentActivity;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import me.drakeet.multitype.ItemViewProvider;

public class CommentStarTopViewProvider extends ItemViewProvider<CommentTop, CommentStarTopViewProvider.ViewHolder> {

    /**
     * Fixed for the instance and passed unchanged to CommentActivity with each rating the user
     * touches.
     */
    private String gameId;

    public CommentStarTopViewProvider(String gameId) {
        this.gameId = gameId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_comment_star_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentTop item) {
        bindTop(holder, item);
    }

    protected void bindTop(@NonNull final ViewHolder holder, @NonNull CommentTop t) {
        final Context context = holder.itemView.getContext();
        // Replaced on every bind. The captured context is the item view's, and it is used when the
        // rating changes.
        holder.touchStarRating.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override
            public void onRateChange(int newRate) {
                CommentActivity.start(context, newRate, gameId);
            }
        });
        RecyclerView rcyGameImgs = holder.rcyGameImgs;
        // A null list and an empty list both hide the strip.
        if(t.getImages() != null && t.getImages().size() > 0){
            rcyGameImgs.setVisibility(View.VISIBLE);
            // A new horizontal, non-reversed layout manager and a new adapter are set on each
            // bind, so the strip always shows the current item's images.
            rcyGameImgs.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rcyGameImgs.setAdapter(new GameImageAdapter(t.getImages()));
            // Turned off so the inner strip does not take part in nested scrolling with the outer
            // list.
            rcyGameImgs.setNestedScrollingEnabled(false);
        } else{
            // Must be reset explicitly, because a recycled holder may still be VISIBLE from an
            // item that had images.
            rcyGameImgs.setVisibility(View.GONE);
        }

        holder.expandableTextView.setText(t.getDesc());
        // The stars get the rounded score while tvScore shows the raw value: a total of 4.5 rounds
        // up to 5 stars and reads "4.5".
        holder.starRating.setRate(Math.round(t.getTotal_score()));
        holder.tvScore.setText(""+t.getTotal_score());
        // Each star share is scaled to a percent and rounded. For example 0.375 × 100 = 37.5
        // rounds to 38, so bar1 is set to 38 and tvProgress1 reads "38%"; levels 2 to 5 repeat the
        // same scaling.
        holder.bar1.setProgress(Math.round(t.getStar1()*100));
        holder.tvProgress1.setText(Math.round(t.getStar1()*100)+"%");
        holder.bar2.setProgress(Math.round(t.getStar2()*100));
        holder.tvProgress2.setText(Math.round(t.getStar2()*100)+"%");
        holder.bar3.setProgress(Math.round(t.getStar3()*100));
        holder.tvProgress3.setText(Math.round(t.getStar3()*100)+"%");
        holder.bar4.setProgress(Math.round(t.getStar4()*100));
        holder.tvProgress4.setText(Math.round(t.getStar4()*100)+"%");
        holder.bar5.setProgress(Math.round(t.getStar5()*100));
        holder.tvProgress5.setText(Math.round(t.getStar5()*100)+"%");
    }

    /**
     * Field ids refer to views in include_comment_star_top, and ButterKnife fills the fields in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.star_rating)
        StarRatingView starRating;
        @BindView(R.id.bar5)
        ProgressBar bar5;
        @BindView(R.id.tv_progress5)
        TextView tvProgress5;
        @BindView(R.id.bar4)
        ProgressBar bar4;
        @BindView(R.id.tv_progress4)
        TextView tvProgress4;
        @BindView(R.id.bar3)
        ProgressBar bar3;
        @BindView(R.id.tv_progress3)
        TextView tvProgress3;
        @BindView(R.id.bar2)
        ProgressBar bar2;
        @BindView(R.id.tv_progress2)
        TextView tvProgress2;
        @BindView(R.id.bar1)
        ProgressBar bar1;
        @BindView(R.id.tv_progress1)
        TextView tvProgress1;
        @BindView(R.id.rcy_game_imgs)
        RecyclerView rcyGameImgs;
        @BindView(R.id.expand_text_view)
        ExpandableTextView expandableTextView;
        @BindView(R.id.touch_star_rating)
        StarRatingView touchStarRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
