/*
 * Robolectric tests of the app as a whole, each against a freshly started local API server, with
 * outstanding requests drained after each test. One test follows the red envelope flow from
 * MainActivity's dialog into RedenvelopeActivity, claims the first envelope and checks that it
 * appears in the received records. One checks that StartServerFragment builds its content only
 * when its tab is first shown, and only once. One opens every activity in the manifest with the
 * intent extras it needs and collects each null View field or thrown error, then checks
 * MainActivity's five tab labels.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quasanex.app.h5.ui.H5AccountConfirmOrderActivity;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov7.ui.SmallAccountRecyclerActivity;
import com.quasanex.app.huov7.ui.fragment.StartServerFragment;
import com.quasanex.app.huov8.model.GetcashRecordListBean;
import com.quasanex.app.huov8.ui.GetCashRecordDetailActivity;
import com.quasanex.app.huov8.ui.PlayDetailActivity;
import com.quasanex.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.quasanex.app.huov7.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Build and layouts, the stand-ins' HTTP path, base classes, beans, resources, the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoundationJobsTest {
    private Application app;
    private ApiServer server;

    @Before
    public void setUp() {
        // A fresh server per test, which also clears the token, so each test starts signed out on
        // seed data.
        server = AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void finishRequests() {
        // Runs the main looper until three passes in a row see no pending work and no request
        // thread, or 15 s pass.
        AppRun.finishRequests();
    }

    /** First-commit callers request the stand-in, its replies parse into the feed's beans, and a claim shows on the next read. */
    @Test
    public void redEnvelopeFeedFromStandInAndClaimShowsInReceivedRecords() throws Exception {
        // Signed in before MainActivity is built; the test expects the dialog tagged "Redenvelope"
        // to be present right after setup.
        AppRun.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Redenvelope")).getDialog().findViewById(R.id.tv_confirm).performClick();
        RedenvelopeActivity red = Robolectric.buildActivity(RedenvelopeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView envelopes = red.findViewById(R.id.rv_redenvelope);
        // Rows come from HTTP replies handled on worker threads, so the looper is run until the
        // two seeded envelopes are laid out.
        AppRun.idleUntil(() -> envelopes.getChildCount() == 2);
        View first = envelopes.getChildAt(0);
        assertEquals("龙城霸业充值红包* 40张", text(first, R.id.tv_title));
        assertEquals("5", text(first, R.id.tv_amount));

        first.findViewById(R.id.rl_receive).performClick();
        // A dialog tagged "Redenvelope" on the red activity shows that the claim reply arrived.
        AppRun.idleUntil(() -> red.getSupportFragmentManager().findFragmentByTag("Redenvelope") != null);
        red.findViewById(R.id.tv_tab_receive).performClick();
        // Runs the work posted by the tab switch before the records list is looked up inside
        // fl_records.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView received = red.findViewById(R.id.fl_records).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> received.getChildCount() == 1);
        // The single received row should carry the title and amount 5 of the envelope just
        // claimed.
        assertEquals("龙城霸业充值红包", text(received.getChildAt(0), R.id.tv_amount));
        assertEquals("领取金额：5", text(received.getChildAt(0), R.id.tv_receiving_amount));
    }

    @Test
    public void lazyFragmentInitRunsOnceWhenShownWithViewsBound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartServerFragment servers = AppRun.fragment(main.getSupportFragmentManager(), StartServerFragment.class);
        // Before its tab is shown, the fragment's view has no vp_kaifu: its content is not built
        // yet.
        assertNull(servers.getView().findViewById(R.id.vp_kaifu));
        ViewPager tabs = main.findViewById(R.id.main_vp);
        // Showing tab 1 builds the content; the checks right after expect the pager and its three
        // pages to be there already.
        tabs.setCurrentItem(1);
        ViewPager kaifu = servers.getView().findViewById(R.id.vp_kaifu);
        assertEquals("开服表", text(servers.getView(), R.id.tv_titleName));
        assertEquals(3, kaifu.getAdapter().getCount());
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(1);
        // After leaving the tab and coming back, the same pager instance with three pages shows
        // that the setup did not run a second time.
        assertSame(kaifu, servers.getView().findViewById(R.id.vp_kaifu));
        assertEquals(3, kaifu.getAdapter().getCount());
    }

    /** Every activity of the manifest opens with its view fields bound; MainActivity shows the five labelled tabs. */
    @Test
    public void everyDeclaredActivityOpensWithBoundViewsAndMainShowsFiveTabs() throws Exception {
        Gson gson = new Gson();
        // Activity class name to alternating key and value pairs, for activities that need extras
        // to open.
        Map<String, Object[]> extras = new HashMap<>();
        extras.put(H5AccountConfirmOrderActivity.class.getName(), new Object[]{"account_info_json", "{}"});
        extras.put(SmallAccountRecyclerActivity.class.getName(), new Object[]{"account", "{}"});
        // Gson fills a bean from "{}" with default fields, which is enough to pass it as a
        // Serializable extra.
        extras.put(GetCashRecordDetailActivity.class.getName(), new Object[]{"data", gson.fromJson("{}", GetcashRecordListBean.DataBean.class)});
        extras.put(PlayDetailActivity.class.getName(), new Object[]{"data", gson.fromJson("{}", PlayBeanList.PlayBean.class)});
        extras.put(SelectPhotoCropActivity.class.getName(), new Object[]{"tag", "screenshort", "colorRes", R.color.text_black});
        List<String> faults = new ArrayList<>();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(app, type);
                // Activities not in the map get no extras.
                Object[] kv = extras.getOrDefault(info.name, new Object[0]);
                for (int i = 0; i < kv.length; i += 2) {
                    // The value's type picks the putExtra overload: SelectPhotoCropActivity gets
                    // "tag" as a String and "colorRes" as an int.
                    if (kv[i + 1] instanceof Integer) {
                        intent.putExtra((String) kv[i], (int) kv[i + 1]);
                    } else if (kv[i + 1] instanceof String) {
                        intent.putExtra((String) kv[i], (String) kv[i + 1]);
                    } else {
                        intent.putExtra((String) kv[i], (Serializable) kv[i + 1]);
                    }
                }
                Activity a = Robolectric.buildActivity(type, intent).setup().get();
                // Walks from the activity class up its superclasses while the name starts with
                // com.quasanex, so only the app's own fields are checked; a View field left null
                // counts as unbound.
                for (Class<?> c = type; c.getName().startsWith("com.quasanex"); c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        f.setAccessible(true);
                        if (View.class.isAssignableFrom(f.getType()) && f.get(a) == null) {
                            faults.add(info.name + "." + f.getName() + " is null");
                        }
                    }
                }
            } catch (Throwable e) {
                // Any throw is recorded instead of failing at once, so one run lists the faults of
                // every activity.
                faults.add(info.name + ": " + e);
            }
        }
        // Compared with an empty list, so a failure message shows every collected fault.
        assertEquals(new ArrayList<String>(), faults);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(AppRun.png(main, "MainActivity"));
        // The first child of main_tab holds one group per tab, and each group's second child is
        // the label.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            labels.add(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList("游戏精选", "开服", "一起玩", "交易", "我的"), labels);
    }
}
