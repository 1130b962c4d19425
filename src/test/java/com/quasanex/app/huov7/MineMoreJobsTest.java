/*
 * Robolectric tests that drive further screens reached from the Mine tab and the home tab, each
 * built from the Intent the app queued and checked both on screen and through api(), which reads
 * the server's state directly. Started intents are taken from the application's shared queue:
 * startedAll empties it and started returns the last intent for a given screen, so anything
 * started earlier and not matched is lost. Each controller built is kept in controllers, in build
 * order, and torn down newest first after the test. click runs the main looper before and after
 * each tap so that Butter Knife accepts the next tap.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Switch;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasanex.apistub.ApiServer;
import com.game.sdk.SdkConstant;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.RedenvelopeActivity;
import com.quasanex.app.huov7.ui.RedenvelopeInfoActivity;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.SignInActivity;
import com.quasanex.app.huov7.ui.SmallAccountActivity;
import com.quasanex.app.huov7.ui.SmallAccountRecyclerActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.event.ShareEvent;
import com.quasanex.app.huov8.ui.BuchangGiftActivity;
import com.quasanex.app.huov8.ui.StopGameDetailActivity;
import com.quasanex.app.huov8.ui.TingfuActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quasanex.app.huov7.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's compensation, settings, service, invite,
 * rebate screens and the home feed's red envelopes, sign-in and sub-account recycling, run from
 * their entries against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineMoreJobsTest {
    private ApiServer server;
    /**
     * The signed-in user's token, appended to every api() call so server checks run as that user.
     */
    private String token;
    /**
     * In build order, so index 0 is the first screen a test opened and the last element is the
     * newest.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Every test starts signed in; the settings test clears the token itself.
        token = AppRun.login();
    }

    @After
    public void tearDown() {
        AppRun.finishRequests(); // also runs Butter Knife's post that enables clicks again
        // Newest first, so a screen is torn down before the screen that started it.
        Collections.reverse(controllers);
        for (ActivityController<?> c : controllers) {
            try {
                // A controller whose activity already finished can throw here; that is caught so
                // the remaining ones still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    @Test
    public void stoppedGamesAndTheirReplacementsOpenTheDetail() {
        Activity tingfu = open(mineEntry(R.id.ll_tingfu, TingfuActivity.class));
        RecyclerView stopped = tingfu.findViewById(R.id.rv_game);
        RecyclerView similar = tingfu.findViewById(R.id.rv_game01);
        // The similar-games list fills from its own request, which can come later than the stopped
        // list.
        AppRun.idleUntil(() -> similar.getAdapter().getItemCount() > 0);
        assertEquals("旧日传说", text(row(stopped, 0), R.id.tv_game_name));
        // 107 is a role-playing game: 101 and 102 share its type (同类游戏), 103 and 104 do not (其他游戏).
        assertEquals(2, similar.getAdapter().getItemCount());
        assertEquals("龙城霸业", text(row(similar, 0), R.id.tv_game_name));
        RecyclerView other = tingfu.findViewById(R.id.rv_game02);
        assertEquals("三国战纪", text(row(other, 0), R.id.tv_game_name));

        click(row(similar, 0));
        // The intent carries both the chosen game and the stopped game it replaces.
        Intent detail = started(StopGameDetailActivity.class);
        assertEquals("101", detail.getStringExtra("gameId"));
        assertEquals("107", detail.getStringExtra("stopId"));
    }

    @Test
    public void applyForCompensationOpensQqAndTheGiftScreenSeesItTaken() {
        Activity detail = open(launch(a -> StopGameDetailActivity.start(a, "101", "107")));
        RecyclerView recy = detail.findViewById(R.id.recy);
        AppRun.idleUntil(() -> recy.getAdapter().getItemCount() > 0);
        assertEquals("龙城霸业", text(detail, R.id.tv_game_name));
        assertEquals("游戏详情", text(detail, R.id.tv_confirm));
        click(detail.findViewById(R.id.tv_confirm));
        assertEquals("101", started(GameDetailV4Activity137.class).getStringExtra("gameId"));
        View item = row(recy, 0);
        assertEquals("原游戏消费100.0元以上", text(item, R.id.tv_title));

        // Opens a confirmation dialog fragment tagged "stop_game"; the short settle lets its
        // transaction commit before the lookup.
        click(item.findViewById(R.id.tv_contact));
        AppRun.settle(200);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("stop_game");
        click(confirm.getDialog().findViewById(R.id.tv_get));
        // The stand-in accepts it; the app opens a QQ chat with the game's service QQ.
        assertTrue(started(null).getDataString().contains("uin=10001"));
        // The application now appears first in the user's records with id 902.
        assertEquals(902, api("compensate/rlist", "page=1&offset=20")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt());

        click(item);
        Activity gift = open(started(BuchangGiftActivity.class));
        AppRun.idleUntil(() -> text(gift, R.id.tv_content01).length() > 0);
        assertEquals("补偿以游戏礼包发放", text(gift, R.id.tv_content02));
        click(gift.findViewById(R.id.tv_confirm));
        // The gift screen's confirm sends the same application again, and the server's refusal
        // shows as a toast.
        AppRun.idleUntil(() -> "您已申请过该补偿".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void compensationRecordsListTheApplicationAndOpenItsGift() {
        // The application is made directly on the server, so the records tab has a row to show.
        api("user/compensate/add", "id=901&stopid=107");
        Activity tingfu = open(launch(a -> TingfuActivity.start(a)));
        // Switches the screen to its records tab.
        click(tingfu.findViewById(R.id.tv_get));
        // Searched inside the pager, so the list on the shown page is found.
        RecyclerView records = ((ViewPager) tingfu.findViewById(R.id.vp)).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        View rec = row(records, 0);
        assertEquals("三国战纪", text(rec, R.id.tv_game_name));
        assertEquals("旧日传说", text(rec, R.id.tv_name));
        assertEquals("补偿游戏消费：250.0元", text(rec, R.id.tv_consume));

        click(rec);
        Activity gift = open(started(BuchangGiftActivity.class));
        AppRun.idleUntil(() -> text(gift, R.id.tv_content01).length() > 0);
        assertEquals("停服前累计充值500元，转游补偿250元", text(gift, R.id.tv_content01));
        assertEquals("请联系客服QQ: 20003", text(gift, R.id.tv_qq));
    }

    @Test
    public void settingsOpenWithoutLoginAndTheSwitchLetsDownloadsUseMobileData() {
        // Signed out for this test, so the settings entry must open without asking for login.
        LoginControl.saveToken(null);
        Activity setting = open(mineEntry(R.id.ll_setting, SettingActivity.class));
        Switch sw = setting.findViewById(R.id.sw_4g_down);
        assertFalse(sw.isChecked());
        // Makes the active network a connected mobile one, the case the switch governs.
        ConnectivityManager cm = (ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // A one-element array so the lambda can hand its value back.
        final Boolean[] hint = new Boolean[1];
        // A proxy stands in for a download row: it records only the second argument of
        // onDownloadRequested and returns null for every call.
        ApklDownloadListener row = (ApklDownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ApklDownloadListener.class}, (proxy, m, args) -> {
                    if (m.getName().equals("onDownloadRequested")) hint[0] = (Boolean) args[1];
                    return null;
                });
        // Off: a download tap on mobile data asks for the 4G hint instead of downloading.
        DownloadHelper.handleClick("101", row);
        assertTrue(hint[0]);
        click(sw);
        DownloadHelper.handleClick("101", row);
        assertFalse(hint[0]);
        // A fresh screen shows the switch's saved state, proving the tap was stored and not just
        // shown.
        Activity again = open(new Intent(setting, SettingActivity.class));
        assertTrue(((Switch) again.findViewById(R.id.sw_4g_down)).isChecked());
    }

    @Test
    public void serviceCentreShowsTheServerQqAndOpensAChat() {
        // Cleared so the screen has to fetch the number from the server.
        SdkConstant.qq = null;
        Activity service = open(mineEntry(R.id.ll_mine_service, ServiceActivity.class));
        AppRun.idleUntil(() -> text(service, R.id.tv_qq).equals("客服QQ：800012345"));
        click(service.findViewById(R.id.tv_contact));
        // null selects intents without a component, as a chat link has.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", started(null).getDataString());
    }

    @Test
    public void inviteSharesTheServerLinkAndTheShareIsRecorded() {
        Activity mine = mainTab(4, R.id.ll_share_friends);
        click(mine.findViewById(R.id.ll_share_friends));
        Activity money = open(started(MakeMoneyActivity.class));
        AppRun.idleUntil(() -> text(money, R.id.tv_info).equals("我在玩这款游戏，福利超多，快来一起玩！"));
        click(money.findViewById(R.id.btn_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        // The share completes; share/notify marks it done and the share task pays 10 points.
        AppRun.idleUntil(() -> api("user/detail", "").get("myintegral").getAsInt() == 130);
        click(money.findViewById(R.id.ll_share_record));
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("app/web/share_record"));

        // ShareEvent asks the main screen, once, for the invite page, also after it restarted itself.
        ActivityController<?> first = controllers.get(0);
        // Here MainActivity reacts to a new intent by starting another MainActivity, which is
        // opened and then becomes the only one left alive.
        first.newIntent(new Intent(mine, MainActivity.class));
        open(started(MainActivity.class));
        // With the first instance destroyed, the single MakeMoneyActivity start below must come
        // from the new instance.
        first.pause().stop().destroy();
        EventBus.getDefault().post(new ShareEvent());
        assertEquals(1, startedAll(MakeMoneyActivity.class).size());
    }

    @Test
    public void rebateCentreListsRebateGamesAndTheApplications() {
        Activity rebate = open(mineEntry(R.id.ll_apply_rebate, RebateActivity.class));
        RecyclerView list = rebate.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("三国战纪", text(row(list, 0), R.id.tv_list_game_name));
        assertEquals("龙城霸业", text(row(list, 1), R.id.tv_list_game_name));
        // Tapping the first rebate game opens its detail with that row's game id.
        click(row(list, 0).findViewById(R.id.game_list_item));
        assertEquals("103", started(GameDetailV4Activity137.class).getStringExtra("gameId"));
        click(rebate.findViewById(R.id.tv_titleRight));
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("app/web/rebate_record"));
    }

    @Test
    public void claimARedEnvelopeOnceAndSeeItsDetail() {
        // Position 0 is the home tab, whose btn_to_sign button leads to the red-envelope list.
        click(mainTab(0, R.id.btn_to_sign).findViewById(R.id.btn_to_sign));
        Activity red = open(started(RedenvelopeActivity.class));
        RecyclerView list = red.findViewById(R.id.rv_redenvelope);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View envelope = row(list, 0);
        assertEquals("立即\n领取", text(envelope, R.id.tv_receive));
        click(envelope.findViewById(R.id.rl_receive));
        // The claim's result dialog, tagged "Redenvelope", appears once the server has answered.
        AppRun.idleUntil(() -> ((FragmentActivity) red).getSupportFragmentManager().findFragmentByTag("Redenvelope") != null);
        JsonObject claimed = api("rate_voucher/list", "page=1").getAsJsonArray("list").get(0).getAsJsonObject();
        // After the claim the first voucher reports is_receive as 2.
        assertEquals(2, claimed.get("is_receive").getAsInt());
        // A second claim is refused by the server and says so.
        click(envelope.findViewById(R.id.rl_receive));
        AppRun.idleUntil(() -> "您已领取过该红包".equals(ShadowToast.getTextOfLatestToast()));

        click(envelope);
        Activity info = open(started(RedenvelopeInfoActivity.class));
        assertEquals("龙城霸业充值红包", text(info, R.id.tv_name));
        assertEquals("金额：5", text(info, R.id.tv_money));
        assertEquals("剩余数量：60", text(info, R.id.tv_remain));
    }

    @Test
    public void receivedAndUsedRecordsListTheUsersEnvelopes() {
        // A voucher is claimed on the server first, so the received tab has a row.
        api("rate_voucher/add", "voucherid=802");
        Activity red = open(launch(a -> RedenvelopeActivity.start(a)));
        click(red.findViewById(R.id.tv_tab_receive));
        RecyclerView received = red.findViewById(R.id.fl_records).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> received.getAdapter().getItemCount() > 0);
        View rec = row(received, 0);
        assertEquals("三国战纪返利红包", text(rec, R.id.tv_amount));
        assertEquals("领取金额：10", text(rec, R.id.tv_receiving_amount));
        assertEquals("剩余数量：49", text(rec, R.id.tv_receiving_remain));
        click(rec.findViewById(R.id.tv_check));
        Activity info = open(started(RedenvelopeInfoActivity.class));
        assertTrue(text(info, R.id.tv_time).startsWith("领取时间：20"));

        click(red.findViewById(R.id.tv_tab_use));
        // Switching tabs replaces the list, so it is looked up again after the settle and not
        // reused from the received tab.
        AppRun.settle(200);
        RecyclerView used = red.findViewById(R.id.fl_records).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> used.getAdapter().getItemCount() > 0);
        assertEquals("龙城霸业充值红包", text(row(used, 0), R.id.tv_amount));
        assertEquals("使用金额：5", text(row(used, 0), R.id.tv_receiving_amount));
        assertEquals("使用数量：1", text(row(used, 0), R.id.tv_receiving_count));
    }

    @Test
    public void legacySignInSignsOnceADay() {
        Activity sign = open(launch(a -> SignInActivity.start(a)));
        click(sign.findViewById(R.id.tv_sign));
        AppRun.idleUntil(() -> text(sign, R.id.tv_sign).equals("已签到"));
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok.isShowing());
        click(ok.findViewById(R.id.iv_close));
        assertFalse(ok.isShowing());
        // Signing in adds 5 to the 120 points, giving 125.
        assertEquals(125, api("user/detail", "").get("myintegral").getAsInt());
        // The same day again: the server refuses, the screen says it failed.
        Activity again = open(launch(a -> SignInActivity.start(a)));
        click(again.findViewById(R.id.tv_sign));
        AppRun.idleUntil(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(125, api("user/detail", "").get("myintegral").getAsInt());
    }

    @Test
    public void recycleASubAccountForPlatformCoins() {
        // The recycle button shows for the agent types 0 and 2 that user/detail reports.
        Activity main = mainTab(0, R.id.btn_recycle);
        // The button's visibility is only set once user/detail has answered.
        AppRun.idleUntil(() -> main.findViewById(R.id.btn_recycle).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.btn_recycle));
        Activity small = open(started(SmallAccountActivity.class));
        // The SmallAccountActivity just opened, kept to restart it later so its list reloads.
        ActivityController<?> smallController = controllers.get(controllers.size() - 1);
        RecyclerView accounts = small.findViewById(R.id.rv_account);
        AppRun.idleUntil(() -> accounts.getAdapter().getItemCount() > 0);
        // tester_02 is on sale, so only five of the six sub-accounts (two of them bought) can be recycled.
        assertEquals(5, accounts.getAdapter().getItemCount());
        assertEquals("tester_01", text(row(accounts, 0), R.id.tv_account));
        click(row(accounts, 0));
        Activity recycler = open(started(SmallAccountRecyclerActivity.class));
        assertEquals("回收价格：16.40元", text(recycler, R.id.tv_recycle_price));
        click(recycler.findViewById(R.id.tv_recycle));
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null);
        assertEquals("+16.4平台币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_price));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertTrue(recycler.isFinishing());
        // 50 platform coins plus the 16.4 paid for the sub-account gives 66.4.
        assertEquals("66.4", api("user/detail", "").get("ptb_remain").getAsString());
        // Back on the list, the recycled account is gone.
        smallController.pause().stop().restart().start().resume();
        AppRun.idleUntil(() -> accounts.getAdapter().getItemCount() == 4);
    }

    @Test
    public void recycleRecordsOfferToRedeemThroughAnUnpaidPayPage() throws Exception {
        // A recycle record is made on the server so the records tab shows a row with its redeem
        // button.
        api("recycle/add", "id=9003");
        Activity small = open(launch(a -> SmallAccountActivity.start(a)));
        click(small.findViewById(R.id.tv_tab_record));
        RecyclerView records = small.findViewById(R.id.rv_record);
        AppRun.idleUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        View rec = row(records, 0);
        assertEquals("三国战纪", text(rec, R.id.tv_account));
        assertEquals("成功", text(rec, R.id.tv_recycle_statue));
        assertEquals(View.VISIBLE, rec.findViewById(R.id.tv_reback).getVisibility());
        assertEquals("赎回", text(rec, R.id.tv_reback));
        click(rec.findViewById(R.id.tv_reback));
        Activity pay = open(started(ChargeActivityForWap.class));
        String url = shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl();
        // The pay screen loads the payback page for record 9003.
        assertTrue(url, url.endsWith("app/recycle/payback?id=9003"));
        // Fetched with the user's token, since the page belongs to that user.
        String page = AppRun.page(url, token);
        assertTrue(page, page.contains("赎回价格：￥4.90") && page.contains("未支付"));
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity opened on the tab, once the tab shows viewId; what it started on its way is forgotten. */
    private Activity mainTab(int position, int viewId) {
        // Opened through open, so the controller is kept and torn down with the rest.
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position));
        AppRun.idleUntil(() -> main.findViewById(viewId) != null);
        // Drops whatever MainActivity started while opening, so a later started() sees only what
        // the tap started.
        startedAll();
        return main;
    }

    /** Taps the Mine tab's entry and returns the intent for cls that it started. */
    private Intent mineEntry(int entryId, Class<?> cls) {
        // The Mine tab is position 4; the entry must be on screen before it is tapped.
        click(mainTab(4, entryId).findViewById(entryId));
        return started(cls);
    }

    /** The activity that start(host) asks for, started from a plain host activity as its caller does. */
    private Intent launch(java.util.function.Consumer<Activity> start) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class);
        // The host is recorded so tearDown closes it too.
        controllers.add(host);
        start.accept(host.setup().get());
        // Read right after the start call, so it is the intent that the call made.
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            controllers.add(c);
            c.setup();
            // Lets the screen's first requests answer before the test reads it.
            AppRun.settle(300);
            return c.get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The intents started since the last call whose component is cls (cls null: those without one, e.g. QQ). */
    private List<Intent> startedAll(Class<?> cls) {
        AppRun.settle(200);
        List<Intent> found = new ArrayList<>();
        // Empties the whole queue: intents that do not match are dropped as well, so a later call
        // cannot see them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // With cls null only intents without a component match; otherwise the class names must
            // be equal.
            if (cls == null ? i.getComponent() == null : i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found.add(i);
            }
        }
        return found;
    }

    /**
     * Empties the queue without keeping anything.
     */
    private void startedAll() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forgotten
        }
    }

    private Intent started(Class<?> cls) {
        List<Intent> found = startedAll(cls);
        assertFalse("nothing started: " + cls, found.isEmpty());
        // If the same screen was started more than once, the latest start is returned.
        return found.get(found.size() - 1);
    }

    /** A tap, with the main looper idled first so that Butter Knife takes taps again. */
    private static void click(View view) {
        // Runs pending posts first, including the one that lets Butter Knife take taps again after
        // the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, int position) {
        // Measures at 1080 wide and at most 1920 high, then lays out, so holders exist for the
        // rows that fit; a position past that height has no holder and fails the assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** The reply's data of a call to the stand-in as the signed-in user, e.g. api("user/detail", ""). */
    private JsonObject api(String path, String form) {
        // The token is always appended, so an empty form gives "&token=..."; only the reply's data
        // object is returned.
        return AppRun.post(path, form + "&token=" + token).getAsJsonObject("data");
    }
}
