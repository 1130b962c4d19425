/*
 * Robolectric tests that open MainActivity on the Mine tab, tap its entries and check the screens
 * they start against the ApiServer that AppRun starts for each test. mineTab must run first: it
 * fills main, mainController and mine, which tap reads. Each started screen is built with
 * Robolectric from the exact Intent the app queued, so extras and the component are whatever the
 * tapped code produced. Row text is read through texts, which joins every TextView under a view
 * with "|", and assertions search that string. Server state changes within a test, so later steps
 * see earlier ones, as with a withdrawal lowering the balance.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.getcash.ui.AddAccountActivity;
import com.quasanex.app.huov7.getcash.ui.ChooseAccountActivity;
import com.quasanex.app.huov7.getcash.ui.CommRecordActivity;
import com.quasanex.app.huov7.getcash.ui.GetCashActivity;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.pay.WxPayWebViewActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.VipActivity;
import com.quasanex.app.huov7.ui.VipBuyRecordActivity;
import com.quasanex.app.huov7.ui.VipSpendActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov8.ui.GetCashRecordActivity;
import com.quasanex.app.huov8.ui.GetCashRecordDetailActivity;
import com.quasanex.app.huov8.ui.MineTaskActivityYY;
import com.quasanex.app.huov8.ui.ScoreRecordActivityYY;
import com.quasanex.apistub.ApiServer;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.quasanex.app.huov7.AppRun.click;
import static com.quasanex.app.huov7.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {
    /**
     * Handle from AppRun.startServer; its baseUrl lets a test call an endpoint directly, outside
     * any screen.
     */
    private ApiServer server;
    /**
     * Kept so a test can drive MainActivity's lifecycle, for example pausing and resuming it to
     * make the tab refresh.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * Root view of the MainMineFragmentNew inside main; null until mineTab has run, and every
     * entry id passed to tap is looked up under it.
     */
    private View mine;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // A test that ended right after a tap leaves Butter Knife's shared click debounce shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the object argument to setBoolean is ignored and null is enough.
        enabled.setBoolean(null, true);
    }

    @After
    public void finishRequests() {
        AppRun.finishRequests();
    }

    /** Signs in, opens MainActivity on the Mine tab and waits for user/detail to fill it. */
    private void mineTab(boolean login) throws Exception {
        if (login) {
            AppRun.login();
        }
        // Position 4 is the extra MainActivity reads to show the Mine tab first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 4);
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists by the next line.
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = mainController.get();
        // Returns null if the fragment has not created its view, which would make every later
        // lookup fail.
        mine = AppRun.fragment(main.getSupportFragmentManager(), MainMineFragmentNew.class).getView();
        final String name = login ? "测试玩家" : "未登录";
        // The nickname only reaches its final value once user/detail has answered, so waiting on
        // it means the balances and badge are filled too; the expected text differs between the
        // signed-in and signed-out cases.
        AppRun.idleUntil(() -> name.contentEquals(text(mine, R.id.tv_nickName)));
    }

    /** Taps an entry of the Mine tab and starts the screen it asks for. */
    private <T extends Activity> T tap(int id, Class<T> screen) {
        click(mine.findViewById(id));
        // getNextStartedActivity removes the intent from main's queue, so each tap is checked
        // against its own start and not an earlier one.
        return start(shadowOf(main).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertNotNull("no screen started", intent);
        // Compared by class name, so a tap that opens a different screen fails here before
        // anything is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent, so any extras the tap attached reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Same as tap for screens that are started from a screen other than main.
        return start(shadowOf(from).getNextStartedActivity(), screen);
    }

    /** All the texts shown under root, one string. */
    private static String texts(View root) {
        // A TextView leaf adds its text and a bar; Buttons and EditTexts count because they are
        // TextViews. A row showing "330" then "9.0折" gives "330|9.0折|".
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // Views that are neither TextView nor ViewGroup, such as ImageViews, add nothing.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                b.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Waits until the list shows rows, then gives their texts. */
    private static String rows(final RecyclerView list) {
        // Only rows already laid out as children are read, not every adapter item, so long lists
        // yield just their visible part.
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return texts(list);
    }

    /** Runs a screen's own start method (as its caller does from an activity) and builds the screen. */
    private static <T extends Activity> T launch(Consumer<Activity> startCall, Class<T> screen) {
        // A bare Activity acts as the caller, so the intent comes from the screen's own static
        // start method and not from a Mine tab entry.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        startCall.accept(caller);
        return next(caller, screen);
    }

    /** The list of the given tab of the points records, once the tab is shown. */
    private static RecyclerView tab(ScoreRecordActivityYY records, int position) {
        ViewPager pager = records.findViewById(R.id.vp);
        // Jumps without scrolling; the idle then runs the fragment work, so the page's view exists
        // when it is fetched below.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem is used to reach the fragment that the pager already created for this
        // position.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    /** What the screen's WebView gets for the url it loaded, with the headers it sent. */
    private static String page(WebView webView) throws Exception {
        ShadowWebView shadow = shadowOf(webView);
        // ShadowWebView does not load pages, so the url and USER-TOKEN header it recorded are
        // replayed through AppRun.page to get the server's HTML.
        return AppRun.page(shadow.getLastLoadedUrl(), shadow.getLastAdditionalHttpHeaders().get("USER-TOKEN"));
    }

    @Test
    public void profileBalancesBadgeAndEntries() throws Exception {
        mineTab(true);
        assertEquals("50", text(mine, R.id.tv_coin_balance));
        assertEquals("0", text(mine, R.id.tv_coupon_balance));
        // NATIVE graphics mode lets AppRun render the tab to an image.
        AppRun.png(main, "mine");
        // One unread message tints the message icon; reading the message centre clears it.
        assertNotNull(((ImageView) mine.findViewById(R.id.iv_gotoMsg)).getColorFilter());
        WebViewActivity messages = tap(R.id.iv_gotoMsg, WebViewActivity.class);
        assertEquals("消息中心", text(messages.getWindow().getDecorView(), R.id.tv_titleName));
        assertTrue(page(messages.findViewById(R.id.webView)).contains("欢迎加入"));
        // Pausing and resuming makes the tab request its data again, and the new unread count then
        // clears the tint.
        mainController.pause().resume();
        AppRun.idleUntil(() -> ((ImageView) mine.findViewById(R.id.iv_gotoMsg)).getColorFilter() == null);
    }

    @Test
    public void loggedOutEntriesAskLoginExceptSettings() throws Exception {
        mineTab(false);
        // Each signed-out entry must start LoginActivityV1; one intent is consumed per pass, so
        // one entry opening two screens would show up on the next pass.
        for (int id : new int[]{R.id.iv_vip, R.id.ll_withdraw, R.id.ll_mine_charge, R.id.ll_mine_gift}) {
            click(mine.findViewById(id));
            assertEquals(LoginActivityV1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tap(R.id.ll_setting, SettingActivity.class);
    }

    @Test
    public void buyVipCoinsWithWechatOpensPayPageAndStaysUnpaid() throws Exception {
        mineTab(true);
        VipActivity vip = tap(R.id.iv_vip, VipActivity.class);
        RecyclerView prices = vip.findViewById(R.id.rv_charge);
        // Waits for the price list, then checks that one row shows 330 next to its "9.0折" label.
        assertTrue(rows(prices).contains("330|9.0折"));
        assertEquals("50", text(vip.getWindow().getDecorView(), R.id.tv_vip_balance));
        // The explanation is passed through loadData, so its HTML is read from the shadow, not
        // fetched.
        assertTrue(shadowOf((WebView) vip.findViewById(R.id.wv_explain)).getLastLoadData().data.contains("1元=10会员币"));
        // Child 1 is the second visible price row.
        click(prices.getChildAt(1).findViewById(R.id.rl_charge));
        // getRootView climbs from a view inside the dialog to the dialog's whole tree, so texts
        // sees every label in it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.ll_body).getRootView();
        assertTrue(texts(dialog).contains("330会员币"));
        click(dialog.findViewById(R.id.rb_wxpay));
        click(dialog.findViewById(R.id.btn_commit));
        // The order is created by a request, so the pay intent arrives later; peek leaves it
        // queued for the next line to take.
        AppRun.idleUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent pay = shadowOf(vip).getNextStartedActivity();
        assertEquals(WxPayWebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The pay page fetched from the intent's url must call payResult with this order's id,
        // 30.0 and false.
        assertTrue(AppRun.page(pay.getStringExtra("url"), null).contains("payResult('" + pay.getStringExtra("order_id") + "',30.0,false,"));
        // Unpaid: no purchase is recorded.
        click(vip.findViewById(R.id.btn_buy_record));
        VipBuyRecordActivity records = next(vip, VipBuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertFalse(rows(list).contains(pay.getStringExtra("order_id")));
        // One record already existed before this order, so a count of one shows nothing was added.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void vipPurchaseAndSpendRecords() throws Exception {
        AppRun.login();
        VipActivity vip = launch(VipActivity::start, VipActivity.class);
        click(vip.findViewById(R.id.btn_buy_record));
        String bought = rows(next(vip, VipBuyRecordActivity.class).findViewById(R.id.recyclerview));
        // The message argument prints the whole row text if the record is missing.
        assertTrue(bought, bought.contains("购买330会员币|¥30|订单号：V20003"));
        click(vip.findViewById(R.id.btn_spend_record));
        RecyclerView spends = next(vip, VipSpendActivity.class).findViewById(R.id.recyclerview);
        String spent = rows(spends);
        assertTrue(spent, spent.contains("龙城霸业|-30会员币"));
        // 21 records: the drag at the end of the first 20 brings the last one, not page 1 again.
        AppRun.idleUntil(() -> spends.getAdapter().getItemCount() == 20);
        spends.scrollBy(0, 100000);
        AppRun.settle(1000);
        assertEquals(21, spends.getAdapter().getItemCount());
    }

    @Test
    public void dailySignInShowsDoneAndAddsPoints() throws Exception {
        mineTab(true);
        final MineTaskActivityYY tasks = tap(R.id.ll_mine_sign, MineTaskActivityYY.class);
        final RecyclerView list = tasks.findViewById(R.id.recy_task);
        // The count of parts minus one is the number of task buttons: "a去完成b已完成" splits into 3
        // parts, so 2 buttons. The limit -1 keeps a trailing empty part, so a button text at the
        // very end is still counted.
        assertEquals(4, rows(list).split("去完成|已完成", -1).length - 1);
        AppRun.idleUntil(() -> "120积分".equals(text(tasks.getWindow().getDecorView(), R.id.tv_my_score)));
        // The first row's button signs in; the score moves from 120 to 125.
        click(list.getChildAt(0).findViewById(R.id.btn_do_task));
        // Both the dialog tagged "sign" and the new score are waited for, since they arrive at
        // different times.
        AppRun.idleUntil(() -> tasks.getSupportFragmentManager().findFragmentByTag("sign") != null
                && "125积分".equals(text(tasks.getWindow().getDecorView(), R.id.tv_my_score)));
        View dialog = tasks.getSupportFragmentManager().findFragmentByTag("sign").getView();
        assertTrue(texts(dialog).contains("恭喜您签到成功"));
        assertTrue(texts(list.getChildAt(0)).contains("每日签到"));
        // The task list is read again after the sign-in; its first row then shows the task as done.
        AppRun.idleUntil(() -> "已完成".equals(text(list.getChildAt(0), R.id.btn_do_task)));
    }

    @Test
    public void pointsEarnedAndExchanged() throws Exception {
        AppRun.login();
        MineTaskActivityYY tasks = launch(MineTaskActivityYY::start, MineTaskActivityYY.class);
        click(tasks.findViewById(R.id.tv_score_record));
        ScoreRecordActivityYY records = next(tasks, ScoreRecordActivityYY.class);
        String earned = rows(tab(records, 0));
        assertTrue(earned, earned.contains("签到") && earned.contains("+20积分"));
        // Earned rows leave the state label empty; only exchanges show one.
        assertEquals("", text(tab(records, 0).getChildAt(0), R.id.tv_state));   // an earned row has no state
        String exchanged = rows(tab(records, 1));
        assertTrue(exchanged, exchanged.contains("兑换：游戏手柄") && exchanged.contains("-1000积分|兑换成功"));
    }

    @Test
    public void exchangedCardsAndGoods() throws Exception {
        AppRun.login();
        ScoreRecordActivityYY records = launch(ScoreRecordActivityYY::start, ScoreRecordActivityYY.class);
        // Tabs 2 and 3 split exchanges by kind: each must show its item and not the other tab's.
        String cards = rows(tab(records, 2));
        assertTrue(cards, cards.contains("10元话费卡") && !cards.contains("游戏手柄"));
        String goods = rows(tab(records, 3));
        assertTrue(goods, goods.contains("游戏手柄") && !goods.contains("10元话费卡"));
    }

    @Test
    public void topUpCoinsPayPageAnswersUnpaid() throws Exception {
        mineTab(true);
        ChargeActivityForWap charge = tap(R.id.ll_mine_charge, ChargeActivityForWap.class);
        assertEquals("平台币充值", text(charge.getWindow().getDecorView(), R.id.tv_titleName));
        WebView webView = charge.findViewById(R.id.webView);
        assertTrue(page(webView).contains("当前平台币余额：50"));
        // The page's form asks for 10 yuan; its order links to the pay page, which answers through the bridge.
        String token = shadowOf(webView).getLastAdditionalHttpHeaders().get("USER-TOKEN");
        // A GET with amount=10 stands for submitting the page's form.
        String order = AppRun.page(shadowOf(webView).getLastLoadedUrl() + "?amount=10", token);
        Matcher link = Pattern.compile("href='([^']+)'>去支付").matcher(order);
        assertTrue(order, link.find());
        // Groups are the order id, the amount and the last string argument, passed unchanged to
        // the bridge below.
        Matcher answer = Pattern.compile("payResult\\('([^']+)',([0-9.]+),false,'([^']+)'\\)").matcher(AppRun.page(link.group(1), null));
        assertTrue(answer.find());
        ((CommonJsForWeb) shadowOf(webView).getJavascriptInterface("huosdk"))
                .payResult(answer.group(1), Float.parseFloat(answer.group(2)), false, answer.group(3));
        // The bridge answer is handled on the main thread, so the looper runs before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());
        // An unpaid answer only shows the toast; the screen stays open.
        assertFalse(charge.isFinishing());
    }

    @Test
    public void chargeSpendAndCoinRecordPages() throws Exception {
        mineTab(true);
        // The three arrays line up by index: entry, expected title and a text its page must
        // contain.
        int[] entries = {R.id.ll_charge_record, R.id.ll_spend_record, R.id.ll_mine_coin_record};
        String[] titles = {"充值记录", "消费记录", "平台币记录"};
        String[] shown = {"会员币 x330", "龙城霸业", "活动赠送"};
        for (int i = 0; i < entries.length; i++) {
            // Each tap reads from main's queue, and main stays on the Mine tab, so the entries can
            // be tapped one after another.
            WebViewActivity web = tap(entries[i], WebViewActivity.class);
            assertEquals(titles[i], text(web.getWindow().getDecorView(), R.id.tv_titleName));
            String html = page(web.findViewById(R.id.webView));
            assertTrue(html, html.contains(shown[i]));
        }
    }

    @Test
    public void myGiftsShowClaimedCode() throws Exception {
        mineTab(true);
        // Claims gift 201 directly on the server with the signed-in user's token, so the gift page
        // must list the returned code.
        String reply = AppRun.page(server.baseUrl() + "app/user/gift/add?gift_id=201", LoginControl.getToken());
        Matcher code = Pattern.compile("\"code\":\"(LCBY[0-9A-Z]+)\"").matcher(reply);
        assertTrue(reply, code.find());
        WebViewActivity gifts = tap(R.id.ll_mine_gift, WebViewActivity.class);
        String html = page(gifts.findViewById(R.id.webView));
        assertTrue(html, html.contains("新手礼包") && html.contains(code.group(1)));
    }

    @Test
    public void withdrawToANewlyAddedAccount() throws Exception {
        mineTab(true);
        final GetCashActivity cash = tap(R.id.ll_withdraw, GetCashActivity.class);
        // The balance arrives by request; 30.00 is the starting amount.
        AppRun.idleUntil(() -> "30.00".equals(text(cash.getWindow().getDecorView(), R.id.tv_account_balance)));
        assertEquals("tester@alipay.test", text(cash.getWindow().getDecorView(), R.id.tv_accout));
        click(cash.findViewById(R.id.rl_account));
        // Kept with its request code so the chooser's result can be handed back to cash; peek
        // leaves the intent queued for next().
        Intent chooseIntent = shadowOf(cash).peekNextStartedActivityForResult().intent;
        ChooseAccountActivity choose = next(cash, ChooseAccountActivity.class);
        RecyclerView accounts = choose.findViewById(R.id.recyclerView);
        assertTrue(rows(accounts).contains("张三"));
        click(choose.findViewById(R.id.tv_titleRight));
        Intent addIntent = shadowOf(choose).peekNextStartedActivityForResult().intent;
        AddAccountActivity add = next(choose, AddAccountActivity.class);
        ((EditText) add.findViewById(R.id.et_account_id)).setText("lisi@alipay.test");
        ((EditText) add.findViewById(R.id.et_account_name)).setText("李四");
        click(add.findViewById(R.id.btn_ok));
        AppRun.idleUntil(add::isFinishing);
        // Separately built activities do not pass results between each other, so add's result is
        // delivered to choose by hand.
        shadowOf(choose).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRun.idleUntil(() -> accounts.getAdapter().getItemCount() == 2 && accounts.getChildCount() == 2);
        // Tapping the new account is expected to set choose's result, which is then handed to
        // cash.
        click(accounts.getChildAt(1));
        shadowOf(cash).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("李四", text(cash.getWindow().getDecorView(), R.id.tv_account_name));
        ((EditText) cash.findViewById(R.id.et_get_num)).setText("20");
        click(cash.findViewById(R.id.btn_getcash));
        // 30.00 minus the 20 withdrawn leaves 10.00.
        AppRun.idleUntil(() -> "10.00".equals(text(cash.getWindow().getDecorView(), R.id.tv_account_balance)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        click(cash.findViewById(R.id.tv_cash));
        String income = rows(next(cash, CommRecordActivity.class).findViewById(R.id.recyclerView));
        assertTrue(income, income.contains("96.80") && income.contains("3.20"));
    }

    @Test
    public void withdrawOverBalanceIsRefused() throws Exception {
        mineTab(true);
        final GetCashActivity cash = tap(R.id.ll_withdraw, GetCashActivity.class);
        AppRun.idleUntil(() -> "30.00".equals(text(cash.getWindow().getDecorView(), R.id.tv_account_balance)));
        ((EditText) cash.findViewById(R.id.et_get_num)).setText("30.01");
        click(cash.findViewById(R.id.btn_getcash));
        // Gives the refusal time to arrive before the toast is read.
        AppRun.settle(500);
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        click(cash.findViewById(R.id.tv_titleRight));
        RecyclerView records = next(cash, GetCashRecordActivity.class).findViewById(R.id.recyclerView);
        rows(records);
        // Two records, as before, so the refused request added none.
        assertEquals(2, records.getAdapter().getItemCount());
    }

    @Test
    public void withdrawalRecordsAndDetail() throws Exception {
        mineTab(true);
        GetCashActivity cash = tap(R.id.ll_withdraw, GetCashActivity.class);
        click(cash.findViewById(R.id.tv_titleRight));
        GetCashRecordActivity records = next(cash, GetCashRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        String shown = rows(list);
        // The 20.00 record must be listed before the 50.00 one.
        assertTrue(shown, shown.contains("20.00|") && shown.indexOf("20.00") < shown.indexOf("50.00"));
        assertEquals("支付宝", text(list.getChildAt(1), R.id.tv_way));
        assertEquals("已结算", text(list.getChildAt(1), R.id.tv_status));
        // The second row is the settled 50.00 record whose detail is checked below.
        click(list.getChildAt(1));
        View detail = next(records, GetCashRecordDetailActivity.class).getWindow().getDecorView();
        assertEquals("已结算", text(detail, R.id.tv_status_2));
        assertEquals("¥50.00", text(detail, R.id.tv_money_2));
        assertEquals("支付宝", text(detail, R.id.tv_pay_way));
        assertEquals("C3001", text(detail, R.id.tv_order_id));
    }
}
