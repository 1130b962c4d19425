/*
 * Robolectric tests for the trade tab of MainActivity (pager position 3). They cover the native
 * and H5 account markets shown in two frames, listing details and favourites, buying through the
 * pay screens, the sell and edit forms with screenshot picking and SMS checks, binding a phone and
 * login. Each test opens the tab with tradeTab, optionally after AppRun.login, whose token is kept
 * for direct API calls. It then follows each screen the app starts through the application-wide
 * started-activity queue with next and nextIntent, and builds that screen with Robolectric. Shown
 * state is read through texts, row, titles and items. Server state after a UI step is checked by
 * posting to the ApiServer with api or apiAs. setUp drains the queue so an earlier test's intents
 * are never matched.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liang530.control.LoginControl;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.ui.H5AccountConfirmOrderActivity;
import com.quasanex.app.h5.ui.H5AccountListActivity;
import com.quasanex.app.h5.ui.H5BuyedAccountRecordActivity;
import com.quasanex.app.h5.ui.H5ChoiceSaleAccountActivity;
import com.quasanex.app.h5.ui.H5GoodsDetailActivity;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.pay.WxPayWebViewActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.multitype.MultiTypeAdapter;

import static com.quasanex.app.huov7.AppRun.click;
import static com.quasanex.app.huov7.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trade tab (native and H5 account markets), selling, buying and login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TradeJobsTest {
    /**
     * Tests adjust single listings with setGoods before opening the tab, so the lists are built
     * from the changed data.
     */
    private ApiServer server;
    private MainActivity main;
    /**
     * Holds the token of the last AppRun.login. Until a login it is null, and api then appends the
     * text "null" as the token.
     */
    private String token;

    @Before
    public void setUp() {
        server = AppRun.startServer();
        // The started-activity queue belongs to the application and outlives the previous test, so
        // anything left in it would be taken for this test's screens.
        drainStarted();
    }

    @After
    public void finishRequests() {
        AppRun.finishRequests();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void switchBetweenNativeAndH5Market() throws Exception {
        // No login here; both markets still load their listings.
        tradeTab(false);
        AppRun.idleUntil(() -> texts(nativePane()).contains("战神满级号"));
        assertEquals(View.VISIBLE, nativePane().getVisibility());
        assertEquals(View.GONE, h5Pane().getVisibility());
        // The tab button of the market being shown is disabled; the other market's button stays
        // enabled.
        assertFalse(main.findViewById(R.id.btn_net_game_tab).isEnabled());

        click(main.findViewById(R.id.btn_h5_deal_tab));
        AppRun.idleUntil(() -> texts(h5Pane()).contains("镇长号"));
        assertEquals(View.GONE, nativePane().getVisibility());
        assertFalse(texts(h5Pane()).contains("战神满级号"));

        click(main.findViewById(R.id.btn_net_game_tab));
        assertEquals(View.VISIBLE, nativePane().getVisibility());
        assertEquals(View.GONE, h5Pane().getVisibility());
    }

    @Test
    public void nativeMarketShowsMySummaryMyGamesAndSortsListings() throws Exception {
        // Making listing 601 cheaper makes the latest-first order and the cheapest-first order
        // differ, so the sort has a visible effect.
        server.setGoods(601, "price", "12"); // the older listing is now the cheaper one
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("三国战纪"));
        // The first list item is the DealTop summary, so row 0 of the RecyclerView holds the name
        // and the selling and bought counts.
        assertTrue(items(nativePane()).get(0) instanceof DealTop);
        View top = list(nativePane()).getChildAt(0);
        assertEquals("测试玩家", text(top, R.id.tv_name));
        assertEquals("1", text(top, R.id.tv_favor));       // selling
        assertEquals("2", text(top, R.id.tv_count_buy));   // bought
        assertTrue(texts(nativePane()).contains("龙城霸业")); // my games
        assertEquals("[刘备开局号, 战神满级号]", titles(nativePane()).toString()); // latest first

        // The header row that shows 最新上架 opens the sort dialog. pickSort(2) clicks position 2 of
        // that dialog's list.
        click(row(list(nativePane()), "最新上架").findViewById(R.id.tv_change_type));
        pickSort(2); // 价格最低
        AppRun.idleUntil(() -> titles(nativePane()).toString().equals("[战神满级号, 刘备开局号]"));
        assertTrue(texts(nativePane()).contains("价格最低"));
    }

    @Test
    public void h5MarketShowsMySummaryMyGamesAndSortsListings() throws Exception {
        // Making 702 cost 50 puts 镇长号 ahead of 稀有宠物号 once the list is sorted by price.
        server.setGoods(702, "price", "50");
        tradeTab(true);
        click(main.findViewById(R.id.btn_h5_deal_tab));
        AppRun.idleUntil(() -> texts(h5Pane()).contains("镇长号") && "测试玩家".equals(text(h5Pane(), R.id.tv_name)));
        assertTrue(h5Pane().findViewById(R.id.tv_name).isShown());
        assertEquals("1", text(h5Pane(), R.id.tv_count_buy));
        assertEquals("已经绑定手机", text(h5Pane(), R.id.tv_bindMobile));
        assertTrue(texts(list(h5Pane())).contains("萌宠乐园")); // my H5 games
        assertEquals("[稀有宠物号, 镇长号]", titles(h5Pane()).toString());

        click(row(list(h5Pane()), "最新上架").findViewById(R.id.tv_change_type));
        pickSort(2); // 价格最低
        AppRun.idleUntil(() -> titles(h5Pane()).toString().equals("[镇长号, 稀有宠物号]"));
        // The native list must also be filled before its order is read; it keeps latest-first, so
        // each market keeps its own sort choice.
        AppRun.idleUntil(() -> !titles(nativePane()).isEmpty());
        assertEquals("[刘备开局号, 战神满级号]", titles(nativePane()).toString()); // the other market keeps its order
    }

    @Test
    public void accountsForSaleOfOneGame() throws Exception {
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("三国战纪"));
        // rv_use_game is the row of the user's games. Clicking a game opens AccountListActivity
        // with that game's listings and its name as the title.
        click(row((RecyclerView) nativePane().findViewById(R.id.rv_use_game), "龙城霸业"));
        AccountListActivity accounts = next(AccountListActivity.class).get();
        AppRun.idleUntil(() -> items(root(accounts)).size() > 0);
        assertEquals("龙城霸业", text(root(accounts), R.id.tv_titleName));
        assertEquals("[战神满级号]", titles(root(accounts)).toString());
    }

    @Test
    public void nativeListingShowsPhotosIsFavouritedAndBought() throws Exception {
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("战神满级号"));
        click(row(list(nativePane()), "战神满级号"));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class).get();
        // The price text is the sign that the detail reply has been applied; the area and photo
        // asserts rely on it.
        AppRun.idleUntil(() -> "¥128".equals(text(root(detail), R.id.tv_sale_price)));
        assertEquals("区号: S1 龙腾", text(root(detail), R.id.tv_game_area));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.tv_favor));
        // is_collect reads 2 once the listing is favourited and 1 when it is not, as listingPicked
        // checks for 601.
        AppRun.idleUntil(() -> api("deal/account/read", "id=601").get("is_collect").getAsInt() == 2);

        click(detail.findViewById(R.id.btn_buy));
        // dialog waits until a showing dialog contains the text, so the confirm click runs only
        // after the purchase prompt is up.
        click(dialog("购买提示").findViewById(R.id.tv_confirm));
        ChargeActivityForWap pay = next(ChargeActivityForWap.class).get();
        ShadowWebView web = shadowOf((WebView) pay.findViewById(R.id.webView));
        // The pay page is loaded with the listing id in the query and the login token in the
        // USER-TOKEN header. AppRun.page then fetches the same URL with the token to read what the
        // page shows.
        assertEquals(server.baseUrl() + "app/account/buy?id=601", web.getLastLoadedUrl());
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("USER-TOKEN"));
        assertTrue(AppRun.page(web.getLastLoadedUrl(), token).contains("未支付")); // the checkout the page shows
    }

    @Test
    public void ownListingOffersCancelOnlyAndIsWithdrawn() throws Exception {
        // Status 2 puts the user's own listing 603 on sale, so it shows in the market. After a
        // cancel, the server reports status 3.
        server.setGoods(603, "status", "2");
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("法师小号"));
        click(row(list(nativePane()), "法师小号"));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class).get();
        AppRun.idleUntil(() -> "取消出售".equals(text(root(detail), R.id.btn_buy)));
        // On the user's own listing, tv_favor is INVISIBLE and btn_buy reads 取消出售 instead of a buy
        // label.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_favor).getVisibility());

        click(detail.findViewById(R.id.btn_buy));
        AppRun.idleUntil(detail::isFinishing);
        assertEquals("已取消出售", ShadowToast.getTextOfLatestToast());
        assertEquals(3, api("deal/account/read", "id=603").get("status").getAsInt());
    }

    @Test
    public void otherListingPickedFromOwnOffersBuyingAgain() throws Exception {
        server.setGoods(603, "status", "2");
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("法师小号"));
        click(row(list(nativePane()), "法师小号"));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class).get();
        AppRun.idleUntil(() -> "取消出售".equals(text(root(detail), R.id.btn_buy)));
        // rv_game lists other listings. Picking one reloads this same GoodsDetailActivity, so the
        // asserts that follow read `detail` again rather than a new screen.
        final RecyclerView others = detail.findViewById(R.id.rv_game);
        AppRun.idleUntil(() -> texts(others).contains("战神满级号"));
        click(row(others, "战神满级号"));
        AppRun.idleUntil(() -> "¥128".equals(text(root(detail), R.id.tv_sale_price)));
        assertEquals("立即购买", text(root(detail), R.id.btn_buy));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_favor).getVisibility());
    }

    @Test
    public void goneListingsLinksDoNothing() throws Exception {
        tradeTab(true);
        GoodsDetailActivity.start(main, 999);
        // Each next call takes its own intent off the queue, so the nextIntentOrNull check at the
        // end sees only intents started by the clicks.
        Activity detail = next(GoodsDetailActivity.class).get();
        H5GoodsDetailActivity.start(main, 999, true);
        Activity h5Detail = next(H5GoodsDetailActivity.class).get();
        AppRun.finishRequests(); // both answer 商品不存在
        for (Activity screen : new Activity[]{detail, h5Detail}) {
            click(screen.findViewById(R.id.tv_more));
            click(screen.findViewById(R.id.ll_game_detail));
        }
        // With both loads failed, tv_more and ll_game_detail start no screen on either detail.
        assertEquals(null, nextIntentOrNull());
    }

    @Test
    public void listingPickedAmongOtherListingsIsTheOneFavourited() throws Exception {
        // Setting gameid 101 on 602 puts it in the same game as 601, so it appears among 601's
        // other listings.
        server.setGoods(602, "gameid", "101"); // a second 龙城霸业 listing on sale
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("战神满级号"));
        click(row(list(nativePane()), "战神满级号"));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class).get();
        final RecyclerView others = detail.findViewById(R.id.rv_game);
        AppRun.idleUntil(() -> texts(others).contains("刘备开局号"));
        click(row(others, "刘备开局号"));
        // The ¥66 price shows that the detail now shows 602. The favourite click after it must
        // mark 602, while 601 keeps is_collect 1.
        AppRun.idleUntil(() -> "¥66".equals(text(root(detail), R.id.tv_sale_price)));

        click(detail.findViewById(R.id.tv_favor));
        AppRun.idleUntil(() -> api("deal/account/read", "id=602").get("is_collect").getAsInt() == 2);
        assertEquals(1, api("deal/account/read", "id=601").get("is_collect").getAsInt());
    }

    @Test
    public void h5ListingShowsDetailFavouriteAndStartsGame() throws Exception {
        tradeTab(true);
        click(main.findViewById(R.id.btn_h5_deal_tab));
        AppRun.idleUntil(() -> texts(h5Pane()).contains("镇长号"));
        click(row(list(h5Pane()), "镇长号"));
        H5GoodsDetailActivity detail = next(H5GoodsDetailActivity.class).get();
        AppRun.idleUntil(() -> "¥45".equals(text(root(detail), R.id.tv_sale_price)));
        assertEquals("区号: 小镇1区", text(root(detail), R.id.tv_game_area));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.tv_favor));
        // The H5 detail uses is_like in the same way: the first click sets 2 and the second sets
        // it back to 1.
        AppRun.idleUntil(() -> api("account/goods/detail", "goods_id=701").get("is_like").getAsInt() == 2);
        AppRun.settle(200);
        click(detail.findViewById(R.id.tv_favor));
        AppRun.idleUntil(() -> api("account/goods/detail", "goods_id=701").get("is_like").getAsInt() == 1);

        // tv_enter opens the game's detail screen (GameDetailV4Activity137), whose intent extras
        // are checked.
        click(detail.findViewById(R.id.tv_enter));
        Intent game = nextIntent(GameDetailV4Activity137.class);
        assertTrue(game.getExtras().toString().contains("106"));

        click(detail.findViewById(R.id.tv_more));   // the game's other H5 listings
        H5AccountListActivity more = next(H5AccountListActivity.class).get();
        AppRun.idleUntil(() -> texts(root(more)).contains("镇长号"));
        assertEquals("消消小镇", text(root(more), R.id.tv_titleName));
    }

    @Test
    public void confirmOrderAndPayH5AccountStaysUnpaid() throws Exception {
        H5AccountConfirmOrderActivity confirm = confirmOrderFor702();
        ((ListView) confirm.findViewById(R.id.lv_payway)).performItemClick(null, 0, 0); // 微信支付
        WxPayWebViewActivity wx = next(WxPayWebViewActivity.class).get();
        assertTrue(confirm.isFinishing());
        // The WebView of WxPayWebViewActivity has no id; it is the first child of the content
        // frame.
        WebView webView = (WebView) ((ViewGroup) wx.findViewById(android.R.id.content)).getChildAt(0);
        String payUrl = shadowOf(webView).getLastLoadedUrl();
        assertTrue(AppRun.page(payUrl, token).contains("未支付"));
        // The order id comes from the pay URL's query. It is used for the bridge call and for the
        // order query that follows.
        String orderId = Uri.parse(payUrl).getQueryParameter("order_id");

        // The pay page answers through the "huosdk" bridge that the payment did not go through.
        ((CommonJsForWeb) shadowOf(webView).getJavascriptInterface("huosdk")).payResult(orderId, 25f, false, "支付未完成");
        AppRun.idleUntil(wx::isFinishing);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast()); // the order query did not say paid
        // The server still reports status 1 for the order, so a failed payment leaves it unpaid.
        assertEquals(1, api("account/order/query", "order_id=" + orderId).get("status").getAsInt());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysOpen() throws Exception {
        H5AccountConfirmOrderActivity confirm = confirmOrderFor702();
        ((ListView) confirm.findViewById(R.id.lv_payway)).performItemClick(null, 1, 1); // 支付宝
        // Position 1 is Alipay. It starts no screen; the confirm screen finishes with the 支付未完成
        // toast, and 702 stays on sale with status "2".
        AppRun.idleUntil(confirm::isFinishing);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextIntentOrNull());
        assertEquals("2", api("account/goods/detail", "goods_id=702").get("status").getAsString()); // still on sale
    }

    @Test
    public void myFavouritesListsAndRemovesOne() throws Exception {
        token = AppRun.login();
        // The favourite is set on the server before the tab opens, so the H5 summary's tv_favor
        // reads 1 on first load.
        api("user/goods/like", "goods_id=701&is_like=2");
        tradeTab(false);
        click(main.findViewById(R.id.btn_h5_deal_tab));
        AppRun.idleUntil(() -> "1".equals(text(h5Pane(), R.id.tv_favor)));
        // In the H5 summary, ll_selling opens the list titled 我的收藏.
        click(h5Pane().findViewById(R.id.ll_selling));
        H5AccountListActivity favourites = next(H5AccountListActivity.class).get();
        AppRun.idleUntil(() -> texts(root(favourites)).contains("镇长号"));
        assertEquals("我的收藏", text(root(favourites), R.id.tv_titleName));
        assertEquals(1, items(root(favourites)).size());

        // ll_cancel on the row removes the favourite. The list must become empty, and the server
        // must report is_like 1 again.
        click(row(list(root(favourites)), "镇长号").findViewById(R.id.ll_cancel));
        AppRun.idleUntil(() -> items(root(favourites)).isEmpty());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api("account/goods/detail", "goods_id=701").get("is_like").getAsInt());
    }

    @Test
    public void myPurchasedNativeAndH5Accounts() throws Exception {
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("三国战纪"));
        // ll_buy in the DealTop row (child 0) opens the native bought-accounts list.
        click(list(nativePane()).getChildAt(0).findViewById(R.id.ll_buy));
        AccountListActivity nativeBought = next(AccountListActivity.class).get();
        AppRun.idleUntil(() -> texts(root(nativeBought)).contains("G20001"));
        assertEquals(1, items(root(nativeBought)).size());
        assertTrue(texts(root(nativeBought)).contains("小号：fish_war"));

        click(main.findViewById(R.id.btn_h5_deal_tab));
        // The H5 bought count must read 1 before ll_buy is clicked, which means the H5 summary has
        // loaded.
        AppRun.idleUntil(() -> "1".equals(text(h5Pane(), R.id.tv_count_buy)));
        click(h5Pane().findViewById(R.id.ll_buy));
        H5BuyedAccountRecordActivity bought = next(H5BuyedAccountRecordActivity.class).get();
        AppRun.idleUntil(() -> texts(root(bought)).contains("G20002"));
        String shown = texts(root(bought));
        assertEquals(1, items(root(bought)).size());
        assertTrue(shown.contains("游戏：萌宠乐园"));
        assertTrue(shown.contains("区服：萌宠1区"));
        assertTrue(shown.contains("小号：fish_cat"));
        assertTrue(shown.contains("支付金额：18元"));
    }

    @Test
    public void mySalesOpenEditAndCancel() throws Exception {
        server.setGoods(603, "status", "2");
        tradeTab(true);
        AppRun.idleUntil(() -> texts(nativePane()).contains("三国战纪"));
        click(list(nativePane()).getChildAt(0).findViewById(R.id.ll_sellout));
        MySaleOutActivity sales = next(MySaleOutActivity.class).get();
        // visiblePage picks the MySaleOutActivity page that is currently visible, which holds the
        // selling list here.
        final View selling = visiblePage(sales);
        AppRun.idleUntil(() -> texts(selling).contains("法师小号"));
        View mine = row(list(selling), "法师小号");
        // A listing with status 2 is labelled 已上架 in My Sales.
        assertTrue(texts(mine).contains("已上架"));

        click(mine);
        // Clicking the row starts GoodsDetailActivity with id 603. The intent is consumed here but
        // not built.
        assertEquals(603, nextIntent(GoodsDetailActivity.class).getIntExtra("id", 0));

        // ll_edit opens ChoiceSaleAccountActivity titled 修改, filled from the listing's title and
        // price.
        click(mine.findViewById(R.id.ll_edit));
        AppRun.runDownloadService(); // the edit screen fetches the listing's screenshots with FileDownloader
        ChoiceSaleAccountActivity edit = next(ChoiceSaleAccountActivity.class).get();
        assertEquals("修改", text(root(edit), R.id.tv_titleName));
        assertEquals("法师小号", text(root(edit), R.id.et_title));
        assertEquals("30", text(root(edit), R.id.et_price));
        final ViewGroup shots = edit.findViewById(R.id.imagebox);
        AppRun.idleUntil(() -> shots.getChildCount() == 4); // the listing's 3 screenshots, fetched, and "+"

        // The cancel runs on the same My Sales row, even though the edit screen was built since;
        // both Robolectric activities stay alive.
        click(mine.findViewById(R.id.ll_cancel));
        AppRun.idleUntil(() -> items(selling).isEmpty());
        assertEquals("已取消出售", ShadowToast.getTextOfLatestToast());
        assertEquals(3, api("deal/account/read", "id=603").get("status").getAsInt());
    }

    @Test
    public void sellPicksGameThenSubAccount() throws Exception {
        tradeTab(true);
        // The floating sell button iv_float is clicked only once it is shown.
        AppRun.idleUntil(() -> nativePane().findViewById(R.id.iv_float).isShown());
        click(nativePane().findViewById(R.id.iv_float));
        SaleAccountListActivity games = next(SaleAccountListActivity.class).get();
        AppRun.idleUntil(() -> texts(root(games)).contains("龙城霸业"));
        // Two games are offered for sale; the test picks 龙城霸业.
        assertEquals(2, items(root(games)).size());
        click(row(list(root(games)), "龙城霸业"));

        SaleAccountActivity accounts = next(SaleAccountActivity.class).get();
        AppRun.idleUntil(() -> texts(root(accounts)).contains("tester_01"));
        assertTrue(texts(root(accounts)).contains("（已充值328元）"));
        // The sub-account list shows each account with its recharge total. Picking tester_01 opens
        // the form with its area and the 选择要卖出的小号 title.
        click(row((RecyclerView) accounts.findViewById(R.id.rv_sale_account), "tester_01"));

        ChoiceSaleAccountActivity form = next(ChoiceSaleAccountActivity.class).get();
        assertEquals("S1 龙腾", text(root(form), R.id.tv_game_area));
        assertEquals("选择要卖出的小号", text(root(form), R.id.tv_titleName));
    }

    @Test
    public void sellFillsListingVerifiesBySmsAndShowsInMySales() throws Exception {
        tradeTab(true);
        // The camera permission is granted ahead, so the screenshot picker
        // (SelectPhotoCropActivity) can run without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Opens the sell form directly, skipping the game and sub-account lists that
        // sellPicksGameThenSubAccount covers.
        ChoiceSaleAccountActivity.startForMember(main, "101", "9001", "S1 龙腾");
        ChoiceSaleAccountActivity form = next(ChoiceSaleAccountActivity.class).get();
        ((EditText) form.findViewById(R.id.et_title)).setText("满级剑圣号");
        ((EditText) form.findViewById(R.id.et_describe)).setText("剑圣满级，装备齐全，欢迎选购。");
        ((EditText) form.findViewById(R.id.et_price)).setText("88");
        // Each pick adds one picture. The count passed in must be the number of pictures in the
        // box after that pick.
        for (int i = 1; i <= 3; i++) {
            pickScreenshot(form.findViewById(R.id.imagebox), i);
        }
        click(form.findViewById(R.id.btn_confirm));
        // The hint must state the net amount for the price: 88 gives 83.00 here, and 60 gives
        // 55.00 in the H5 edit test.
        confirmWithSms("账号售出后，扣除手续费您可获得 83.00 元");
        AppRun.idleUntil(form::isFinishing);
        assertEquals("发布成功，请耐心等待审核通过", ShadowToast.getTextOfLatestToast());

        // The false flag opens the native My Sales; editH5Listing passes true for the H5 one.
        MySaleOutActivity.start(main, 1, false);
        final View selling = visiblePage(next(MySaleOutActivity.class).get());
        AppRun.idleUntil(() -> texts(selling).contains("满级剑圣号"));
        assertTrue(texts(row(list(selling), "满级剑圣号")).contains("审核中"));
        // The query lists the user's own listings with status 1, which is under review. The newest
        // one must carry all 3 uploaded screenshots.
        assertEquals(3, api("deal/account/list", "status=1&is_me_sell=2").getAsJsonArray("list").get(0)
                .getAsJsonObject().getAsJsonArray("image").size());
    }

    @Test
    public void sellFormRulesStopIncompleteListingsAndAskForAPhone() throws Exception {
        // player3 has no bound phone, so confirm opens AccountManageActivity with a toast instead
        // of checking the form.
        token = AppRun.login("player3"); // no phone bound
        tradeTab(false);
        ChoiceSaleAccountActivity.startForMember(main, "101", "9001", "S1 龙腾");
        ChoiceSaleAccountActivity form = next(ChoiceSaleAccountActivity.class).get();
        click(form.findViewById(R.id.btn_confirm));
        nextIntent(AccountManageActivity.class);
        assertEquals("交易前前请先绑定手机", ShadowToast.getTextOfLatestToast());

        // Signing back in as the default user lets the phone check pass on the same form, so each
        // field rule after it can be reached.
        token = AppRun.login();
        ((EditText) form.findViewById(R.id.et_title)).setText("满级剑圣号");
        // Each row holds a description, a price and the toast expected. 太短的描述 fails the
        // 10-character rule, 5 and "." fail the 6-yuan rule, and a valid entry with no screenshots
        // fails the 3-picture rule.
        String[][] rules = {{"太短的描述", "30", "账号的描述少于10个字"}, {"剑圣满级，装备齐全，欢迎选购。", "5", "请选填写至少6元的价格"},
                {"剑圣满级，装备齐全，欢迎选购。", ".", "请选填写至少6元的价格"},
                {"剑圣满级，装备齐全，欢迎选购。", "30", "至少上传3张截图"}};
        for (final String[] rule : rules) {
            ((EditText) form.findViewById(R.id.et_describe)).setText(rule[0]);
            ((EditText) form.findViewById(R.id.et_price)).setText(rule[1]);
            // The toast record is cleared so the wait matches this click's toast and not the one
            // from the row before.
            ShadowToast.reset();
            click(form.findViewById(R.id.btn_confirm));
            AppRun.idleUntil(() -> rule[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the failed confirms starts a screen.
        assertEquals(null, nextIntentOrNull());
    }

    @Test
    public void editH5ListingVerifiesBySmsAndShowsInMySales() throws Exception {
        server.setGoods(702, "mem_id", "1"); // tester sells 稀有宠物号 with the H5 sub-account 9004
        server.setGoods(702, "mg_mem_id", "9004");
        tradeTab(true);
        MySaleOutActivity.start(main, 1, true);
        final View selling = visiblePage(next(MySaleOutActivity.class).get());
        AppRun.idleUntil(() -> texts(selling).contains("稀有宠物号"));
        // ll_edit on the H5 row opens H5ChoiceSaleAccountActivity in edit mode, titled 修改.
        click(row(list(selling), "稀有宠物号").findViewById(R.id.ll_edit));

        H5ChoiceSaleAccountActivity form = next(H5ChoiceSaleAccountActivity.class).get();
        AppRun.idleUntil(() -> "萌宠1区".equals(text(root(form), R.id.tv_game_area)));
        assertEquals("修改", text(root(form), R.id.tv_titleName));
        AppRun.finishRequests();   // the roles reply gives the role that the form checks before the price
        ((EditText) form.findViewById(R.id.et_price)).setText(".");
        click(form.findViewById(R.id.btn_confirm));
        AppRun.idleUntil(() -> "请选填写至少6元的价格".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_price)).setText("60");
        click(form.findViewById(R.id.btn_confirm));
        confirmWithSms("账号售出后，扣除手续费您可获得 55.00 元");
        AppRun.idleUntil(form::isFinishing);
        assertEquals("发布成功，请耐心等待审核通过", ShadowToast.getTextOfLatestToast());

        JsonObject edited = api("account/goods/detail", "goods_id=702");
        assertEquals("60", edited.get("price").getAsString());
        assertEquals(1, edited.get("status").getAsInt()); // back under review
        assertEquals(3, edited.getAsJsonArray("image").size());
    }

    @Test
    public void tradeRulesOpenInWebView() throws Exception {
        tradeTab(false);
        // iv_jiaoyixuzhi opens WebViewActivity titled 交易须知, which loads app/news/buyNotes from the
        // ApiServer.
        click(main.findViewById(R.id.iv_jiaoyixuzhi));
        WebViewActivity rules = next(WebViewActivity.class).get();
        assertEquals("交易须知", text(root(rules), R.id.tv_titleName));
        String url = shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "app/news/buyNotes", url);
        assertTrue(AppRun.page(url, token).contains("<title>交易须知</title>"));
    }

    @Test
    public void myAccountAndBindingAPhone() throws Exception {
        token = AppRun.login("player3"); // has no phone yet
        tradeTab(false);
        click(main.findViewById(R.id.btn_h5_deal_tab));
        AppRun.idleUntil(() -> "风之子".equals(text(h5Pane(), R.id.tv_name)));
        // A user without a phone sees 未绑定手机>> in the H5 summary, and 未绑定 in AccountManageActivity.
        assertEquals("未绑定手机>>", text(h5Pane(), R.id.tv_bindMobile));
        click(h5Pane().findViewById(R.id.ll_user_info));
        ActivityController<AccountManageActivity> account = next(AccountManageActivity.class);
        AppRun.idleUntil(() -> "未绑定".equals(text(root(account.get()), R.id.tv_mobile)));

        click(account.get().findViewById(R.id.ll_bind_phone));
        BindPhoneActivity bind = next(BindPhoneActivity.class).get();
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13700000003");
        // tv_send_code asks for the code. smsCode then reads it from the user's message page.
        click(bind.findViewById(R.id.tv_send_code));
        ((EditText) bind.findViewById(R.id.et_code)).setText(smsCode());
        click(bind.findViewById(R.id.btn_submit));
        AppRun.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the account screen makes it reload the profile, which must now show
        // the bound number.
        account.pause().resume();
        AppRun.idleUntil(() -> "13700000003".equals(text(root(account.get()), R.id.tv_mobile)));
    }

    @Test
    public void loginWhenAsked_1002OpensLoginUnlessTheCallbackSaysNo() throws Exception {
        tradeTab(false);
        click(main.findViewById(R.id.btn_h5_deal_tab));
        AppRun.idleUntil(() -> texts(h5Pane()).contains("镇长号"));
        assertTrue(h5Pane().findViewById(R.id.tv_login).isShown());
        // Signed out, the H5 market shows tv_login and no login screen is started.
        assertEquals(null, nextIntentOrNull()); // the market's account/deal/index answered 1002 with gotoLogin false

        H5ChoiceSaleAccountActivity.start(main, "105", "9004");
        click(next(H5ChoiceSaleAccountActivity.class).get().findViewById(R.id.btn_confirm));
        // The sell form's confirm makes the request with the default callback, and that opens
        // LoginActivityV1.
        nextIntent(LoginActivityV1.class); // the same request with a default callback

        click(h5Pane().findViewById(R.id.tv_login));
        LoginActivityV1 login = next(LoginActivityV1.class).get();
        ((EditText) login.findViewById(R.id.et_username)).setText("tester");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login.findViewById(R.id.btn_login));
        // A wrong password keeps the login screen open with the 密码错误 toast.
        AppRun.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        AppRun.idleUntil(login::isFinishing);
        // A good login finishes with RESULT_OK. The token LoginControl then holds is checked
        // against user/detail.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String held = LoginControl.getToken();
        assertNotNull(held);
        assertEquals("测试玩家", apiAs(held, "user/detail", "").get("nickname").getAsString());
    }

    // ------------------------------------------------------------------ steps shared by the jobs

    private void tradeTab(boolean login) throws Exception {
        // Signing in stores the token for api calls. MainActivity is opened at position 3, the
        // trade tab, and set up in full.
        if (login) {
            token = AppRun.login();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private View nativePane() {
        return main.findViewById(R.id.frame_deal_fragment);
    }

    private View h5Pane() {
        return main.findViewById(R.id.frame_h5_deal_fragment);
    }

    /** H5 listing 702 opened from its detail and bought: the confirm screen, its order and pay ways loaded. */
    private H5AccountConfirmOrderActivity confirmOrderFor702() throws Exception {
        tradeTab(true);
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")), weChat);
        H5GoodsDetailActivity.start(main, 702, true);
        H5GoodsDetailActivity detail = next(H5GoodsDetailActivity.class).get();
        // The ¥25 price shows the detail of 702 has loaded before buy is clicked.
        AppRun.idleUntil(() -> "¥25".equals(text(root(detail), R.id.tv_sale_price)));
        click(detail.findViewById(R.id.btn_buy));
        click(dialog("购买提示").findViewById(R.id.tv_confirm));
        H5AccountConfirmOrderActivity confirm = next(H5AccountConfirmOrderActivity.class).get();
        // Waits until the confirm screen shows the price and both pay ways; position 0 is WeChat
        // and position 1 is Alipay.
        AppRun.idleUntil(() -> "价格：25.0".equals(text(root(confirm), R.id.tv_sale_price))
                && ((ListView) confirm.findViewById(R.id.lv_payway)).getCount() == 2);
        assertEquals("游戏：萌宠乐园", text(root(confirm), R.id.tv_game_name));
        return confirm;
    }

    /** Picks the 2nd choice etc. in the sort dialog that the latest-listings header opened. */
    private static void pickSort(int which) {
        // Uses the first showing support AlertDialog that has a list view. It clicks the item at
        // which, counting from 0, and fails if no such dialog is up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof android.support.v7.app.AlertDialog
                    && ((android.support.v7.app.AlertDialog) dialog).getListView() != null) {
                ((android.support.v7.app.AlertDialog) dialog).getListView().performItemClick(null, which, which);
                return;
            }
        }
        throw new AssertionError("no sort dialog");
    }

    /** The window of the showing dialog that shows the given text (waits for it). */
    private static View dialog(final String text) {
        // A one-slot array, since the lambda cannot assign a local variable.
        final View[] found = new View[1];
        AppRun.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Matches on the text of the whole decor view, so any text in the dialog can
                // identify it.
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The "+" cell of an image box, the system picker answering with a picture, the box showing it. */
    private void pickScreenshot(final View imageBox, final int count) {
        ViewGroup box = (ViewGroup) imageBox;
        // The last child of the image box is the "+" cell.
        click(box.getChildAt(box.getChildCount() - 1));
        ActivityController<SelectPhotoCropActivity> picker = next(SelectPhotoCropActivity.class);
        // SelectPhotoCropActivity starts an ACTION_GET_CONTENT picker for a result. The test
        // answers it in place of the system.
        Intent pick = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Each count gets its own content URI. The URI is backed by the bytes of img/shotN.png,
        // fetched from the ApiServer.
        Uri picture = Uri.parse("content://media/external/images/media/" + count);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(bytes(server.baseUrl() + "img/shot" + count + ".png")));
        shadowOf(picker.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Done once the box holds count pictures plus the "+" cell.
        AppRun.idleUntil(() -> box.getChildCount() == count + 1);
    }

    /** The sell hint (checked and confirmed), then the SMS dialog: send, read the code, confirm. */
    private void confirmWithSms(String hint) throws Exception {
        View sellHint = dialog("出售提示");
        // The dialog's full text is the failure message, so a wrong amount shows what was actually
        // offered.
        assertTrue(texts(sellHint), texts(sellHint).contains(hint));
        click(sellHint.findViewById(R.id.tv_confirm));
        // The SMS dialog names the bound number masked as 138****0000.
        View verify = dialog("已向你手机号：138****0000发送验证码");
        click(verify.findViewById(R.id.tv_verify));
        ((EditText) verify.findViewById(R.id.et_content)).setText(smsCode());
        click(verify.findViewById(R.id.dialog_ok));
    }

    /** The newest SMS code, read from the signed-in user's message box (where the stand-in delivers it). */
    private String smsCode() throws Exception {
        // Polls the message page for up to 15 s of real time, settling 100 ms each round. It
        // returns the first six-digit code after 验证码是 on the page and fails if none appears.
        Pattern code = Pattern.compile("验证码是 (\\d{6})");
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            AppRun.settle(100);
            Matcher m = code.matcher(AppRun.page(server.baseUrl() + "app/web/message", token));
            if (m.find()) {
                return m.group(1);
            }
        }
        throw new AssertionError("no SMS code arrived");
    }

    /** The current page of MySaleOutActivity's pager. */
    private static View visiblePage(MySaleOutActivity sales) {
        // The short settle gives the pager time to attach its fragments. The first fragment with a
        // user-visible hint and a view is returned.
        AppRun.settle(100);
        for (Fragment f : sales.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no visible page");
    }

    // ------------------------------------------------------------------ started screens

    private static void drainStarted() {
        // Pops every queued intent and keeps none; the loop has no body.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the queue is shared by every context
        }
    }

    /**
     * Pops one intent of any class, or returns null when the queue is empty.
     */
    private static Intent nextIntentOrNull() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen of the given class that is started (others started before it are skipped). */
    private static Intent nextIntent(final Class<? extends Activity> screen) {
        // Set from inside the lambda. Each poll through started drops non-matching intents from
        // the queue, so screens started before the one sought are lost.
        final Intent[] hit = new Intent[1];
        try {
            AppRun.idleUntil(() -> (hit[0] = started(screen)) != null);
        } catch (AssertionError e) {
            // Replaces the timeout from idleUntil with the name of the screen that never started.
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        return hit[0];
    }

    /** The first started screen of the given class, or null, without waiting. */
    private static Intent started(Class<? extends Activity> screen) {
        Intent intent;
        while ((intent = nextIntentOrNull()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        // Builds the started screen from its own intent and runs setup, which takes it through
        // create, start and resume, so its views and first requests exist.
        return Robolectric.buildActivity(screen, nextIntent(screen)).setup();
    }

    // ------------------------------------------------------------------ views

    private static View root(Activity activity) {
        // The decor view, so texts also covers the title bar and any content outside the
        // activity's layout.
        return activity.getWindow().getDecorView();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * The adapter must be a MultiTypeAdapter. Its items include non-listing entries such as
     * DealTop.
     */
    private static List<?> items(View root) {
        return ((MultiTypeAdapter) list(root).getAdapter()).getItems();
    }

    /** Titles of the listings (native or H5) in the list under root, in list order. */
    private static List<String> titles(View root) {
        // Items of other types, such as DealTop or game rows, are skipped; the native and H5
        // listings give their titles in list order.
        List<String> titles = new ArrayList<>();
        for (Object item : items(root)) {
            if (item instanceof ShopListBean.DataBean.ListBean) {
                titles.add(((ShopListBean.DataBean.ListBean) item).getTitle());
            } else if (item instanceof H5ShopListBean.DataBean.ListBean) {
                titles.add(((H5ShopListBean.DataBean.ListBean) item).getTitle());
            }
        }
        return titles;
    }

    /** The row of the list that shows the given text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently laid out as children are searched. The tall w400dp-h1600dp screen
        // lets more rows be laid out. On failure, the message lists all the list's texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** All the texts shown under root, one string. */
    private static String texts(View root) {
        // Each TextView, including Buttons and EditTexts, adds its text plus "|", so "1" and "2"
        // read "1|2|" and cannot merge into "12". A TextView's own visibility is not checked.
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // A ViewGroup that is not VISIBLE adds nothing, so the hidden market pane reads as "".
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                b.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ the stand-in, read directly

    /** The data of a reply of the API stand-in to the signed-in user. */
    private JsonObject api(String path, String form) {
        return apiAs(token, path, form);
    }

    private JsonObject apiAs(String userToken, String path, String form) {
        // The token is appended to the form. An empty form gives "&token=…", as user/detail uses.
        JsonObject reply = AppRun.post(path, form + "&token=" + userToken);
        // Any reply code other than 200 fails with the whole reply as the message; otherwise its
        // data object is returned.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    private static byte[] bytes(String url) {
        // Reads the whole response in 4096-byte chunks until read returns 0 or less. Any failure
        // becomes an AssertionError.
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
