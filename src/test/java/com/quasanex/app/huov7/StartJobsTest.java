/*
 * Robolectric tests that follow the app from launch: StartActivity with its permissions granted or
 * denied, the HuoSdkService it starts, the timed move to MainActivity, the five-tab pager there
 * and the dialogs shown on start. openMain holds the shared path: it grants PERMISSIONS, builds
 * StartActivity, runs the service it started, waits for the sticky StartupResultBean.UpdateInfo,
 * advances the main looper 1600 ms and builds MainActivity from the intent StartActivity started.
 * setUp starts an ApiServer for each test and clears sticky EventBus events, so one test's startup
 * result cannot satisfy another test's wait. Tests that need special replies, such as an update,
 * set them on the server before calling openMain.
 */
package com.quasanex.app.huov7;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.service.HuoSdkService;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
import com.quasanex.app.huov7.ui.StartActivity;
import com.quasanex.app.huov7.update.UpdateVersionService;
import com.quasanex.apistub.ApiServer;
import com.yanzhenjie.permission.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, the five-tab shell and its start-up dialogs, from StartActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Granted before launch on the normal path. The deny test grants nothing, so StartActivity
     * routes the request through PermissionActivity instead.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private Application app;
    private ApiServer server;

    @Before
    public void setUp() {
        // Kept so tests can set update replies with setUpdate and build expected URLs from
        // baseUrl.
        server = AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        // Sticky events stay in the default EventBus from one test to the next. Without this line,
        // the UpdateInfo and MessageEvent waits could pass on an earlier test's event.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void finishRequests() {
        AppRun.finishRequests();
    }

    /** Launches StartActivity with the permissions granted, runs the HuoSdkService it starts and follows it to MainActivity. */
    private MainActivity openMain() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Robolectric does not run a started service by itself, so the intent StartActivity queued
        // is built into a service here and started with flags 0 and start id 1.
        Robolectric.buildService(HuoSdkService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The sticky UpdateInfo is the point at which this test treats the startup reply as
        // handled; the update dialogs checked later need that reply.
        AppRun.idleUntil(() -> EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class) != null);
        // 1600 ms is enough for the launch delay: launchGranted shows MainActivity is not yet
        // started at 1400 ms but is started at 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The intent is taken from StartActivity's own queue of started activities, so it keeps
        // the extras StartActivity put on it.
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * The main_tab container holds the row of tab views as its first child. Child i of that row
     * matches pager page i, as the tabs test checks for pages 1, 3 and 4.
     */
    private static ViewGroup tabs(Activity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
    }

    /**
     * Returns the first recorded dialog that is of the given type and whose tv_title equals text,
     * or null if none matches. With a null text, any dialog of the type matches.
     */
    private static Dialog shownDialog(Class<? extends Dialog> type, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.tv_title);
            // && binds tighter than ||, so when a text is given, a dialog with no tv_title view
            // never matches.
            if (type.isInstance(d) && (text == null || title != null && text.contentEquals(title.getText()))) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void launchGrantedStartsSdkAndOpensMainAfterDelay() {
        // Frames move Robolectric's clock only when the test idles: an unpaused choreographer advances it on
        // each frame, and an animation of an earlier test's screen (woken by its late reply) would eat the delay.
        ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(HuoSdkService.class.getName(), service.getComponent().getClassName());
        // Checking at 1400 ms and again at 1600 ms pins the start of MainActivity between those
        // two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(startedMain(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = startedMain(start);
        assertNotNull(main);
        // The position extra is 0 here, the first tab; TradeJobsTest passes 3 to open the trade
        // tab.
        assertEquals(0, main.getIntExtra("position", -1));
        assertTrue(start.isFinishing());
    }

    /** MainActivity's intent among the activities started so far (a late reply of an earlier test may start others). */
    private static Intent startedMain(Activity activity) {
        // Pops intents until it finds MainActivity's. Intents skipped on the way are removed from
        // the queue and cannot be read again.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void deniedPermissionsStayOnStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity permissionActivity = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // Reads back the permissions PermissionActivity was asked for, so the denial array has the
        // same length and every entry is PERMISSION_DENIED.
        String[] asked = ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permissionActivity.onRequestPermissionsResult(1, asked, denied);
        // 2000 ms goes past the 1600 ms launch delay, so a late start of the service or of
        // MainActivity would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(app).getNextStartedService());
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // An intent with no component is an implicit intent, not the next screen of the app.
            assertNull(next.getComponent()); // only the system's permission request, no next screen
        }
        assertFalse(start.isFinishing());
    }

    @Test
    public void tabsAndPagerStayInStepEventSelectsTabMessageEventReachesMineSecondBackExits() throws Exception {
        // Signing in first makes the user/detail reply carry the profile 测试玩家 and a system message
        // count of 1.
        AppRun.login();
        MainActivity main = openMain();
        // MainActivity's own user/detail request on resume posts the message counts (Mine is not built yet).
        AppRun.idleUntil(() -> EventBus.getDefault().getStickyEvent(MessageEvent.class) != null);
        assertEquals(1, EventBus.getDefault().getStickyEvent(MessageEvent.class).sysNewMsg);

        ViewPager pager = main.findViewById(R.id.main_vp);
        ViewGroup tabs = tabs(main);
        // The click goes from tab to pager; setCurrentItem(1) then goes from pager to tab. Both
        // the selected state and each tab's icon resource must follow the pager.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());
        assertEquals(R.mipmap.tab_icon_kaifu2, shadowOf(((ImageView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.tab_icon_jiaoyi, shadowOf(((ImageView) ((ViewGroup) tabs.getChildAt(3)).getChildAt(0)).getDrawable()).getCreatedFromResId());

        // The event names MainActivity by class and asks for page 4. The page is asserted right
        // after post, so it must be delivered during the post call.
        SwitchFragmentEvent event = new SwitchFragmentEvent();
        event.activityClassName = MainActivity.class.getName();
        event.positions = new int[]{4};
        EventBus.getDefault().post(event);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(4).isSelected());
        TextView name = main.findViewById(R.id.tv_nickName);
        AppRun.idleUntil(() -> "测试玩家".contentEquals(name.getText()));
        // The colour filter on iv_gotoMsg is the unread mark that the test expects from sysNewMsg
        // being 1.
        assertNotNull(((ImageView) main.findViewById(R.id.iv_gotoMsg)).getColorFilter());

        // The first press only shows the toast. After 2100 ms of real time, the next press counts
        // as a first press again and does not finish; the press right after it does finish.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noStorageHintShowsOnceAndOkTriesVendorScreensInTurn() {
        // With external storage reported as removed, MainActivity shows the storage hint
        // AlertDialog on start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With checkActivities on, starting an intent that no activity resolves throws. The one
        // registered component is therefore the only screen the OK button can reach.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        MainActivity main = openMain();
        AlertDialog hint = (AlertDialog) shownDialog(AlertDialog.class, null);
        assertTrue(hint.isShowing());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.huawei.systemmanager", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

        // Clears the recorded dialogs so the check that follows sees only the second
        // MainActivity's dialogs. No hint appears there, so it shows once.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shownDialog(AlertDialog.class, null));
    }

    @Test
    public void optionalUpdateFromStartupShowsDialogAndOkStartsDownload() throws Exception {
        // The first argument of setUpdate picks the kind of update: "1" gives a cancelable dialog
        // that closes on OK, and "2" in the next test gives a forced one.
        server.setUpdate("1", "修复了若干问题");
        MainActivity main = openMain();
        Dialog dialog = shownDialog(Dialog.class, "发现新版本");
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), download.getComponent().getClassName());
        // The download URL is the ApiServer's base URL plus files/app-update.apk.
        assertEquals(server.baseUrl() + "files/app-update.apk", download.getStringExtra("url"));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());

        // The download is prepared with AppRun.runDownloadService before the service is built by
        // hand. The wait ends once an intent with the APK MIME type, the install step, is queued.
        AppRun.runDownloadService();
        Robolectric.buildService(UpdateVersionService.class, download).create().startCommand(0, 1);
        AppRun.idleUntil(() -> {
            // peek reads the queued intent without removing it.
            Intent install = shadowOf(app).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndStaysAfterOk() {
        server.setUpdate("2", "必须更新");
        MainActivity main = openMain();
        Dialog dialog = shownDialog(Dialog.class, "发现新版本");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Not cancelable, so neither back nor an outside touch can close the forced dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(shadowOf(app).getNextStartedService());
        assertTrue(dialog.isShowing());
        // After a failed or paused download the same button tries again.
        assertTrue(dialog.findViewById(R.id.tv_confirm).isEnabled());
        assertFalse(main.isFinishing());
    }

    @Test
    public void redEnvelopeShowsOnFirstRunOnly() {
        MainActivity main = openMain();
        assertNull(shownDialog(Dialog.class, "发现新版本"));
        // The red envelope is a DialogFragment under the tag "Redenvelope", not a plain dialog, so
        // shownDialog does not look for it.
        DialogFragment red = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Redenvelope");
        assertTrue(red.getDialog().isShowing());
        red.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(RedenvelopeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second MainActivity in the same test run gets no red envelope fragment, which is what
        // the first-run-only rule requires.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Redenvelope"));
    }
}
