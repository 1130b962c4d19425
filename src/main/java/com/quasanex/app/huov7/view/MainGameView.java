/*
 * Abstract base for game views built on BaseDownView. The three constructors only pass through to
 * BaseDownView, and each subclass supplies setGameBean to take a GameBean.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.model.GameBean;

public abstract class MainGameView extends BaseDownView {
    public MainGameView(Context context) {
        super(context);
    }

    public MainGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void setGameBean(GameBean gameBean);

}
