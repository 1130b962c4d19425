/*
 * A RecyclerView item decoration that leaves a gap under every row except the last and paints a
 * divider drawable into that gap. getItemOffsets reserves the space and onDraw fills it, and both
 * skip a row by the same test, so the drawing lines up with the space left. The drawable is loaded
 * from the list's context on first use and cached in divider, and its height is taken as at least
 * 1 px.
 */
package com.quasanex.app.huov8.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable under every row of a vertical list but the last, optionally indented
 * from the left by leftInset pixels.
 */
public class RecyDecoration extends RecyclerView.ItemDecoration {
    private final int drawableRes;
    private final int leftInset;
    private Drawable divider;

    public RecyDecoration(int drawableRes) {
        this(drawableRes, 0);
    }

    public RecyDecoration(int drawableRes, int leftInset) {
        this.drawableRes = drawableRes;
        this.leftInset = leftInset;
    }

    /**
     * Lazy load: the resource id is stored at construction, and the drawable is fetched only once
     * a RecyclerView, and so a context, is at hand.
     */
    private Drawable getDivider(RecyclerView parent) {
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
        }
        return divider;
    }

    private int getDividerHeight(Drawable drawable) {
        // A drawable that reports no intrinsic height (-1 or 0) still gets a 1 px line.
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom offset and position 4 gets none; a view with
        // NO_POSITION gets none either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, getDividerHeight(getDivider(parent)));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = getDivider(parent);
        // leftInset indents only the left end; the right end stops at the list's right padding.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The same rule as in getItemOffsets, so no divider is drawn where no gap was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, at the top of the gap
            // getItemOffsets added.
            int top = child.getBottom() + params.bottomMargin;
            drawable.setBounds(left, top, right, top + getDividerHeight(drawable));
            drawable.draw(c);
        }
    }
}
