package com.quasanex.app.huov7;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.google.gson.JsonParser;
import com.liang530.control.LoginControl;
import com.quasanex.apistub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the API stand-in on a free local port, waiting on the main looper, and screen PNGs. */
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
        return server;
    }

    /** Signs the seeded user in through the stand-in's sign-in service, as LoginActivityV1 does. */
    public static String login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/user/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("username=tester&password=123456".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String token = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            LoginControl.saveToken(token);
            LoginControl.saveUsername("tester");
            HuosdkManager.getInstance().setToken(token);
            return token;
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests come back and the looper settle for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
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
