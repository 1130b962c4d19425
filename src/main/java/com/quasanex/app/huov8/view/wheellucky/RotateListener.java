package com.quasanex.app.huov8.view.wheellucky;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Events of the prize wheel.
 */
public interface RotateListener {
    /** The centre button was tapped; the caller decides the prize and calls startRotate. */
    void onRotateBefore(ImageView goButton);

    /** Each frame of the spin. */
    void onRotating(ValueAnimator animator);

    /** The wheel stopped on position (1-based, as given to startRotate) showing prize. */
    void onRotateEnd(int position, String prize);
}
