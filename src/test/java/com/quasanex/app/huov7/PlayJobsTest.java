/*
 * Robolectric tests that drive the servers tab and the play-together tab of MainActivity, plus the
 * play-group screens, against a local ApiServer started fresh before each test. mainOnTab and
 * fragmentView build the activity on a chosen tab and find a hosted fragment's view, and playTab
 * adds a login and waits for that tab's lists. Clicks are checked by reading the next started
 * intent from a Robolectric shadow rather than by following the navigation. When a test needs the
 * target screen's contents, it builds that activity itself from the intent. page reads
 * server-rendered records with the signed-in token, so AppRun.login must run before it.
 */
package com.quasanex.app.huov7;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.liang530.control.LoginControl;
import com.quasanex.apistub.ApiServer;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.PlayInviteDetailListActivity;
import com.quasanex.app.huov7.ui.fragment.StartServerFragment;
import com.quasanex.app.huov8.model.play.PlayMyGame;
import com.quasanex.app.huov8.ui.PlayDetailActivity;
import com.quasanex.app.huov8.ui.PlayListActivity;
import com.quasanex.app.huov8.ui.TogetherPlayActivity;
import com.quasanex.app.huov8.ui.fragment.PlayListFragment;
import com.quasanex.app.huov8.ui.fragment.PlayTogetherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static com.quasanex.app.huov7.AppRun.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The servers tab and the play-together tab. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
    /**
     * Replaced in setUp for every test; only its base URL is used, to build page addresses.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.startServer();
    }

    @After
    public void finishRequests() {
        AppRun.finishRequests();
    }

    /**
     * The "position" extra picks the tab: the tests below use 1 for the servers tab and 2 for
     * play-together. setup() runs the activity through resume, and AppRun.settle(300) runs before
     * it is returned.
     */
    private static MainActivity mainOnTab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppRun.settle(300);
        return main;
    }

    /**
     * Fails with the fragment type's name when nothing of that type is hosted; a hosted fragment
     * without a view still returns null here.
     */
    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = AppRun.fragment(activity.getSupportFragmentManager(), type);
        if (f == null) {
            throw new AssertionError(type.getSimpleName() + " is not hosted");
        }
        return f.getView();
    }

    /** The play-together tab of a signed-in user, once its lists have come in. */
    private View playTab() throws Exception {
        // Login comes before the activity is built, so the tab's first requests already carry the
        // token.
        AppRun.login();
        final View root = fragmentView(mainOnTab(2), PlayTogetherFragment.class);
        AppRun.idleUntil(() -> rowTexts(root.findViewById(R.id.rv_game), R.id.tv_game_name).size() == 2
                && ((ViewGroup) root.findViewById(R.id.marque_view)).getChildCount() > 0);
        return root;
    }

    /** A web page of the stand-in as the signed-in user sees it. */
    private String page(String path) throws Exception {
        // The token travels as a query parameter and the second argument is null, unlike
        // PromotionJobsTest.fetch, which passes it as that argument; getToken is only set after
        // AppRun.login.
        return AppRun.page(server.baseUrl() + "app/" + path + "?token=" + LoginControl.getToken(), null);
    }

    @Test
    public void serverOpeningsByDayOpenGameAndDownloads() {
        MainActivity main = mainOnTab(1);
        View root = fragmentView(main, StartServerFragment.class);
        final ViewPager pager = root.findViewById(R.id.vp_kaifu);
        List<List<String>> tabs = new ArrayList<>();
        // setCurrentItem with smoothScroll false moves scrollX at once, which currentList depends
        // on to find the page.
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            AppRun.idleUntil(() -> currentList(pager).getChildCount() > 0);
            tabs.add(rowTexts(currentList(pager), R.id.tv_server_info));
        }
        // Each name shows on exactly one of the neighbouring pages, so the three pages list
        // different openings rather than the same rows.
        assertTrue(tabs.toString(), tabs.get(1).contains("仙1服") && !tabs.get(0).contains("仙1服"));
        assertTrue(tabs.toString(), tabs.get(2).contains("S1 龙腾") && !tabs.get(1).contains("S1 龙腾"));

        // The loop leaves the pager on page 2, so this is the third list.
        RecyclerView past = currentList(pager);
        // If the name is not laid out, indexOf gives -1, getChildAt returns null, and the click
        // fails with a NullPointerException.
        past.getChildAt(rowTexts(past, R.id.tv_server_info).indexOf("S1 龙腾")).performClick();
        // getNextStartedActivity removes the intent it returns, so the call below sees only the
        // download-manager intent.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailV4Activity137.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("gameId"));

        root.findViewById(R.id.iv_titleRight).performClick();
        assertEquals(DownloadManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list on the pager's current page. */
    private static RecyclerView currentList(ViewPager pager) {
        // ViewPager's children are not in item order, so the page is matched by position: with
        // pages 480 wide and item 2 current, scrollX is 960 and the page whose left edge is 960
        // wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.recyclerView);
            if (list != null && page.getLeft() == pager.getScrollX()) {
                return list;
            }
        }
        throw new AssertionError("no list on the current page");
    }

    @Test
    public void inviteFriendsToMyGameSharesAndServerRecordsIt() throws Exception {
        View root = playTab();
        assertEquals("立即邀请", ((TextView) root.findViewById(R.id.tv_invite)).getText().toString());
        root.findViewById(R.id.tv_invite).performClick();
        // The choice dialog is kept so the wait below can tell when a newer dialog has replaced
        // it.
        final Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView mine = choice.findViewById(R.id.rv_my_game);
        AppRun.idleUntil(() -> mine.getChildCount() == 2);
        assertEquals(Arrays.asList("龙城霸业", "三国战纪"), rowTexts(mine, R.id.tv_name));
        // Child 1 is 三国战纪, per the order asserted above.
        mine.getChildAt(1).performClick();
        choice.findViewById(R.id.tv_confirm).performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != choice);
        // Confirming already creates a record for the game, but it is not yet marked 已分享; each
        // page call is a separate request.
        assertTrue(page("web/share_record").contains("三国战纪") && !page("web/share_record").contains("已分享"));

        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // page declares Exception, so the condition rethrows any failure as AssertionError and the
        // test stops at once instead of waiting on.
        AppRun.idleUntil(() -> {
            try {
                return page("web/share_record").contains("已分享");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(page("web/share_record").contains("三国战纪"));
    }

    @Test
    public void whomIInvitedForAGame() throws Exception {
        View root = playTab();
        RecyclerView games = root.findViewById(R.id.rv_game);
        // tv_more sits inside the 龙城霸业 row, found by its displayed name rather than a fixed
        // position.
        games.getChildAt(rowTexts(games, R.id.tv_game_name).indexOf("龙城霸业")).findViewById(R.id.tv_more).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from the started intent, so the list gets whatever extras the click put there.
        PlayInviteDetailListActivity list = Robolectric.buildActivity(PlayInviteDetailListActivity.class, next).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getChildCount() > 0);
        List<String> accounts = rowTexts(rows, R.id.tv_account);
        assertEquals(4, accounts.size());
        // The list holds four masked accounts; one expected account is present and another is
        // absent.
        assertTrue(accounts.toString(), accounts.contains("pl***01") && !accounts.contains("pl***02"));
    }

    @Test
    public void spinTheWheelForAQualifyingGame() throws Exception {
        View root = playTab();
        List<String> marquee = new ArrayList<>();
        ViewGroup marqueeView = root.findViewById(R.id.marque_view);
        // Every marquee child is cast to TextView, so any other child type fails the test.
        for (int i = 0; i < marqueeView.getChildCount(); i++) {
            marquee.add(((TextView) marqueeView.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("风*子 抽中 10平台币", "夜行侠 抽中 京东卡50元"), marquee);
        assertEquals("龙城霸业", ((TextView) root.findViewById(R.id.tv_choice_game)).getText().toString());

        root.findViewById(R.id.ll_pop_game).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = pop.getContentView().findViewById(R.id.huo_sdk_lv_select);
        assertEquals(1, choices.getAdapter().getCount());
        assertEquals("龙城霸业", ((PlayMyGame) choices.getAdapter().getItem(0)).getGamename());
        // The item click passes a null view, position 0 and id 0, picking the only game offered.
        choices.performItemClick(null, 0, 0);

        final RecyclerView records = root.findViewById(R.id.rv_record);
        assertEquals(0, records.getAdapter().getItemCount());   // another user's draw is not mine
        ((ViewGroup) root.findViewById(R.id.wheelSurfView)).getChildAt(1).performClick();
        // Both the result toast and exactly one record must be present; String.valueOf turns a
        // missing toast into "null" so startsWith is not called on null.
        AppRun.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("恭喜您抽中")
                && records.getAdapter().getItemCount() == 1);
        // The prize is the toast minus its prefix, e.g. "恭喜您抽中10平台币" gives "10平台币", which must
        // match the newest record's coupon name.
        String prize = ShadowToast.getTextOfLatestToast().substring("恭喜您抽中".length());
        View newest = records.getChildAt(0);
        assertEquals("龙城霸业", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(prize, ((TextView) newest.findViewById(R.id.tv_coupon_name)).getText().toString());
    }

    @Test
    public void playGroupsOpenGameAndJoinQq() {
        PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getChildCount() > 0);
        // The adapter holds five items although only laid-out rows are read; subList(0, 2) checks
        // the first two.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("S1 龙腾", "萌宠1区"), rowTexts(rows, R.id.tv_server).subList(0, 2));
        // Row 0 is used for the chat link, the game detail and the detail screen below.
        int lc = 0;
        rows.getChildAt(lc).findViewById(R.id.tv_join).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", shadowOf(list).getNextStartedActivity().getDataString());
        rows.getChildAt(1).findViewById(R.id.tv_join).performClick();   // 萌宠乐园 has a QQ group
        // The second row's link ends in an encoded key parameter, %3D standing for "=".
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().endsWith("k%3DmclyQunKey05"));
        rows.getChildAt(lc).performClick();
        assertEquals("101", shadowOf(list).getNextStartedActivity().getStringExtra("gameId"));

        // The adapter's item 0 is handed to PlayDetailActivity as the "data" extra; the cast fails
        // if that item is not Serializable.
        Object bean = ((MultiTypeAdapter) rows.getAdapter()).getItems().get(lc);
        PlayDetailActivity detail = Robolectric.buildActivity(PlayDetailActivity.class,
                new Intent().putExtra("data", (Serializable) bean)).setup().get();
        final TextView name = detail.findViewById(R.id.tv_game_name);
        AppRun.idleUntil(() -> "龙城霸业".equals(name.getText().toString()));
        detail.findViewById(R.id.tv_join).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", shadowOf(detail).getNextStartedActivity().getDataString());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the wait below
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlayListFragment()).commitNow();
        final RecyclerView fragmentRows = host.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> fragmentRows.getChildCount() > 0);
        assertEquals(5, fragmentRows.getAdapter().getItemCount());
        assertEquals("S1 龙腾", rowTexts(fragmentRows, R.id.tv_server).get(0));

        TogetherPlayActivity together = Robolectric.buildActivity(TogetherPlayActivity.class).setup().get();
        // The check is only that the screen opens: the wheel view is present and the activity did
        // not finish itself.
        assertTrue(together.findViewById(R.id.wheelSurfView) != null && !together.isFinishing());
    }
}
