// Stand-in for the brioal ADTextView library (not served): a one-line ticker that rolls through its texts.
package com.brioal.adtextviewlib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.brioal.adtextviewlib.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one text at a time (front, then back in grey) and rolls up to the next every interval
 * ms while it is on screen. A tap reports the url of the text shown.
 */
public class ADTextView extends TextSwitcher {
    private static final int FRONT_COLOR = 0xFF333333;
    private static final int BACK_COLOR = 0xFF999999;

    private final List<AdEntity> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 3000;
    private int index;
    private OnItemClickListener onItemClickListener;

    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            if (texts.size() > 1) {
                index = (index + 1) % texts.size();
                int next = getDisplayedChild() == 0 ? 1 : 0;
                ((TextView) getChildAt(next)).setText(textOf(texts.get(index)));
                setDisplayedChild(next);
                handler.postDelayed(this, interval);
            }
        }
    };

    public interface OnItemClickListener {
        void onClick(String url);
    }

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(FRONT_COLOR);
                textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return textView;
            }
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && index < texts.size()) {
                    onItemClickListener.onClick(texts.get(index).getUrl());
                }
            }
        });
    }

    /** Shows the first text at once and starts rolling. */
    public void setTexts(List<AdEntity> texts) {
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        index = 0;
        setCurrentText(this.texts.isEmpty() ? "" : textOf(this.texts.get(0)));
        restart();
    }

    /** Time each text stays, in ms. */
    public void setInterval(int interval) {
        this.interval = interval;
        restart();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rollNext);
        super.onDetachedFromWindow();
    }

    private void restart() {
        handler.removeCallbacks(rollNext);
        if (texts.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(rollNext, interval);
        }
    }

    private static CharSequence textOf(AdEntity entity) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (entity.getFront() != null) {
            text.append(entity.getFront());
        }
        if (!TextUtils.isEmpty(entity.getBack())) {
            int start = text.length();
            text.append(' ').append(entity.getBack());
            text.setSpan(new ForegroundColorSpan(BACK_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }
}
