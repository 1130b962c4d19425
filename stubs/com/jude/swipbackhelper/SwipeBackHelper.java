// Stand-in for the SwipeBackHelper library (not served): keeps each activity's swipe-back page.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> PAGES = new WeakHashMap<>();

    /** The page of activity, made on first use. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage();
            PAGES.put(activity, page);
        }
        return page;
    }
}
