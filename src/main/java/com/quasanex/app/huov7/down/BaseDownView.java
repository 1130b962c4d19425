package com.quasanex.app.huov7.down;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the game rows that show a download button. A subclass registers itself with
 * TasksManager under its game id and receives that game's download events.
 */
public abstract class BaseDownView extends FrameLayout implements ApklDownloadListener {
    public BaseDownView(Context context) {
        super(context);
    }

    public BaseDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
