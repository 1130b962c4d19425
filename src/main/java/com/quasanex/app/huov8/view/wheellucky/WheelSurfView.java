/*
 * Draws a prize wheel with its sectors ordered clockwise from the top and spins it with a
 * decelerating animation. A tap on the centre button, ignored while a spin runs, asks the listener
 * to pick a result, and the listener then calls startRotate with a 1-based position. The spin ends
 * at an absolute angle fixed by that position alone. The end callback then maps the position back
 * to the prize now under the pointer. Both the drawing and that mapping read the prize list from
 * the current config.
 */
package com.quasanex.app.huov8.view.wheellucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize wheel: the prizes sit in equal sectors clockwise from the top, each with its issue
 * number. The centre button (pointing up) asks the listener for a spin; startRotate(position)
 * turns the wheel clockwise by (position - 1) sectors plus a few full turns, so it stops with
 * prize (position == 1 ? 0 : count + 1 - position) under the pointer.
 */
public class WheelSurfView extends FrameLayout {
    private static final int FULL_TURNS = 5;
    private static final int SPIN_MILLIS = 4000;
    /**
     * Sector i takes colour i % 2, so neighbours alternate; with an odd count, the first and last
     * sectors share a colour.
     */
    private static final int[] SECTOR_COLORS = {0xFFFFD54F, 0xFFFF8A65};

    /** What the wheel shows: prizes and their issue numbers, in the same order. */
    public static class Builder {
        /**
         * Setters keep the list passed in, so later changes to it show at the next draw. The issue
         * list may be shorter than the prize list; missing or null entries are simply not drawn.
         */
        private List<String> prizes = new ArrayList<>();
        private List<String> issueNumbers = new ArrayList<>();

        public Builder setPrizes(List<String> prizes) {
            this.prizes = prizes;
            return this;
        }

        public Builder setIssueNumbers(List<String> issueNumbers) {
            this.issueNumbers = issueNumbers;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private WheelView wheelView;
    private ImageView goButton;
    private Builder config = new Builder();
    private RotateListener rotateListener;
    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        super(context);
        initView();
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        wheelView = new WheelView(getContext());
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goButton = new ImageView(getContext());
        goButton.setImageDrawable(new GoButtonDrawable());
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(goButton, new LayoutParams(size, size, Gravity.CENTER));
        goButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is only asked when no spin is in progress, so taps during a spin do
                // nothing.
                if (rotateListener != null && (animator == null || !animator.isRunning())) {
                    rotateListener.onRotateBefore(goButton);
                }
            }
        });
    }

    public void setConfig(Builder config) {
        this.config = config;
        wheelView.invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void startRotate(final int position) {
        final int count = config.prizes.size();
        // Nothing spins on an empty wheel or while a spin is running, and in those cases no end
        // callback is sent.
        if (count == 0 || (animator != null && animator.isRunning())) {
            return;
        }
        float sector = 360f / count;
        // Taking the rotation modulo 360 keeps the start within one turn, so for position 1 or
        // more every spin covers over four full turns.
        float start = wheelView.getRotation() % 360;
        // The end angle does not depend on where the wheel was, so a given position always stops
        // at the same orientation. Example: 8 prizes and position 3 give 1800 + 2 * 45 = 1890
        // degrees, which is 90 degrees past upright.
        float end = FULL_TURNS * 360 + (position - 1) * sector;
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wheelView.setRotation((Float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.onRotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) {
                    // Turning clockwise by position - 1 sectors brings sector count + 1 - position
                    // to the top, with position 1 as the unturned case. Example: 8 prizes and
                    // position 3 give index 6, whose centre at 270 degrees plus 90 reaches the
                    // pointer. Positions outside 1 to count + 1 give an empty prize.
                    int index = position == 1 ? 0 : count + 1 - position;
                    String prize = index >= 0 && index < count ? config.prizes.get(index) : "";
                    rotateListener.onRotateEnd(position, prize);
                }
            }
        });
        animator.start();
    }

    /** The disc with the sectors. */
    private class WheelView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        WheelView(Context context) {
            super(context);
            textPaint.setColor(0xFF8B2500);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = config.prizes.size();
            if (count == 0) {
                return;
            }
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = size / 2;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float sector = 360f / count;
            textPaint.setTextSize(radius / 9);
            for (int i = 0; i < count; i++) {
                // Sector i is centred i sectors clockwise from the top (-90 degrees).
                float startAngle = -90 - sector / 2 + i * sector;
                fillPaint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
                canvas.drawArc(oval, startAngle, sector, true, fillPaint);
                canvas.save();
                // Rotating the canvas by the sector's centre angle lets each label be drawn
                // straight above the centre and still land in its own sector; restore undoes the
                // rotation before the next sector.
                canvas.rotate(i * sector, cx, cy);
                // The prize label sits at 72% of the radius and the issue number at 55%, with the
                // text size one ninth of the radius.
                canvas.drawText(config.prizes.get(i), cx, cy - radius * 0.72f, textPaint);
                if (i < config.issueNumbers.size() && config.issueNumbers.get(i) != null) {
                    canvas.drawText(config.issueNumbers.get(i), cx, cy - radius * 0.55f, textPaint);
                }
                canvas.restore();
            }
        }
    }

    /** Red round button with a pointer on top and "抽奖" in it. */
    private class GoButtonDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path pointer = new Path();

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // The circle takes three quarters of half the smaller side, leaving room above it for
            // the pointer tip at the top edge; a 72px square gives radius 27.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f * 0.75f;
            paint.setColor(0xFFE53935);
            pointer.reset();
            pointer.moveTo(cx, bounds.top);
            pointer.lineTo(cx - radius / 3, cy - radius + radius / 4);
            pointer.lineTo(cx + radius / 3, cy - radius + radius / 4);
            pointer.close();
            canvas.drawPath(pointer, paint);
            // The circle is shifted down by half the leftover space, (36 - 27) / 2 = 4.5px for
            // that square, and the label uses the same centre plus a fifth of the radius.
            canvas.drawCircle(cx, cy + (bounds.height() / 2f - radius) / 2, radius, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius / 2);
            canvas.drawText("抽奖", cx, cy + (bounds.height() / 2f - radius) / 2 + radius / 5, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
