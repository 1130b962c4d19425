/*
 * Lays out a list of words as pill-shaped TextViews inside a FlowLayout, which wraps them into
 * rows. setTags rebuilds every child from the list. Each tag gets its own click handler, which
 * hands its word to the listener as read at tap time, so the listener may be set before or after
 * the tags.
 */
package com.quasanex.app.huov8.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.view.widget.FlowLayout;

import java.util.List;

/**
 * Words shown as rounded tags that wrap into rows; tapping a tag reports its word.
 */
public class TagGroup extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTags(List<String> tags) {
        // Old tags are dropped first, so each call replaces the group's contents rather than
        // appending to them; an empty list leaves the group empty.
        removeAllViews();
        for (final String tag : tags) {
            addView(createTag(tag), createTagParams());
        }
    }

    private TextView createTag(final String tag) {
        int padH = dp(12);
        int padV = dp(5);
        TextView textView = new TextView(getContext());
        textView.setText(tag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF666666);
        textView.setSingleLine(true);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(dp(14));
        textView.setBackgroundDrawable(background);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag);
                }
            }
        });
        return textView;
    }

    private MarginLayoutParams createTagParams() {
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        int margin = dp(5);
        // Each side gets 5dp, so neighbouring tags sit 10dp apart and the outer edges keep 5dp.
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    /**
     * Converts dp to pixels with the current density and truncates the result; at density 2,
     * dp(12) gives 24 and dp(5) gives 10.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
