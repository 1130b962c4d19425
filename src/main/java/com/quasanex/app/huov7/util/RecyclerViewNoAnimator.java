package com.quasanex.app.huov7.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator that shows list changes at once, without fading or moving rows (refreshing a
 * list then does not flash).
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {

    public RecyclerViewNoAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setChangeDuration(0);
        setMoveDuration(0);
        setRemoveDuration(0);
    }
}
