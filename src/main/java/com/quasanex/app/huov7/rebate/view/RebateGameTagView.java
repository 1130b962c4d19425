/*
 * Draws a horizontal row of small tags from entries collected by addTag. Nothing appears until
 * showTags, which rebuilds one TextView per entry, in the order they were added. Colours fall back
 * to defaults when they are missing or unreadable. clearTags empties both the entries and the
 * drawn views, so the usual order is clearTags, then addTag for each tag, then showTags.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small coloured tags (text colour and background colour per tag, "#RRGGBB"). Tags are
 * collected with addTag and drawn by showTags.
 */
public class RebateGameTagView extends LinearLayout {
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_BG_COLOR = 0xFFFF8103;

    /**
     * Each entry holds name, text colour and background colour at indexes 0, 1 and 2.
     */
    private final List<String[]> tags = new ArrayList<>();

    public RebateGameTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public RebateGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public RebateGameTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Only stores the tag; call showTags to draw it. Duplicates are kept and drawn twice.
     */
    public void addTag(String name, String textColor, String bgColor) {
        tags.add(new String[]{name, textColor, bgColor});
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void showTags() {
        // Existing views are removed first, so calling showTags again does not draw the tags
        // twice.
        removeAllViews();
        // Paddings in pixels from dp; on a density of 2.0, dp(4) is 8 and dp(1) is 2.
        int padH = dp(4);
        int padV = dp(1);
        for (String[] tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag[0]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padH, padV, padH, padV);
            textView.setTextColor(parseColor(tag[1], DEFAULT_TEXT_COLOR));
            GradientDrawable background = new GradientDrawable();
            background.setColor(parseColor(tag[2], DEFAULT_BG_COLOR));
            background.setCornerRadius(dp(2));
            // Each tag gets its own GradientDrawable, so their colours stay separate.
            textView.setBackgroundDrawable(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every tag, the last included, gets a right margin of 4 dp.
            params.rightMargin = dp(4);
            addView(textView, params);
        }
    }

    /** The server's colour, or the default when it is not a colour ("#" with nothing after). */
    private static int parseColor(String color, int defaultColor) {
        // Null or empty gives the default without calling parseColor.
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, which is
            // caught below.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    private int dp(int value) {
        // The cast truncates: dp(1) at a density of 1.5 gives 1.5, stored as 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
