/*
 * Shows text clipped to four lines, with a centred toggle below it that appears only when the text
 * needs more lines. setText resets the view to folded and checks the line count after layout.
 * toggle flips the line limit, measures the target height and animates the text view's layout
 * height from its current height to that target. Between them, these two methods keep the expanded
 * flag and both labels in step.
 */
package com.quasanex.app.huov8.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown folded to a few lines, with "展开" under it when it is longer; tapping it unfolds
 * the text with a height animation ("收起" folds it again).
 */
public class TextViewExpandableAnimation extends LinearLayout {
    private static final int FOLDED_LINES = 4;
    private static final int ANIMATION_MILLIS = 200;

    private TextView tvContent;
    private TextView tvToggle;
    private boolean expanded;

    public TextViewExpandableAnimation(Context context) {
        super(context);
        initView();
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        tvContent = new TextView(getContext());
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(0xFF666666);
        tvContent.setLineSpacing(0, 1.2f);
        tvContent.setMaxLines(FOLDED_LINES);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvToggle = new TextView(getContext());
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvToggle.setTextColor(0xFF10A7F6);
        tvToggle.setGravity(Gravity.CENTER);
        tvToggle.setText("展开");
        tvToggle.setVisibility(GONE);
        addView(tvToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setText(CharSequence text) {
        expanded = false;
        tvContent.setMaxLines(FOLDED_LINES);
        tvContent.setText(text);
        tvToggle.setText("展开");
        // The line count is only known once the text view has been laid out, so the check is
        // posted; before layout, getLineCount can be 0.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // No ellipsis is set, so the layout keeps every line even when only four show, and
                // a count above four means some text is hidden.
                tvToggle.setVisibility(tvContent.getLineCount() > FOLDED_LINES ? VISIBLE : GONE);
            }
        });
    }

    private void toggle() {
        // The start height has to be read before setMaxLines changes what the view will measure
        // to.
        final int startHeight = tvContent.getHeight();
        expanded = !expanded;
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        tvToggle.setText(expanded ? "收起" : "展开");
        int width = tvContent.getWidth();
        // Measuring at the current width with no height limit gives the height the new line limit
        // needs. Example: folded at 100px with the full text at 260px, expanding animates 100 to
        // 260 over 200ms, and collapsing animates 260 back to 100.
        tvContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int endHeight = tvContent.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = tvContent.getLayoutParams();
                // The last frame switches to WRAP_CONTENT, so later text or width changes resize
                // the view instead of leaving a fixed height behind.
                params.height = animation.getAnimatedFraction() >= 1f
                        ? LayoutParams.WRAP_CONTENT : (Integer) animation.getAnimatedValue();
                tvContent.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
