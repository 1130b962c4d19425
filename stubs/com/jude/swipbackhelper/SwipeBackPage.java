// Stand-in for the SwipeBackHelper library (not served): one activity's swipe-back setting.
package com.jude.swipbackhelper;

public class SwipeBackPage {
    private boolean swipeBackEnable = true;

    SwipeBackPage() {
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }
}
