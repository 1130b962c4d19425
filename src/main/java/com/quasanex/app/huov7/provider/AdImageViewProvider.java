/*
 * Builds each ad row in code rather than from a layout: an AdImageView filling the width, with a
 * height of 120 passed through BaseAppUtil.dip2px, centre-cropped. Each bind sets that ad's bottom
 * margin first and then hands the AdImage to the view.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.view.AdImageView;
import com.liang530.utils.BaseAppUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A full-width ad picture in a feed; a tap opens what the ad points to (AdImageView). An ad that
 * asks for it gets a gap below.
 */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AdImageView adImageView = new AdImageView(parent.getContext());
        adImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.LayoutParams are set here so the cast in onBindViewHolder holds.
        adImageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                BaseAppUtil.dip2px(parent.getContext(), 120)));
        return new ViewHolder(adImageView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdImage adImage) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.adImageView.getLayoutParams();
        // The margin is written on every bind, 0 included, because holders are reused: a view last
        // bound to an ad with a gap would otherwise keep it.
        params.bottomMargin = adImage.isRequestBottomMargin() ? BaseAppUtil.dip2px(holder.itemView.getContext(), 8) : 0;
        // Setting the params again makes the view take the changed margin on its next layout.
        holder.adImageView.setLayoutParams(params);
        holder.adImageView.setAdImage(adImage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdImageView adImageView;

        ViewHolder(AdImageView view) {
            super(view);
            adImageView = view;
        }
    }
}
