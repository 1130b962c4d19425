// Stand-in for the liang530 base library (not served): EventBus event carrying a picked photo.
package com.liang530.photopicker.beans;

import android.graphics.Bitmap;

public class SelectPhotoEvent {
    /** The tag the picker was started with. */
    public String tag;
    /** 1: a photo was picked. */
    public int code;
    public Bitmap photo;

    public SelectPhotoEvent(String tag, int code, Bitmap photo) {
        this.tag = tag;
        this.code = code;
        this.photo = photo;
    }
}
