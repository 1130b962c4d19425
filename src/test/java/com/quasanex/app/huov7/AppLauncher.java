/*
 * A Robolectric test that runs the app from its launcher activity and writes a PNG of each screen
 * it reaches. It starts the local API server, grants runtime permissions, builds the activity
 * named by the package's launch intent and saves its picture. It then follows at most three
 * activity starts, each time taking the intent the current activity started, building that
 * activity and saving it, and stops early when nothing was started. If the last activity has the
 * main_vp pager, it shows each page after the first and saves one picture per page. AppRun.settle
 * lets replies from worker threads reach the main looper before each picture.
 */
package com.quasanex.app.huov7;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. Starts the API stand-in, launches the app's
 * launcher activity, follows the activities it opens, and writes a PNG of each screen reached.
 * Kept out of the normal test run; run with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The server starts before any activity, so the app's base URL points at it before the
        // first request.
        System.out.println("API stand-in at " + AppRun.startServer().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the first activity is built, so permission checks made during its setup
        // find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppRun.settle(500);
        System.out.println("screen: " + AppRun.png(activity, activity.getClass().getSimpleName()));
        // At most three hops: the launcher screen plus up to three more, four pictures before the
        // pages.
        for (int hop = 0; hop < 3; hop++) {
            AppRun.settle(1600);
            // getNextStartedActivity hands back the intent the current activity started, or null
            // when it started none.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            AppRun.settle(2000);
            System.out.println("screen: " + AppRun.png(activity, activity.getClass().getSimpleName()));
        }
        ViewPager pager = activity.findViewById(R.id.main_vp);
        if (pager != null) {
            // Page 0 was already saved as the activity's own screen; with 5 pages this writes
            // -tab1 to -tab4.
            for (int tab = 1; tab < pager.getAdapter().getCount(); tab++) {
                // false skips the smooth scroll, so the page is in place when it is drawn.
                pager.setCurrentItem(tab, false);
                AppRun.settle(2000);
                System.out.println("screen: " + AppRun.png(activity, activity.getClass().getSimpleName() + "-tab" + tab));
            }
        }
    }
}
