/*
 * Supplies banner pages for AdImage data. createView builds a RoundedImageView for each holder and
 * keeps it in a field. UpdateUI loads the ad's image into that same view through GlideDisplay.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quasanex.app.huov7.model.AdImage;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.convenientbanner.holder.Holder;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NetImageHolderView implements Holder<AdImage> {
    private RoundedImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        // A zero radius draws square corners, and FIT_XY stretches the image to fill the page
        // whatever its aspect ratio.
        imageView.setCornerRadius(0);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdImage data) {
        // Relies on the view made by createView(Context) on this same instance, so that call must come
        // first.
        GlideDisplay.display(imageView, data.getImage());
    }
}
