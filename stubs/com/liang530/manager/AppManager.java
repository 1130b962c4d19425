// Stand-in for the liang530 base library (not served): stack of the open activities (filled by BaseApplication).
package com.liang530.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /** The open activities, oldest first. */
    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity opened last, or null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        List<Activity> matches = new ArrayList<Activity>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                matches.add(activity);
            }
        }
        for (Activity activity : matches) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
