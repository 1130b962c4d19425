/*
 * Robolectric tests that drive the app's home tab and the screens it opens, with replies served by
 * a stub API server that setUp starts for each test. Most tests call openHome, wait through feed
 * or loaded until a sub-feed's MultiTypeAdapter holds rows of the wanted model classes, then check
 * those model rows, the texts on screen and the intents that clicks start. Tests that open other
 * screens build the started activity from the intent that next() returns, then wait on its lists
 * the same way. JUnit makes a new instance for each test, so server, main and home start unset
 * every time, and home is only set once openHome has run.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brioal.adtextviewlib.view.ADTextView;
import com.google.gson.Gson;
import com.quasanex.apistub.ApiServer;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GuideWebBean;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.model.SelectGameList;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.ui.BWGameListActivity;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SpecialDetailActivity;
import com.quasanex.app.huov7.ui.SpecialListActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;
import com.quasanex.app.huov7.ui.fragment.GameRankFragment;
import com.quasanex.app.huov7.ui.fragment.MainTjFragment;
import com.quasanex.app.huov7.ui.fragment.MainTjFragmentQidian;
import com.quasanex.app.huov7.ui.fragment.NewsListFragmentV4;
import com.quasanex.app.huov7.ui.fragment.SpreadFragment;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjTopSearchBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.GameAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.ui.fragment.H5HomeFragment;
import com.quasanex.app.huov8.ui.fragment.MultiDealFragment;
import com.quasanex.app.huov8.ui.fragment.TjDiscountFragment;
import com.quasanex.app.huov8.ui.fragment.TjGMFragment;
import com.quasanex.app.huov8.ui.fragment.TjSelectedFragment;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.drakeet.multitype.MultiTypeAdapter;

import static com.quasanex.app.huov7.AppRun.click;
import static com.quasanex.app.huov7.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's feeds, ads, game centre, news, specials and search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * Set in setUp; one test stops it on purpose so that every later request from the feed fails.
     */
    private ApiServer server;
    /**
     * The MainActivity of the current test, built by openHome or directly; the rolling text-ad
     * check reads the activities it started.
     */
    private MainActivity main;
    /**
     * The home tab fragment that openHome finds in main's fragment manager; feed() looks up each
     * sub-feed among its child fragments.
     */
    private MainTjFragmentQidian home;

    /**
     * Runs before every test, so each test gets a fresh server and a re-enabled click flag.
     */
    @Before
    public void setUp() throws Exception {
        // The server comes up before any activity is built, so the first requests from
        // MainActivity already reach it.
        server = AppRun.startServer();
        // Butter Knife's click debouncing re-enables clicks from a main-looper task; a test that
        // ended before that task ran would leave every bound click dead for the next test.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        // The field is static, which is why setBoolean below takes null as its target;
        // setAccessible is needed because the field is not public.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void finishRequests() {
        AppRun.finishRequests();
    }

    // ------------------------------------------------------------------ feeds

    @Test
    public void subFeedsSwitchAndPromotionTabOnlyForPromoters() throws Exception {
        openHome();
        ViewPager pager = home.getView().findViewById(R.id.svp);
        // Logged out, the pager holds four sub-feeds and the promotion label is hidden; after
        // login the same checks expect five pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, home.getView().findViewById(R.id.tv_tab_3).getVisibility());
        // The label with index 2 selects pager page 2, which is the selected feed.
        click(home.getView().findViewById(R.id.tv_tab_2));
        assertEquals(2, pager.getCurrentItem());
        RecyclerView selected = feed(TjSelectedFragment.class, R.id.recyclerView, SelectGameList.DataBean.ListBean.class);
        assertTrue(texts(selected).contains("龙城霸业"));

        AppRun.login();   // tester: promotion_status 2
        // A new MainActivity is built so that the home tab is laid out again with the logged-in
        // user.
        openHome();
        pager = home.getView().findViewById(R.id.svp);
        assertEquals(5, pager.getAdapter().getCount());
        // getItem(4) gives the fragment behind the fifth page, the one added only for promoters.
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(4) instanceof SpreadFragment);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_tab_3).getVisibility());
    }

    @Test
    public void recommendedFeedShowsHomepageSectionsAndGames() throws Exception {
        openHome();
        // The recommended feed counts as loaded once at least one GameBean row is in its adapter;
        // the other row types are read from the same list.
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        List<?> rows = rows(list);
        // only() keeps the rows of one model class in adapter order, so get(0) is the first banner
        // row, and its first banner is checked by name.
        assertEquals("龙城霸业 开服送VIP", only(rows, TjAdTop.class).get(0).getBannerList().get(0).getName());
        assertEquals(Arrays.asList("新人注册送代金券", "龙城霸业新手礼包限时领取", "三国战纪首充双倍"),
                adNames(only(rows, TjAdText.class).get(0).getAdTextList()));
        assertEquals(Arrays.asList("萌宠乐园"), gameNames(only(rows, GameBeanList.RemdDataBean.class).get(0).getList()));
        assertEquals(Arrays.asList("三国战纪", "萌宠乐园"), gameNames(only(rows, MainTjViewPagerBean.class).get(0).getNewGames()));
        // The plain game rows are compared in the order they appear in the list.
        assertEquals(Arrays.asList("三国战纪", "消消小镇", "萌宠乐园"), gameNames(only(rows, GameBean.class)));
        assertTrue(texts(list).contains("猜你喜欢"));
        // row() scrolls the list, so it is scrolled back to the top before the screenshot.
        assertTrue(texts(row(list, GameBean.class)).contains("三国战纪"));
        list.scrollToPosition(0);
        AppRun.settle(1500);   // pictures come in after the rows
        AppRun.png(main, "home-recommended");
        // Run last because it pages the feed and may add rows.
        dragsStopAtTheEnd(fragment(home.getChildFragmentManager(), MainTjFragment.class));
    }

    @Test
    public void h5FeedShowsSlideTextAdSpecialsAndH5Games() throws Exception {
        openHome();
        // Label 1 switches the pager to the H5 feed.
        click(home.getView().findViewById(R.id.tv_tab_1));
        RecyclerView list = feed(H5HomeFragment.class, R.id.recyclerView, GameBean.class,
                BannerBean.DataBean.AndAppTextAdSlideBean.class, SpecialListBean.DataBean.ListBeanX.class);
        List<?> rows = rows(list);
        // imageName reduces the banner's image URL to a file name, so the check does not depend on
        // the server's host.
        assertEquals("banner4", imageName(only(rows, TjAdTop.class).get(0).getBannerList().get(0)));
        assertEquals("新人注册送代金券", only(rows, BannerBean.DataBean.AndAppTextAdSlideBean.class).get(0).getList().get(0).getContent());
        assertEquals(Arrays.asList("萌宠乐园", "消消小镇"), gameNames(only(rows, GameBeanList.DataBean.class).get(0).getList()));
        assertEquals(Arrays.asList("高返利BT合集", "策略烧脑精选"), specialTitles(only(rows, SpecialListBean.DataBean.ListBeanX.class)));
        assertTrue(texts(row(list, SpecialListBean.DataBean.ListBeanX.class)).contains("龙城霸业"));
        // The banner widget's first child is its ViewPager; getChildAt(0) of that pager is the
        // page first laid out.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, TjAdTop.class).findViewById(R.id.convenientBanner)).getChildAt(0);
        click(banner.getChildAt(0));   // H5 ads route on type_name / target_id
        // The H5 route starts the same detail screen as native games but sets the boolean extra
        // h5game.
        assertTrue(next(GameDetailV4Activity137.class).getBooleanExtra("h5game", false));
        dragsStopAtTheEnd(fragment(home.getChildFragmentManager(), H5HomeFragment.class));
    }

    @Test
    public void selectedFeedShowsSlideTextAdSpecialsGamesAndRecycleForAgents() throws Exception {
        AppRun.login();   // tester: agent_type 0
        openHome();
        click(home.getView().findViewById(R.id.tv_tab_2));
        RecyclerView list = feed(TjSelectedFragment.class, R.id.recyclerView, SelectGameList.DataBean.ListBean.class);
        List<?> rows = rows(list);
        // This feed's picture slide is an AndAppSlideBean row, not the TjAdTop row the other feeds
        // use.
        assertEquals("banner3", imageName(only(rows, BannerBean.DataBean.AndAppSlideBean.class).get(0).getList().get(0)));
        assertEquals("龙城霸业新手礼包限时领取", only(rows, BannerBean.DataBean.AndAppTextAdSlideBean.class).get(0).getList().get(1).getContent());
        // Here the specials arrive as one SpecialListBean.DataBean row holding the list, not as
        // one row per special.
        assertEquals(Arrays.asList("高返利BT合集", "策略烧脑精选"), specialTitles(only(rows, SpecialListBean.DataBean.class).get(0).getList()));
        // gameNames casts to GameBean, so these rows have their names read with getGamename
        // directly.
        List<String> games = new ArrayList<>();
        for (SelectGameList.DataBean.ListBean game : only(rows, SelectGameList.DataBean.ListBean.class)) {
            games.add(game.getGamename());
        }
        assertEquals(Arrays.asList("龙城霸业", "仙侠奇缘", "萌宠乐园"), games);
        View feed = fragment(home.getChildFragmentManager(), TjSelectedFragment.class).getView();
        // The recycle button is shown only after a reply, so the test waits on its visibility
        // instead of checking it once.
        AppRun.idleUntil(() -> feed.findViewById(R.id.btn_recycle).getVisibility() == View.VISIBLE);
    }

    /** Every page-1 request counts the latch down, failed ones too, so a failed load ends. */
    @Test
    public void selectedFeedStopsRefreshingWhenItsRequestsFail() throws Exception {
        openHome();
        // With the server down, every request the selected feed sends fails.
        server.stop();
        // performClick runs the listener directly without running the main looper, so the loop
        // below can watch the tasks one by one.
        home.getView().findViewById(R.id.tv_tab_2).performClick();
        // Main-looper tasks one at a time: the refresh shows before any failed reply is handed back.
        SwipeRefreshLayout refresh = null;
        // At most 500 tasks are run; the fragment and its view may not exist yet, so the refresh
        // layout is looked up again after each task.
        for (int task = 0; task < 500 && (refresh == null || !refresh.isRefreshing()); task++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            Fragment feed = fragment(home.getChildFragmentManager(), TjSelectedFragment.class);
            refresh = feed == null || feed.getView() == null ? null : feed.getView().findViewById(R.id.swrefresh);
        }
        assertTrue(refresh != null && refresh.isRefreshing());
        // Two seconds of settling lets every failed reply reach the feed, and the refresh must
        // then have stopped.
        AppRun.settle(2000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void discountFeedShowsDiscountSlideSpecialsAndDiscountGames() throws Exception {
        openHome();
        // Label 4 opens the discount feed.
        click(home.getView().findViewById(R.id.tv_tab_4));
        RecyclerView list = feed(TjDiscountFragment.class, R.id.recyclerView, GameBean.class,
                BannerBean.DataBean.AndAppTextAdSlideBean.class, SpecialListBean.DataBean.ListBeanX.class);
        List<?> rows = rows(list);
        assertEquals("banner4", imageName(only(rows, TjAdTop.class).get(0).getBannerList().get(0)));
        // All three text ads are expected on this feed's slide row.
        assertEquals(3, only(rows, BannerBean.DataBean.AndAppTextAdSlideBean.class).get(0).getList().size());
        assertEquals(Arrays.asList("高返利BT合集", "策略烧脑精选"), specialTitles(only(rows, SpecialListBean.DataBean.ListBeanX.class)));
        assertEquals(Arrays.asList("龙城霸业", "仙侠奇缘"), gameNames(only(rows, GameBean.class)));
        // specialsHead finds the column head with type 100 that sits above the special rows.
        assertTrue(texts(specialsHead(list)).contains("精选专题"));
        dragsStopAtTheEnd(fragment(home.getChildFragmentManager(), TjDiscountFragment.class));
    }

    /** Drags at the end of a loaded feed ask for page 2 at most: past the last page the reply carries no list, and paging stops. */
    private static void dragsStopAtTheEnd(Fragment feed) throws Exception {
        // The feed must declare a field of type BaseRefreshLayout; if it declares several, the
        // last one found is used.
        BaseRefreshLayout helper = null;
        for (Field field : feed.getClass().getDeclaredFields()) {
            if (BaseRefreshLayout.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                helper = (BaseRefreshLayout) field.get(feed);
            }
        }
        // loadMore is called by reflection, the same step a drag at the list's end triggers.
        Method drag = BaseRefreshLayout.class.getDeclaredMethod("loadMore");
        // The loading flag, read right after each drag, tells whether that drag asked the server
        // for a page.
        Field loading = BaseRefreshLayout.class.getDeclaredField("loading");
        drag.setAccessible(true);
        loading.setAccessible(true);
        int asked = 0;
        // Three drags in a row; each drag that set loading adds one to asked.
        for (int drags = 0; drags < 3; drags++) {
            drag.invoke(helper);
            asked += loading.getBoolean(helper) ? 1 : 0;
            // Waits at most 200 times 50 ms, about 10 s, for the page reply before the next drag.
            for (int wait = 0; wait < 200 && loading.getBoolean(helper); wait++) {
                AppRun.settle(50);
            }
        }
        // For example, page 2 requested on the first drag and nothing on the next two gives asked
        // 1 and passes; pages 2 and 3 both requested would give 2 and fail.
        assertTrue("pages asked after the first: " + asked, asked <= 1);
    }

    /** Nothing adds TjGMFragment to the home tab; it is hosted the way the other feeds are. */
    @Test
    public void isBt3FeedShowsItsGamesSlideAndSpecials() throws Exception {
        // A bare AppCompatActivity serves as the host, so the feed runs without the home tab
        // around it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TjGMFragment gm = new TjGMFragment();
        // commitNow adds the fragment synchronously, so gm.getView() is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gm).commitNow();
        // loaded() is used instead of feed(), which only searches the home tab's child fragments.
        RecyclerView list = loaded(gm.getView(), R.id.recyclerView, GameBean.class,
                BannerBean.DataBean.AndAppTextAdSlideBean.class, SpecialListBean.DataBean.ListBeanX.class);
        List<?> rows = rows(list);
        assertEquals("banner4", imageName(only(rows, TjAdTop.class).get(0).getBannerList().get(0)));
        assertEquals(Arrays.asList("高返利BT合集", "策略烧脑精选"), specialTitles(only(rows, SpecialListBean.DataBean.ListBeanX.class)));
        assertEquals(Arrays.asList("星际远征"), gameNames(only(rows, GameBean.class)));
    }

    // ------------------------------------------------------------------ what the feeds open

    @Test
    public void bannerTextAdAndImageAdOpenTheirTargets() throws Exception {
        openHome();
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        // The banner's first page is tapped; it routes by game id to the detail screen.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, TjAdTop.class).findViewById(R.id.convenientBanner)).getChildAt(0);
        click(banner.getChildAt(0));
        assertEquals("101", next(GameDetailV4Activity137.class).getStringExtra("gameId"));
        // The image ad row, when tapped, opens the detail screen for a different game id.
        click(row(list, AdImage.class));
        assertEquals("102", next(GameDetailV4Activity137.class).getStringExtra("gameId"));
        // A tap on the text ad opens the coupon of the ad shown at that moment; the coupon screen
        // is then built from that intent.
        click(row(list, TjAdText.class).findViewById(R.id.ad_textview));
        Activity coupon = Robolectric.buildActivity(CouponDetailActivity.class, next(CouponDetailActivity.class)).setup().get();
        // The coupon's text arrives from the server, so the test waits until it is shown.
        AppRun.idleUntil(() -> texts(coupon.getWindow().getDecorView()).contains("满100减10"));

        // The text ads roll every 5 s: each one shows in turn, and a tap opens the one shown.
        ADTextView ad = row(list, TjAdText.class).findViewById(R.id.ad_textview);
        // Each ad text is mapped to the screen its tap must start.
        Map<String, Class<?>> opens = new HashMap<>();
        opens.put("新人注册送代金券", CouponDetailActivity.class);
        opens.put("龙城霸业新手礼包限时领取", GiftDetailActivity.class);
        opens.put("三国战纪首充双倍", GameDetailV4Activity137.class);
        Set<String> seen = new HashSet<>();
        // At most six rolls, stopping early once all three texts have been seen.
        for (int roll = 0; roll < 6 && seen.size() < 3; roll++) {
            String shown = ((TextView) ad.getCurrentView()).getText().toString();
            seen.add(shown);
            click(ad);
            // The message names the shown text, so a failure tells which ad opened the wrong
            // screen.
            assertEquals(shown, opens.get(shown).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Moves the main looper's clock on by one roll period before the next read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
        }
        // Set equality needs all three ads to have been seen; one missed roll fails here.
        assertEquals(opens.keySet(), seen);
    }

    @Test
    public void newVipHotListsSwitchAndMoreOpensGameCentreTab() throws Exception {
        openHome();
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        // The row that switches between the new, VIP and hot game lists, with its own pager and a
        // more link.
        View switcher = row(list, MainTjViewPagerBean.class);
        ViewPager pages = switcher.findViewById(R.id.vp_main);
        click(switcher.findViewById(R.id.tv_more));   // 推荐 is shown first: the game centre's first tab
        // With the first list shown, more opens the game centre at position 0.
        assertEquals(0, next(CommentFragmentActivity.class).getIntExtra("position", -1));
        click(switcher.findViewById(R.id.tv_tab_1));   // 新游
        // Label 1 maps to pager page 2, so the label index and the page index differ.
        assertEquals(2, pages.getCurrentItem());
        // getItem(2) gives the fragment for that page, whose own list is then waited on.
        Fragment page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(2);
        RecyclerView games = loaded(page.getView(), R.id.recyclerView, GameBean.class);
        assertEquals(Arrays.asList("三国战纪", "萌宠乐园"), gameNames(rows(games)));
        click(switcher.findViewById(R.id.tv_more));   // the game centre's 首发新游 tab
        Intent more = next(CommentFragmentActivity.class);
        // The more link passes both a type and the game centre tab position to open.
        assertEquals(0, more.getIntExtra("type", -1));
        assertEquals(2, more.getIntExtra("position", -1));
        click(switcher.findViewById(R.id.tv_tab_2));   // VIP: its 付费榜 tab
        click(switcher.findViewById(R.id.tv_more));
        // After label 2 is chosen, more asks for position 1.
        assertEquals(1, next(CommentFragmentActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void gameCentreShowsTypesAndListsAndFiltersByType() throws Exception {
        openHome();
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        // The game-centre entry sits inside the top banner row.
        click(row(list, TjAdTop.class).findViewById(R.id.ll_game_center));
        CommentFragmentActivity centre = Robolectric.buildActivity(CommentFragmentActivity.class,
                next(CommentFragmentActivity.class)).setup().get();
        GameRankFragment rank = fragment(centre.getSupportFragmentManager(), GameRankFragment.class);
        RecyclerView types = rank.getView().findViewById(R.id.tab_classify_recy);
        // The game-type row is filled from the server; six types are expected.
        AppRun.idleUntil(() -> types.getAdapter().getItemCount() == 6);
        GameListFragment first = fragment(rank.getChildFragmentManager(), GameListFragment.class);
        RecyclerView games = loaded(first.getView(), R.id.recyclerView, GameBean.class);
        // The first tab's list must hold six game rows.
        assertEquals(6, rows(games).size());
        ViewPager tabs = rank.getView().findViewById(R.id.vp_main_game);
        tabs.setCurrentItem(2);   // 首发新游: the new native games
        Fragment fresh = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(2);
        assertEquals(Arrays.asList("三国战纪", "仙侠奇缘", "星际远征"),
                gameNames(rows(loaded(fresh.getView(), R.id.recyclerView, GameBean.class))));
        // Only the type chips laid out so far are searched; the last one whose texts include the
        // label is used.
        View leisure = null;
        for (int i = 0; i < types.getChildCount(); i++) {
            if (texts(types.getChildAt(i)).contains("休闲")) {
                leisure = types.getChildAt(i);
            }
        }
        click(leisure);
        // Tapping a type filters the first tab's list in place, so the test waits on that same
        // list.
        AppRun.idleUntil(() -> gameNames(rows(games)).equals(Arrays.asList("消消小镇", "萌宠乐园")));
    }

    @Test
    public void newsCentreShowsNewsOfTheCatalog() throws Exception {
        openHome();
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        click(row(list, TjAdTop.class).findViewById(R.id.ll_news));
        CommentFragmentActivity news = Robolectric.buildActivity(CommentFragmentActivity.class,
                next(CommentFragmentActivity.class)).setup().get();
        assertEquals("资讯中心", ((TextView) news.findViewById(R.id.tv_titleName)).getText().toString());
        NewsListFragmentV4 first = fragment(news.getSupportFragmentManager(), NewsListFragmentV4.class);
        // The news list is waited on through its item count, since its rows are not checked by
        // class.
        RecyclerView rows = first.getView().findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("龙城霸业新版本上线"));
        // A notice in the server's data must not appear in this catalogue's list.
        assertTrue(!shown.contains("停机维护公告"));
    }

    @Test
    public void textAdMoreOpensFeaturedGameList() throws Exception {
        openHome();
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        // The text ad row's more link opens the featured game list.
        click(row(list, TjAdText.class).findViewById(R.id.tv_more));
        BWGameListActivity bw = Robolectric.buildActivity(BWGameListActivity.class, next(BWGameListActivity.class)).setup().get();
        RecyclerView games = loaded(bw.getWindow().getDecorView(), R.id.recyclerView, GameBean.class);
        assertEquals(Arrays.asList("三国战纪", "龙城霸业", "萌宠乐园"), gameNames(rows(games)));
    }

    @Test
    public void specialRowsLeadToSpecialListAndASpecialsGames() throws Exception {
        openHome();
        click(home.getView().findViewById(R.id.tv_tab_4));
        RecyclerView list = feed(TjDiscountFragment.class, R.id.recyclerView, GameBean.class, SpecialListBean.DataBean.ListBeanX.class);
        // The specials head's more link opens the full special list.
        click(specialsHead(list).findViewById(R.id.tv_more));
        SpecialListActivity specials = Robolectric.buildActivity(SpecialListActivity.class, next(SpecialListActivity.class)).setup().get();
        RecyclerView topics = loaded(specials.getWindow().getDecorView(), R.id.recyclerView, SpecialListBean.DataBean.ListBeanX.class);
        assertEquals(Arrays.asList("高返利BT合集", "策略烧脑精选"), specialTitles(rows(topics)));
        // Tapping the first special opens its detail screen.
        click(row(topics, SpecialListBean.DataBean.ListBeanX.class));
        SpecialDetailActivity detail = Robolectric.buildActivity(SpecialDetailActivity.class, next(SpecialDetailActivity.class)).setup().get();
        RecyclerView games = loaded(detail.getWindow().getDecorView(), R.id.recyclerView, GameBean.class);
        // Only GameBean rows of the detail list are compared.
        assertEquals(Arrays.asList("龙城霸业", "仙侠奇缘"), gameNames(only(rows(games), GameBean.class)));
    }

    /**
     * The guide request and the view that sent it are gone from TjAdTopViewProvider; only its
     * reply (TjAdTopViewProvider.GuideCallback) is left, so the reply is handed a guide page directly.
     */
    @Test
    public void usageGuideReplyOpensGuidePage() throws Exception {
        openHome();
        // The nested class is created through its declared no-argument constructor, made
        // accessible first.
        Constructor<?> reply = Class.forName("com.quasanex.app.huov7.provider.TjAdTopViewProvider$GuideCallback").getDeclaredConstructor();
        reply.setAccessible(true);
        Object callback = reply.newInstance();
        // The callback starts its page from this context field, so main is set there and next()
        // can find the intent.
        java.lang.reflect.Field context = callback.getClass().getDeclaredField("context");
        context.setAccessible(true);
        context.set(callback, main);
        // getMethod finds the public onDataSuccess taking a GuideWebBean.
        java.lang.reflect.Method onDataSuccess = callback.getClass().getMethod("onDataSuccess", GuideWebBean.class);
        onDataSuccess.setAccessible(true);
        // Gson builds the reply with the guide's HTML in its data field.
        onDataSuccess.invoke(callback, new Gson().fromJson("{\"data\":\"<p>先注册，再下载游戏</p>\"}", GuideWebBean.class));
        Intent guide = next(WebViewActivity.class);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, guide).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("使用指南"));
        // The page receives the reply's HTML unchanged in the html extra.
        assertEquals("<p>先注册，再下载游戏</p>", guide.getStringExtra("html"));
    }

    // ------------------------------------------------------------------ search

    @Test
    public void gameSearchShowsHotTypesSuggestionsResultsAndHistory() throws Exception {
        openHome();
        RecyclerView list = feed(MainTjFragment.class, R.id.recy_main_tj, GameBean.class);
        // The search box row of the recommended feed opens the search screen.
        click(row(list, TjTopSearchBean.class).findViewById(R.id.main_gameSearch));
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class, next(SearchGameActivity.class)).setup().get();
        ViewGroup hot = search.findViewById(R.id.tag_hot);
        ViewGroup types = search.findViewById(R.id.tag_type);
        // Hot tags and type tags are both filled from server replies.
        AppRun.idleUntil(() -> hot.getChildCount() > 0 && types.getChildCount() > 0);
        // The hot tags are compared in layout order.
        assertEquals(Arrays.asList("三国战纪", "龙城霸业", "萌宠乐园"), texts(hot));
        EditText keyword = search.findViewById(R.id.et_keyword);
        shadowOf(search).setCurrentFocus(keyword);   // Robolectric keeps the activity's focus apart
        keyword.setText("萌宠");
        click(search.findViewById(R.id.tv_search));
        // The results list has the id recyclerview in lower case, apart from the other lists.
        RecyclerView results = loaded(search.getWindow().getDecorView(), R.id.recyclerview, GameBean.class);
        // The first result for the first keyword must show its gift tag.
        assertEquals(View.VISIBLE, rowAt(results, 0).findViewById(R.id.tv_gift_tag).getVisibility());   // an H5 game with a gift
        // Changing the text alone, without pressing search, fills the quick-suggestion list.
        keyword.setText("龙城");
        RecyclerView fast = search.findViewById(R.id.recyclerview_fast);
        AppRun.idleUntil(() -> gameNames(rows(fast)).equals(Arrays.asList("龙城霸业")));
        // Tapping the only suggestion opens that game's detail screen.
        click(rowAt(fast, 0));
        assertEquals("101", next(GameDetailV4Activity137.class).getStringExtra("gameId"));
        // Searching the second keyword replaces the results, and its first row shows no gift tag.
        click(search.findViewById(R.id.tv_search));
        AppRun.idleUntil(() -> gameNames(rows(results)).equals(Arrays.asList("龙城霸业")));
        assertEquals(View.GONE, rowAt(results, 0).findViewById(R.id.tv_gift_tag).getVisibility());
        // History keeps both the game name from the tapped suggestion and the typed keyword.
        assertTrue(texts(search.findViewById(R.id.tag_group_history)).containsAll(Arrays.asList("龙城霸业", "龙城")));
        click(types.getChildAt(2));   // 休闲
        Intent typeList = next(GameListActivity.class);
        assertEquals("休闲", typeList.getStringExtra("title"));
    }

    @Test
    public void accountSearchAndAccountsByGameType() throws Exception {
        // The home tab is not used here, so home stays unset and main is built directly.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(3, false);
        MultiDealFragment deal = fragment(main.getSupportFragmentManager(), MultiDealFragment.class);
        // The fragment's search icon may be laid out later, so the test waits for it.
        AppRun.idleUntil(() -> deal.getView().findViewById(R.id.iv_search) != null);
        click(deal.getView().findViewById(R.id.iv_search));
        Intent start = next(SearchGameActivity.class);
        // The same search screen is opened in account mode through this extra.
        assertEquals("gameAccount", start.getStringExtra("searchType"));
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class, start).setup().get();
        EditText keyword = search.findViewById(R.id.et_keyword);
        shadowOf(search).setCurrentFocus(keyword);   // Robolectric keeps the activity's focus apart
        keyword.setText("龙城");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // The account results have no class check, so the test waits on the item count.
        AppRun.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        assertTrue(texts(results).contains("战神满级号"));
        ViewGroup types = search.findViewById(R.id.tag_type);
        // The type tags come from the server; the first one lists accounts by game type.
        AppRun.idleUntil(() -> types.getChildCount() > 0);
        click(types.getChildAt(0));   // 角色扮演
        GameAccountListActivity byType = Robolectric.buildActivity(GameAccountListActivity.class,
                next(GameAccountListActivity.class)).setup().get();
        RecyclerView games = loaded(byType.getWindow().getDecorView(), R.id.recyclerView, GameBean.class);
        assertEquals(Arrays.asList("龙城霸业", "仙侠奇缘"), gameNames(rows(games)));
        View first = row(games, GameBean.class);
        // Each game row shows how many accounts are on sale for it.
        assertTrue(texts(first).contains("1个帐号在售"));
        click(first);
        // The account list receives the game id under the lower-case key gameid.
        assertEquals("101", next(AccountListActivity.class).getStringExtra("gameid"));
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity started as the splash starts it; the home tab is its first page. */
    private void openHome() {
        // A new activity each call; any earlier main and home are dropped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = fragment(main.getSupportFragmentManager(), MainTjFragmentQidian.class);
        // The sub-feeds are added only once the pager has an adapter, so feed() waits for that
        // first.
        AppRun.idleUntil(() -> ((ViewPager) home.getView().findViewById(R.id.svp)).getAdapter() != null);
    }

    /** The list of the home sub-feed of that class, once it holds rows of every given type. */
    private RecyclerView feed(Class<? extends Fragment> type, int listId, Class<?>... rowTypes) {
        // Waits until the sub-feed of that class exists and its view holds the list, then waits
        // again for its rows.
        AppRun.idleUntil(() -> fragment(home.getChildFragmentManager(), type) != null
                && fragment(home.getChildFragmentManager(), type).getView().findViewById(listId) != null);
        return loaded(fragment(home.getChildFragmentManager(), type).getView(), listId, rowTypes);
    }

    /**
     * The list must exist under root. It waits until the list has an adapter and at least one row
     * of every given class; with no classes given, only the adapter is needed.
     */
    private static RecyclerView loaded(View root, int listId, Class<?>... rowTypes) {
        RecyclerView list = root.findViewById(listId);
        AppRun.idleUntil(() -> {
            for (Class<?> rowType : rowTypes) {
                if (list.getAdapter() == null || only(rows(list), rowType).isEmpty()) {
                    return false;
                }
            }
            return true;
        });
        return list;
    }

    private static List<?> rows(RecyclerView list) {
        // The list must use a MultiTypeAdapter; its item list holds the model objects behind the
        // rows.
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /**
     * Rows keep their adapter order; instances of subclasses are kept as well, since isInstance is
     * used.
     */
    private static <T> List<T> only(List<?> rows, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object row : rows) {
            if (type.isInstance(row)) {
                out.add(type.cast(row));
            }
        }
        return out;
    }

    /** The view of the first row of that type, scrolled into place. */
    private static View row(RecyclerView list, Class<?> type) {
        // Scans from the top; with no row of that type, get() runs past the end and throws.
        int position = 0;
        while (!type.isInstance(rows(list).get(position))) {
            position++;
        }
        return rowAt(list, position);
    }

    /** The "精选专题" head (type 100) above the special rows. */
    private static View specialsHead(RecyclerView list) {
        int position = 0;
        // Other column heads are passed over; only type 100 stops the scan.
        while (!(rows(list).get(position) instanceof TjColumnHead && ((TjColumnHead) rows(list).get(position)).getType() == 100)) {
            position++;
        }
        return rowAt(list, position);
    }

    private static View rowAt(RecyclerView list, final int at) {
        // Scrolling first makes the list bind a holder for that position; until it is laid out the
        // holder is null, so the test waits.
        list.scrollToPosition(at);
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The next started activity of that class (others started before it are skipped). */
    private static Intent next(Class<? extends Activity> type) {
        // Settling first lets started activities queue up before the queue is read.
        AppRun.settle(100);
        // Each call takes one intent off the application's queue, so intents of other classes are
        // lost to later calls; for example two detail starts before one next() call leave the
        // second for the next call.
        for (Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
             intent != null; intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            // Intents without a component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Texts of the shown TextViews under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view, GONE or INVISIBLE, hides its whole subtree from the result.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are left out; EditText is a TextView, so typed text is included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth first, children in index order, which gives the layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> gameNames(List<?> games) {
        List<String> out = new ArrayList<>();
        for (Object game : games) {
            // Every element must be a GameBean, or the cast throws.
            out.add(((GameBean) game).getGamename());
        }
        return out;
    }

    private static List<String> adNames(List<AdImage> ads) {
        List<String> out = new ArrayList<>();
        // Keeps the ads' order, so the list is compared as a sequence.
        for (AdImage ad : ads) {
            out.add(ad.getName());
        }
        return out;
    }

    private static List<String> specialTitles(List<?> specials) {
        List<String> out = new ArrayList<>();
        for (Object special : specials) {
            // Every element must be a special row of this class, or the cast throws.
            out.add(((SpecialListBean.DataBean.ListBeanX) special).getTitle());
        }
        return out;
    }

    /** "banner4" for .../img/banner4.png: which seeded picture an ad shows. */
    private static String imageName(AdImage ad) {
        String image = ad.getImage();
        // For .../img/banner4.png, the text after the last slash and before the last dot is
        // banner4; the image path must have a dot after its last slash.
        return image.substring(image.lastIndexOf('/') + 1, image.lastIndexOf('.'));
    }
}
