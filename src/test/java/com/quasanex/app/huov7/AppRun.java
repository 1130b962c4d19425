package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liang530.control.LoginControl;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.apistub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the API stand-in on a free local port and calls to it, waiting on the main looper, taps,
 * texts and fragments of the screens, and screen PNGs.
 */
public final class AppRun {
    private static ApiServer server;

    private AppRun() {
    }

    /** Starts a fresh API stand-in (seed data, no login) and points the app at it. */
    public static synchronized ApiServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(0);
        System.setProperty("huo.server", server.baseUrl());
        SdkConstant.BASE_URL = server.baseUrl();
        HuosdkManager.getInstance().setToken(null);
        // Butter Knife's click debounce is one static flag, re-enabled by a posted runnable: a click at the
        // end of an earlier test (whose looper is reset before that runs) would swallow every later click.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // EventBus.getDefault() is one per JVM: activities of earlier tests, never destroyed, would
            // still be subscribed and get this test's events. A fresh bus per test.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Signs the seeded user in through the stand-in's sign-in service, as LoginActivityV1 does. */
    public static String login() throws Exception {
        return login("tester");
    }

    /** Signs another seeded user in the same way (e.g. "player3", who has no bound phone). */
    public static String login(String username) throws Exception {
        String token = post("user/login", "username=" + username + "&password=123456")
                .getAsJsonObject("data").get("token").getAsString();
        LoginControl.saveToken(token);
        LoginControl.saveUsername(username);
        HuosdkManager.getInstance().setToken(token);
        return token;
    }

    /** Posts a form to the stand-in's app API (path e.g. "user/detail") and gives its whole reply. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A GET as the app's web views send it: with the user's token header when a token is given. */
    public static String page(String url, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            c.setRequestProperty("USER-TOKEN", token);
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** A tap, then the main looper runs what the tap posted. */
    public static void click(View view) {
        assertTrue("cannot tap " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the TextViews with the given id in the list's rows. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The fragment of the given type anywhere under the manager (child fragments included). */
    public static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The game downloader of a fresh app process: FileDownloader's own download service, run in this
     * process, since Robolectric starts no bound service by itself. Statics outlive a Robolectric test,
     * so what an earlier test left is dropped first: its service connection, the downloader's cached
     * database and the TasksManager's tasks. The service (created here, in the app's JVM) takes over
     * FileDownloader's message receiver, which in the app's own process is the MessageSnapshotGate.
     */
    public static void runDownloadService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setupOnApplicationOnCreate(app);
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 100000, 100000, 100000);
        IBinder downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloader);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        if (FileDownloader.getImpl().isServiceConnected()) {
            Field guard = FileDownloadServiceProxy.class.getDeclaredField("handler");
            guard.setAccessible(true);
            ((ServiceConnection) guard.get(FileDownloadServiceProxy.getImpl())).onServiceDisconnected(null);
        }
        for (TasksManagerModel task : TasksManager.getInstance().getAllTasks()) {
            TasksManager.getInstance().removeTask(task.getGameId());
        }
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on worker threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            waitForWorkers();
        }
    }

    /**
     * Runs the main looper until no request is under way and nothing more arrives for a while: a reply that
     * came after the test would land in the next test's start, before its application exists.
     */
    public static void finishRequests() {
        long end = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                busy |= "RxVolley-post".equals(t.getName());
            }
            quiet = busy ? 0 : quiet + 1;
            waitForWorkers();
        }
    }

    /** A short real-time wait, for replies that arrive on worker threads. */
    private static void waitForWorkers() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending requests come back and the looper settle for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            waitForWorkers();
        }
    }

    /** Draws the activity's window into target/screens/NAME.png (needs GraphicsMode NATIVE). */
    public static File png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
