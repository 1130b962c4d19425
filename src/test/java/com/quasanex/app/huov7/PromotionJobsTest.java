/*
 * Robolectric tests for the promotion screens, the home tab's feed sub-tabs, the coin ranking,
 * payment, and screens built directly, all against a local ApiServer started before each test.
 * homeSubTab builds MainActivity on position 0, waits for the home fragment's pager and its
 * adapter, then clicks a sub-tab. spreadTab logs in, opens sub-tab 3, waits for the promotable
 * games, and stores the activity in main so later steps can read its started intents. fetch and
 * pageHas read server-rendered pages with the signed-in token to confirm what the app's actions
 * recorded, and several steps wait on those pages rather than on views.
 */
package com.quasanex.app.huov7;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.liang530.control.LoginControl;
import com.quasanex.apistub.ApiServer;
import com.quasanex.app.h5.ui.H5GameListActivity;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailSpreadActivity;
import com.quasanex.app.huov7.ui.GamePayActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SpreadDesActivity;
import com.quasanex.app.huov7.ui.SpreadIncomeActivity;
import com.quasanex.app.huov7.ui.SpreadPlayerActivity;
import com.quasanex.app.huov7.ui.TestRecyclerViewActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.GameMsgFragment;
import com.quasanex.app.huov7.ui.fragment.MainTestNewGameFragment;
import com.quasanex.app.huov7.ui.fragment.MainTjFragmentQidian;
import com.quasanex.app.huov7.ui.fragment.RankListFragment;
import com.quasanex.app.huov7.ui.fragment.RecommendFragment;
import com.quasanex.app.huov7.ui.fragment.SpreadFragment;
import com.quasanex.app.huov7.ui.fragment.TestGameListFragment;
import com.quasanex.app.huov8.ui.fragment.GameDetailDealFragment;
import com.quasanex.app.huov8.ui.fragment.H5HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static com.quasanex.app.huov7.AppRun.fragment;
import static com.quasanex.app.huov7.AppRun.rowTexts;
import static com.quasanex.app.huov7.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotion, and the screens that nothing else reaches. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    private ApiServer server;
    /**
     * Set only by spreadTab and by h5FeedMoreOpensNewH5Games; the tests that read started intents
     * from it call one of those first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppRun.startServer();
    }

    @After
    public void finishRequests() {
        AppRun.finishRequests();
    }

    /** Home tab's feed switcher on the given sub-tab; returns the main activity. */
    private static MainActivity homeSubTab(int tabId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // fragment() is dereferenced without a null check, so a missing home fragment throws
        // inside the wait; the condition needs both the svp pager and its adapter before the
        // sub-tab click.
        AppRun.idleUntil(() -> {
            MainTjFragmentQidian home = fragment(main.getSupportFragmentManager(), MainTjFragmentQidian.class);
            return home.getView().findViewById(R.id.svp) != null
                    && ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.svp)).getAdapter() != null;
        });
        // tabId is clicked on the home fragment's view, followed by a fixed settle of 200.
        fragment(main.getSupportFragmentManager(), MainTjFragmentQidian.class).getView().findViewById(tabId).performClick();
        AppRun.settle(200);
        return main;
    }

    /** The signed-in promoter's promotion tab (SpreadFragment) with its games loaded. */
    private View spreadTab() throws Exception {
        // Login precedes building main, so the promotion tab loads as the promoter.
        AppRun.login();
        main = homeSubTab(R.id.tv_tab_3);
        final View root = fragment(main.getSupportFragmentManager(), SpreadFragment.class).getView();
        // Waits only for a first row, not for a particular count.
        AppRun.idleUntil(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return root;
    }

    /** What a web view of the app gets for url (the signed-in user's token as its header). */
    private static String fetch(String url) throws Exception {
        // The token goes as AppRun.page's second argument, where PlayJobsTest.page puts it in the
        // query string instead.
        return AppRun.page(url, LoginControl.getToken());
    }

    @Test
    public void promotableGamesOpenTheirPromotionPage() throws Exception {
        RecyclerView games = spreadTab().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("三国战纪", "龙城霸业"), rowTexts(games, R.id.tv_game_name));
        assertEquals(Arrays.asList("可推广", "可推广"), rowTexts(games, R.id.tv_spread));
        // Row 0 is 三国战纪, per the order asserted above, and it opens game 103.
        games.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailSpreadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("gameId"));
    }

    @Test
    public void promoteAGameSharesMyLinkAndServerRecordsIt() throws Exception {
        AppRun.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailSpreadActivity.class).putExtra("gameId", "101");
        GameDetailSpreadActivity detail = Robolectric.buildActivity(GameDetailSpreadActivity.class, intent).setup().get();
        final String records = server.baseUrl() + "app/web/share_record";
        // The wait needs both the loaded game name and a server record containing 未完成; the page is
        // fetched again on every check.
        AppRun.idleUntil(() -> "龙城霸业".equals(text(detail, R.id.tv_game_name)) && pageHas(records, "未完成"));
        assertTrue(text(detail, R.id.tv_spread_title).contains("5.00%"));

        detail.findViewById(R.id.tv_spread).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // Sharing turns the game's record into the exact table cells asserted here.
        AppRun.idleUntil(() -> pageHas(records, "<td>龙城霸业</td><td>已分享</td>"));
    }

    private static boolean pageHas(String url, String text) {
        // fetch declares Exception, so failures become AssertionError; this keeps it usable in
        // wait lambdas and stops the test instead of returning false.
        try {
            return fetch(url).contains(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void promotionRulesRefundAndDepositPrompt() throws Exception {
        spreadTab().findViewById(R.id.ll_spread_des).performClick();
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals("推广说明", rules.getStringExtra("title"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, rules).setup().get();
        // The URL is read from the shadow WebView's last load, not from the intent.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is checked to already contain "?", so the parameters added below start with "&".
        assertTrue(url, url.startsWith(server.baseUrl() + "app/promotion/explain?"));
        String page = fetch(url);
        assertTrue(page.contains("推广玩家：5 人") && page.contains("申请退回"));

        // the page's refund button: the deposit comes back, and promoting now asks for it
        assertTrue(fetch(url + "&margin=refund").contains("保证金已退回"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailSpreadActivity.class).putExtra("gameId", "101");
        GameDetailSpreadActivity detail = Robolectric.buildActivity(GameDetailSpreadActivity.class, intent).setup().get();
        // A fixed settle of 1500 replaces a condition; the click below depends on what the
        // activity loaded in that time.
        AppRun.settle(1500);
        detail.findViewById(R.id.tv_spread).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您还未交付保证金 \n请前往【推广说明】中查看！", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the prompt both finishes the detail screen and starts the rules screen.
        prompt.findViewById(R.id.tv_confirm).performClick();
        assertTrue(detail.isFinishing());
        assertEquals("推广说明", shadowOf(detail).getNextStartedActivity().getStringExtra("title"));
        // paying it again answers unpaid
        assertTrue(fetch(url + "&margin=pay").contains("未支付") && fetch(url).contains("未交付"));

        // Built without an intent; the pay button only opens a confirmation dialog, which is
        // checked for its amount and not confirmed.
        SpreadDesActivity des = Robolectric.buildActivity(SpreadDesActivity.class).setup().get();
        des.findViewById(R.id.tv_pay).performClick();
        assertEquals("是否确定支付保证金1000元？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void playersIBroughtIn() throws Exception {
        spreadTab().findViewById(R.id.ll_spread_player).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SpreadPlayerActivity players = Robolectric.buildActivity(SpreadPlayerActivity.class, next).setup().get();
        final RecyclerView rows = players.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getChildCount() > 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Row 0 is pl***05, out of five items.
        assertEquals("pl***05", rowTexts(rows, R.id.tv_account).get(0));
    }

    @Test
    public void myPromotionIncome() throws Exception {
        spreadTab().findViewById(R.id.ll_spread_income).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SpreadIncomeActivity income = Robolectric.buildActivity(SpreadIncomeActivity.class, next).setup().get();
        final RecyclerView rows = income.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getChildCount() == 2);
        // Orders are paired with amounts by row: P50002 with 96.80 and P50001 with 3.20.
        assertEquals(Arrays.asList("P50002", "P50001"), rowTexts(rows, R.id.tv_order));
        assertEquals(Arrays.asList("96.80", "3.20"), rowTexts(rows, R.id.tv_income_amount));
    }

    @Test
    public void coinRankingTopThreeListAndMyRank() throws Exception {
        AppRun.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosted in a bare FragmentActivity and committed with commitNow, so its view exists
        // before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RankListFragment.newInstance()).commitNow();
        final RecyclerView rows = host.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getChildCount() == 3);
        assertEquals("980金币", text(host, R.id.tv_bottom_1));
        assertEquals("560金币", text(host, R.id.tv_bottom_2));
        // The second laid-out row shows rank 4, matching NO.4 in the user's own rank line.
        assertEquals("4", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("NO.4", text(host, R.id.tv_my_rank));
        assertEquals("120金币", text(host, R.id.tv_coin));
        assertEquals("请再接再厉！", text(host, R.id.tv_my_rank_desc));
    }

    @Test
    public void h5FeedMoreOpensNewH5Games() {
        main = homeSubTab(R.id.tv_tab_1);
        final RecyclerView feed = fragment(main.getSupportFragmentManager(), H5HomeFragment.class).getView().findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rowTexts(feed, R.id.tv_typeName).contains("新游推荐"));
        // Looked up by heading among the laid-out rows, so the section must already be on screen,
        // which the wait above ensures.
        feed.getChildAt(indexOf(feed, R.id.tv_typeName, "新游推荐")).findViewById(R.id.tv_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        H5GameListActivity list = Robolectric.buildActivity(H5GameListActivity.class, next).setup().get();
        assertEquals("新游推荐", text(list, R.id.tv_titleName));
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getChildCount() > 0);
        List<?> games = ((MultiTypeAdapter) rows.getAdapter()).getItems();
        // The list holds exactly one game, read as GameBean from the adapter's items.
        assertEquals(1, games.size());
        assertEquals("萌宠乐园", ((GameBean) games.get(0)).getGamename());
    }

    /**
     * Searches only the laid-out children and returns a child index, not an adapter position; rows
     * without the id are skipped, and it throws when no row matches.
     */
    private static int indexOf(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError(text + " is not shown");
    }

    @Test
    public void pickAnAmountAndPayAnswersUnpaid() throws Exception {
        AppRun.login();
        GamePayActivity pay = Robolectric.buildActivity(GamePayActivity.class).setup().get();
        RecyclerView amounts = pay.findViewById(R.id.recyclerView);
        // The click goes to the tv_money_text view itself inside the 50元 row.
        amounts.getChildAt(indexOf(amounts, R.id.tv_money_text, "50元")).findViewById(R.id.tv_money_text).performClick();
        assertEquals("应付金额：50元", text(pay, R.id.tv_money));
        pay.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(ChargeActivityForWap.class.getName(), next.getComponent().getClassName());
        ChargeActivityForWap wap = Robolectric.buildActivity(ChargeActivityForWap.class, next).setup().get();
        String url = shadowOf((WebView) wap.findViewById(R.id.webView)).getLastLoadedUrl();
        // The charge page is fetched separately with the token and must show the amount and the
        // unpaid state.
        String page = fetch(url);
        assertTrue(page, page.contains("充值 50 元") && page.contains("未支付"));
    }

    @Test
    public void testAndEmptyScreensOpen() {
        TestRecyclerViewActivity test = Robolectric.buildActivity(TestRecyclerViewActivity.class).setup().get();
        assertEquals(20, ((RecyclerView) test.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        Fragment[] fragments = {TestGameListFragment.newInstance(false, true), new MainTestNewGameFragment(),
                new RecommendFragment(), new GameMsgFragment(), new GameDetailDealFragment()};
        // Each fragment gets its own fresh host; commitNow makes getView non-null, and the cast
        // assumes each root view is a ViewGroup.
        for (Fragment f : fragments) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            assertTrue(f.getClass().getSimpleName(), ((android.view.ViewGroup) f.getView()).getChildCount() > 0);
        }
        // fragments[0] is the TestGameListFragment; its host still exists after the loop, so its
        // list can be read here.
        assertEquals(20, ((RecyclerView) fragments[0].getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
