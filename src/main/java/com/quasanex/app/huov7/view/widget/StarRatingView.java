/*
 * Sizes itself to five 18dp cells plus padding, draws each cell's star from a path rebuilt per
 * star, and colors the first rate stars as on. rate changes only through setRate, which clamps and
 * redraws. When a listener exists, a touch maps the lift point to a cell and goes through setRate
 * before the listener hears the clamped value.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rate from 0 to 5. With a listener set, touching a star picks
 * that rate and reports it.
 */
public class StarRatingView extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int rate;
    private OnRateChangeListener onRateChangeListener;

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRate(int rate) {
        // Clamped to 0..5: setRate(7) stores 5, and setRate(-1) stores 0.
        this.rate = Math.max(0, Math.min(STAR_COUNT, rate));
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 36px, so the wanted width is 180px plus padding.
        int starSize = (int) (18 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float cellHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star fills 90% of half the smaller cell side, leaving a gap between neighbours.
        float radius = Math.min(cellWidth, cellHeight) / 2 * 0.9f;
        float cy = getPaddingTop() + cellHeight / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            buildStar(cx, cy, radius);
            // With rate 3, stars 0, 1 and 2 are on and the last two are off.
            paint.setColor(i < rate ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        // Ten points, 36 degrees apart starting straight up, alternate between the outer radius
        // and an inner one at 40% of it, giving a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRateChangeListener == null) {
            // Without a listener the view is display-only and touches get default handling.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            // Example: cellWidth 36 and a lift 80px right of the left padding give 2 + 1 = 3. The
            // cast truncates toward zero, so a lift just inside the left padding still picks 1.
            // Lifts past the last star are clamped to 5 by setRate.
            int picked = (int) ((event.getX() - getPaddingLeft()) / cellWidth) + 1;
            setRate(picked);
            onRateChangeListener.onRateChange(rate);
        }
        // Consuming every event, ACTION_DOWN included, is what lets the ACTION_UP arrive here.
        return true;
    }
}
