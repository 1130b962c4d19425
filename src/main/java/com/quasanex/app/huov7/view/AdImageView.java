/*
 * Shows an ad's picture in a rounded image view and opens that ad when tapped. The three
 * constructors only pass through to the parent, and setAdImage does all the work.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.util.AdImageUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class AdImageView extends RoundedImageView {
    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call loads the new image and replaces the click listener, so a reused view opens only
     * the last ad given. adImage must not be null, since its image is read at once.
     */
    public void setAdImage(final AdImage adImage) {
        GlideDisplay.display(this, adImage.getImage());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdImageUtil.openAd(v.getContext(), adImage);
            }
        });
    }

}
