/*
 * A FrameLayout with a white background, a centered spinner and a centered failure text, of which
 * at most one shows at a time. The screen calls showLoading, showFail or showSuccess as its
 * request moves on. A tap on the failure text returns to the loading state before calling the
 * listener. A new view starts in the loading state.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen while its data loads: a spinner while loading, a "tap to retry" text after a
 * failure (the tap asks the listener to load again), and nothing once the data is shown.
 */
public class LoadStatusView extends FrameLayout {

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }

    private ProgressBar progressBar;
    private TextView tvFail;
    private OnLoadRefreshListener onLoadRefreshListener;

    public LoadStatusView(Context context) {
        super(context);
        initView();
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        // Being clickable, the view takes touches, so content underneath cannot be tapped while it
        // is shown.
        setClickable(true);
        progressBar = new ProgressBar(getContext());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvFail = new TextView(getContext());
        tvFail.setText("加载失败，点击重试");
        tvFail.setTextColor(0xFF999999);
        tvFail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvFail, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the failure text stays.
                if (onLoadRefreshListener != null) {
                    // Showing the spinner first means a listener that calls showFail or
                    // showSuccess right away still has the last word.
                    showLoading();
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
        showLoading();
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        tvFail.setVisibility(GONE);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvFail.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        // Hiding the whole view is enough; the next showLoading or showFail sets the children
        // again.
        setVisibility(GONE);
    }
}
