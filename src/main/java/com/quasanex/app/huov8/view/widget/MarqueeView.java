/*
 * A ViewFlipper that shows a list of text items one line at a time and rolls up to the next every
 * three seconds. setItems stops any flipping, copies the items, builds one single-line TextView
 * per item and restarts flipping only when there are at least two. Each TextView keeps the
 * position it was built for and reads the click listener only when tapped, so the listener may be
 * set before or after the items. The slide animations and the flip interval are set once, in
 * initView, by both constructors.
 */
package com.quasanex.app.huov8.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text at a time, rolling up to the next item every few seconds; tapping the line
 * reports the item's position.
 */
public class MarqueeView<T extends CharSequence> extends ViewFlipper {
    /**
     * How long each line stays before the flipper advances, passed to setFlipInterval.
     */
    private static final int INTERVAL_MILLIS = 3000;
    private static final int ANIMATION_MILLIS = 500;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        super(context);
        initView();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setFlipInterval(INTERVAL_MILLIS);
        // The incoming line starts one full height of itself below (Y = 1 relative to self) and
        // ends at 0, so it rises into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIMATION_MILLIS);
        // The outgoing line moves from 0 to -1 of its own height, leaving upward while the next
        // one rises; both last 500 ms, so they move together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_MILLIS);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the items and rolls through them when there is more than one. */
    public void setItems(List<T> items) {
        // Flipping is stopped first and restarted only below when more than one item remains, so
        // an empty or one-item list stays still.
        stopFlipping();
        removeAllViews();
        this.items.clear();
        // The caller's list is copied into this.items; createItemView reads from this copy by
        // position.
        this.items.addAll(items);
        for (int i = 0; i < this.items.size(); i++) {
            addView(createItemView(i));
        }
        // With 3 items the lines roll 0, 1, 2, then back to 0, advancing every 3 s.
        if (this.items.size() > 1) {
            startFlipping();
        }
    }

    /**
     * Same as setItems.
     */
    public void startWithList(List<T> items) {
        setItems(items);
    }

    private TextView createItemView(final int position) {
        final TextView textView = new TextView(getContext());
        textView.setText(items.get(position));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF666666);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // position is fixed when the view is built, while onItemClickListener is read only at tap
        // time; with no listener set, a tap does nothing.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }
}
