/*
 * Robolectric tests that drive the game detail screen and every screen reachable from it: details,
 * news, servers, gifts, comments, vouchers, rebates, downloads, H5 play and coupons. The backend
 * is reached through AppRun. Each test starts from a plain host activity. The started helper
 * follows the intent Robolectric recorded to build the next screen. AppRun.idleUntil and settle
 * wait for replies, and texts, rows and text read what the views show. Server-side changes persist
 * across screens within a test, so several tests open a page a second time to check that a claim,
 * like or submission stuck.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.model.SelectGameList;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.ui.UserChargeOrderListActivity;
import com.quasanex.app.huov7.ui.ApplyFreeTicketActivity;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.GameWebViewActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.GiftListFragmentV4;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.ui.CommentActivity;
import com.quasanex.app.huov8.ui.fragment.TjSelectedFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import me.drakeet.multitype.MultiTypeAdapter;

import static com.quasanex.app.huov7.AppRun.fragment;
import static com.quasanex.app.huov7.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs each test on the JVM with shadowed Android classes, so intents are recorded
 * instead of launched and dialogs and toasts can be read back through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * The Robolectric application, used for system services (clipboard, connectivity) and for
     * building intents.
     */
    private Application app;
    /** The screen a caller starts the job's screen from. */
    private Activity host;

    /**
     * Runs before every test, in this order: the server is started first, then the sticky events
     * are cleared before any activity exists.
     */
    @Before
    public void setUp() {
        AppRun.startServer();
        // The default EventBus is a process-wide singleton, so a sticky event posted by an earlier
        // test would otherwise be delivered to the new test's screens as they register.
        EventBus.getDefault().removeAllStickyEvents();
        app = RuntimeEnvironment.getApplication();
        // setup() takes the host through create, start and resume, so it can start activities at
        // once.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void finishRequests() {
        // Runs after every test, including failing ones, through AppRun.
        AppRun.finishRequests();
    }

    /** Builds the activity that the screen "from" asked to start last. */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        // Robolectric removes the intent from its queue when it is read, so each launch can be
        // followed only once; if nothing was started, next is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checking the class name before building gives a clear mismatch message instead of a
        // failure deep inside a wrong screen's setup.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes its extras, such as game ids, to the new screen
        // as a real launch would.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Every text shown under v. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden labels are left
        // out; EditTexts and Buttons are TextViews and are included.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            // Depth-first in child order, so indexes in the result follow layout order; the detail
            // test relies on this when counting texts after a heading.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The view of the detail page's fragment of the given type (its tab selected first). */
    private View tab(GameDetailV4Activity137 a, int position, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Selecting a tab does not create its fragment synchronously; the 300 ms settle lets the
        // pager attach it before the lookup.
        AppRun.settle(300);
        Fragment f = fragment(a.getSupportFragmentManager(), type);
        if (f == null) {
            // Fails with the fragment's name instead of a null pointer when the tab never produced
            // it.
            throw new AssertionError("no " + type.getSimpleName());
        }
        return f.getView();
    }

    /** The row views of a list, laid out. */
    private static List<View> rows(RecyclerView list) {
        // A RecyclerView creates row views only during layout; 1080 px wide and at most 4000 px
        // tall, so only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children are in on-screen order, so index i matches adapter position i only while
            // the list is scrolled to the top.
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The text of id in the dialog shown last, once a dialog holding it is up. */
    private static String dialogText(final int id) {
        // Waiting for the id as well as for a showing dialog keeps an older dialog, still the
        // latest one, from being read before the new one is up.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private String clipboard() {
        // Throws if nothing has been copied, which fails the test at the copy step.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private GameDetailV4Activity137 detail(String gameId) {
        // Each call starts and builds a new detail activity, which reads the game from the server
        // again; tests use this to re-read state after a change.
        GameDetailV4Activity137.launch(host, gameId);
        final GameDetailV4Activity137 a = started(host, GameDetailV4Activity137.class);
        // A non-empty game name shows that the detail reply has been applied.
        AppRun.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_game_name)).getText().length() > 0);
        // The other sections (news, gifts, images) load after the name; the 500 ms settle gives
        // them time.
        AppRun.settle(500);
        return a;
    }

    @Test
    public void gamePageShowsDetailFromServer() {
        GameDetailV4Activity.launch(host, "101");
        // Reading the recorded intent here removes it, so detail() below finds its own launch as
        // the next one.
        assertEquals(GameDetailV4Activity137.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GameDetailV4Activity137 a = detail("101");
        assertEquals("龙城霸业", text(a.getWindow().getDecorView(), R.id.tv_game_name));
        List<String> head = texts(a.findViewById(R.id.ll_headView));
        // containsAll ignores order and extra texts; the list itself is the failure message, so a
        // miss shows everything the header holds.
        assertTrue(head.toString(), head.containsAll(Arrays.asList("角色扮演", "动作", "S1 龙腾", "S2 虎啸", "上线送VIP5、元宝10000",
                "单日充值满100元返10%", "开服七天登录送神装", "VIP1-VIP15 特权表")));
        assertEquals("6.5", text(a.getWindow().getDecorView(), R.id.tv_discount));
        assertEquals("5.0", text(a.getWindow().getDecorView(), R.id.tv_first_discount));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rcy_game_imgs)).getAdapter().getItemCount());
        List<String> desc = texts(a.findViewById(R.id.viewpager));
        assertTrue(desc.contains("一款经典的角色扮演游戏，攻城略地，组队打宝。"));
        // "you may like": one heading, then the four games the server picked
        int like = desc.indexOf("猜你喜欢");
        // The heading's first and last index match only when it appears exactly once.
        assertEquals(like, desc.lastIndexOf("猜你喜欢"));
        // Counts every shown text after the heading; with the heading at index 10 of 15 texts, 15
        // - 10 - 1 = 4, so nothing shown may follow the four game names.
        assertEquals(4, desc.size() - like - 1);
    }

    @Test
    public void newsOpensInWebView() {
        GameDetailV4Activity137 a = detail("101");
        List<View> news = rows((RecyclerView) a.findViewById(R.id.recycler_news));
        assertEquals("停机维护公告", text(news.get(0), R.id.tv_news_title));
        // The first visible row is the first news item, since rows() lays the list out from the
        // top.
        news.get(0).performClick();
        WebViewActivity web = started(a, WebViewActivity.class);
        assertEquals("停机维护公告", text(web.getWindow().getDecorView(), R.id.tv_titleName));
        // The article's URL is built from its id through AppApi.getUrl, so the test follows the
        // app's own base URL.
        assertEquals(AppApi.getUrl("news/webdetail/402"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void allServersOfAGame() {
        GameDetailV4Activity137 a = detail("101");
        a.findViewById(R.id.tv_more_server).performClick();
        CommentFragmentActivity servers = started(a, CommentFragmentActivity.class);
        final RecyclerView list = servers.findViewById(R.id.recyclerView);
        // The server list fills after its own request, so the test waits for both servers before
        // reading rows.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        assertEquals("开服信息", text(servers.getWindow().getDecorView(), R.id.tv_titleName));
        // Only the end of tv_info is checked, since the row puts other text before the server
        // name.
        assertTrue(text(rows.get(0), R.id.tv_info).endsWith("S1 龙腾"));
        assertTrue(text(rows.get(1), R.id.tv_info).endsWith("S2 虎啸"));
    }

    @Test
    public void claimGiftCopyCodeOpenDetailAndClaimedOnReread() throws Exception {
        AppRun.login();
        // A gift list loaded before the claim, kept open so that its outdated row can be clicked
        // at the end.
        final RecyclerView stale = tab(detail("101"), 2, GiftListFragmentV4.class).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> stale.getAdapter().getItemCount() == 2);
        GameDetailV4Activity137 a = detail("101");
        final RecyclerView list = tab(a, 2, GiftListFragmentV4.class).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Gifts are on the third tab (index 2); the first row is the gift the test claims.
        View row = rows(list).get(0);
        assertEquals("新手礼包", text(row, R.id.tv_gift_name));
        row.findViewById(R.id.tv_apply).performClick();
        String shown = dialogText(R.id.tv_content);
        // The code runs from just after the prefix up to the first newline; a dialog text without
        // a newline would make substring throw.
        String code = shown.substring("礼包码：".length(), shown.indexOf('\n'));
        assertTrue(code, code.startsWith("LCBY"));
        // Rows are fetched again after the claim because the list rebinds, and the old view may no
        // longer show the row's current state.
        row = rows(list).get(0);
        assertEquals("复制", text(row, R.id.tv_apply));
        row.findViewById(R.id.tv_apply).performClick();
        // Once claimed, the row's button copies the code to the clipboard instead of claiming
        // again.
        assertEquals(code, clipboard());
        row.performClick();
        GiftDetailActivity gift = started(a, GiftDetailActivity.class);
        AppRun.idleUntil(() -> text(gift.getWindow().getDecorView(), R.id.tv_code).equals("礼包码：" + code));
        // The detail screen shows the count left after this claim.
        assertEquals("剩余：97/100", text(gift.getWindow().getDecorView(), R.id.tv_remain));
        GameDetailV4Activity137 again = detail("101");
        final RecyclerView reread = tab(again, 2, GiftListFragmentV4.class).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> reread.getAdapter().getItemCount() == 2);
        // A fresh detail page shows the claim as coming from the server: the claimed gift offers
        // copy, the other still offers claim.
        assertEquals("复制", text(rows(reread).get(0), R.id.tv_apply));
        assertEquals("领取", text(rows(reread).get(1), R.id.tv_apply));
        // The stale row still offers claim; the app is expected to show the server's refusal as a
        // toast.
        rows(stale).get(0).findViewById(R.id.tv_apply).performClick();   // a list from before the claim
        AppRun.idleUntil(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void h5GiftCopiesTheClaimedCode() throws Exception {
        AppRun.login();
        // Game 105 is opened with the H5 flag; its gift list holds a single gift.
        GameDetailV4Activity137.launchWithH5Flag(host, "105", true);
        final GameDetailV4Activity137 a = started(host, GameDetailV4Activity137.class);
        final RecyclerView list = tab(a, 2, GiftListFragmentV4.class).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        rows(list).get(0).findViewById(R.id.tv_apply).performClick();
        String shown = dialogText(R.id.tv_content);
        // After the claim the same button copies, so a second click puts the code on the
        // clipboard.
        rows(list).get(0).findViewById(R.id.tv_apply).performClick();
        assertTrue(clipboard(), clipboard().startsWith("MCLY"));
        // The dialog and the clipboard must show the same code, in the same prefix-code-newline
        // layout the other gift test parses.
        assertTrue(shown.startsWith("礼包码：" + clipboard() + "\n"));
    }

    /** The comments tab's list once the server's rows are in (the rating header plus the comments). */
    private RecyclerView comments(GameDetailV4Activity137 a, final int rows) {
        // Comments are on the fourth tab (index 3); rows counts the rating header as one item.
        final RecyclerView list = tab(a, 3, HotCommentsFragment.class).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The comments tab pages through the refresh helper: page 2 on a drag, and no page past the last reply's count. */
    @Test
    public void commentsLoadPageTwoOnADragAndStopAtTheLastPage() throws Exception {
        String token = AppRun.login();
        for (int i = 1; i <= 9; i++) {
            // Posted straight to the server before the screen opens, so the first page read by the
            // tab includes them.
            AppRun.post("game/comment", "token=" + token + "&gameid=101&score=5&content=comment" + i);
        }
        // The tab's first page shows the header plus ten comments.
        RecyclerView list = comments(detail("101"), 1 + 10);
        // Scrolling far past the end drags the list to its bottom, which triggers loading page
        // two; page two adds one comment, giving 1 + 11.
        list.scrollBy(0, 100000);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 1 + 11);
        // The server gains a third page; the helper keeps to the max page of the last reply (2).
        for (int i = 10; i <= 19; i++) {
            // Ten more comments would give the server a third page.
            AppRun.post("game/comment", "token=" + token + "&gameid=101&score=5&content=comment" + i);
        }
        list.scrollBy(0, 100000);
        // No change can be waited for here, so a fixed one-second settle lets any wrongly made
        // request finish before the count is checked.
        AppRun.settle(1000);
        assertEquals(1 + 11, list.getAdapter().getItemCount());
    }

    @Test
    public void readAndLikeCommentsWithRatingSummary() throws Exception {
        AppRun.login();
        RecyclerView list = comments(detail("101"), 3);
        List<View> rows = rows(list);
        // Row 0 is the rating header; half the ratings at 5 stars and half at 4 give the average
        // (5 + 4) / 2 = 4.5.
        assertEquals("4.5", text(rows.get(0), R.id.tv_score));
        assertEquals("50%", text(rows.get(0), R.id.tv_progress5));
        assertEquals("50%", text(rows.get(0), R.id.tv_progress4));
        assertEquals("0%", text(rows.get(0), R.id.tv_progress1));
        assertEquals("打宝爆率还行。", text(rows.get(1), R.id.tv_comment));
        // Row 1 is the first comment.
        rows.get(1).findViewById(R.id.iv_zan).performClick();
        AppRun.idleUntil(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        ImageView zan = rows(list).get(1).findViewById(R.id.iv_zan);
        // The row is fetched again after the like, since only a rebound row shows the selected
        // icon.
        assertEquals(R.mipmap.game_icon_zan_selected, shadowOf(zan.getDrawable()).getCreatedFromResId());
        // A new detail page reads the comment from the server; status 2 on the same item shows the
        // like was stored and not only drawn.
        Comment reread = (Comment) ((MultiTypeAdapter) comments(detail("101"), 3).getAdapter()).getItems().get(1);
        assertEquals(2, reread.getStatus());
    }

    @Test
    public void writeCommentWithStarsShowsInList() throws Exception {
        AppRun.login();
        // Game 103 has one comment, so its list holds the header and that comment.
        GameDetailV4Activity137 a = detail("103");
        RecyclerView list = comments(a, 2);
        // Touching the second star of the header's rating opens the writing screen; the stars
        // picked there decide the score.
        tap(rows(list).get(0).findViewById(R.id.touch_star_rating), 2);
        CommentActivity write = started(a, CommentActivity.class);
        // Three stars on the writing screen give the score of 3 checked below.
        tap(write.findViewById(R.id.star_rating), 3);
        ((EditText) write.findViewById(R.id.et_comment)).setText("新区人气很旺");
        write.findViewById(R.id.btn_submit).performClick();
        // The writing screen finishes once the server accepts the comment; the detail list then
        // reloads.
        AppRun.idleUntil(write::isFinishing);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // The new comment is the first item after the header.
        Comment mine = (Comment) ((MultiTypeAdapter) list.getAdapter()).getItems().get(1);
        assertEquals("新区人气很旺", mine.getCont());
        assertEquals(3, mine.getScore());
        assertEquals("新区人气很旺", text(rows(list).get(1), R.id.tv_comment));
    }

    /** A touch on star n (1 to 5) of a StarRatingView. */
    private static void tap(View stars, int n) {
        // The centre of star n across the padded width: width 500 with no padding and n = 3 gives
        // 500 / 5 * 2.5 = 250. The view must already be laid out, or the width is 0 and every
        // touch lands on the left edge.
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) / 5f * (n - 0.5f);
        // A down and an up at the same point make a tap; both events use time 0 and no meta state.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0));
    }

    @Test
    public void claimFreeVoucher() throws Exception {
        AppRun.login();
        GameDetailV4Activity137 a = detail("101");
        // The voucher icon is shown only for games that offer vouchers; game 101 does.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_free_ticket).getVisibility());
        a.findViewById(R.id.iv_free_ticket).performClick();
        ApplyFreeTicketActivity tickets = started(a, ApplyFreeTicketActivity.class);
        final RecyclerView list = tickets.findViewById(R.id.recy_free_ticket_list);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("满100减10", text(rows(list).get(0), R.id.tv_title));
        rows(list).get(0).findViewById(R.id.btn_option).performClick();
        // Button texts hold a line break between their two words; once claimed, the button is also
        // disabled.
        AppRun.idleUntil(() -> "已经\n领取".equals(text(rows(list).get(0), R.id.btn_option)));
        assertFalse(rows(list).get(0).findViewById(R.id.btn_option).isEnabled());
        a.findViewById(R.id.iv_free_ticket).performClick();
        // Opening the voucher screen again reads from the server, so the first voucher stays
        // claimed and the second is still open.
        final RecyclerView reread = started(a, ApplyFreeTicketActivity.class).findViewById(R.id.recy_free_ticket_list);
        AppRun.idleUntil(() -> reread.getAdapter().getItemCount() == 2);
        assertEquals("已经\n领取", text(rows(reread).get(0), R.id.btn_option));
        assertEquals("立即\n领取", text(rows(reread).get(1), R.id.btn_option));
    }

    /** Picks the given day (days before today) in the date dialog shown last. */
    private static void pickDay(int daysAgo) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so the date stays right near the first of
        // a month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The picker opens after the click; waiting for a DatePickerDialog skips any older dialog.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and DatePickerDialog both count months from 0, so the month passes through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the form handle the picked date, which can start requests, before the next step.
        AppRun.settle(200);
    }

    @Test
    public void applyForRechargeRebate() throws Exception {
        AppRun.login();
        GameDetailV4Activity137 a = detail("101");
        a.findViewById(R.id.tv_rebate_apply).performClick();
        ApplyRebateActivity form = started(a, ApplyRebateActivity.class);
        form.findViewById(R.id.ll_time).performClick();
        // Start three days ago, end two days ago: a range that holds the order the server returns
        // below.
        pickDay(3);
        form.findViewById(R.id.tv_time_end).performClick();
        pickDay(2);
        // After the dates are chosen, the form fills in the first server with its role; the waited
        // role id shows the reply has arrived.
        AppRun.idleUntil(() -> "70001".equals(text(form.findViewById(R.id.activity_game_list), R.id.et_role_id)));
        assertEquals("S1 龙腾", text(form.findViewById(R.id.activity_game_list), R.id.et_server));
        assertEquals("剑圣", text(form.findViewById(R.id.activity_game_list), R.id.et_role_name));
        form.findViewById(R.id.iv_server_array).performClick();   // another server: its first role is filled in
        // The server choices appear in the latest popup window; position 1 is the second server.
        ListView servers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_type);
        servers.performItemClick(null, 1, 1);
        assertEquals("S2 虎啸", text(form.findViewById(R.id.activity_game_list), R.id.et_server));
        assertEquals("法师", text(form.findViewById(R.id.activity_game_list), R.id.et_role_name));
        // Runs queued main-thread work before the next click, for the same reason given before the
        // phone field below.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_order).performClick();
        UserChargeOrderListActivity orders = started(form, UserChargeOrderListActivity.class);
        final RecyclerView list = orders.findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Only one order falls in the chosen range.
        assertEquals(1, list.getAdapter().getItemCount());
        rows(list).get(0).performClick();
        // Picking the row and confirming with the title button returns the order to the form,
        // which shows its amount.
        orders.findViewById(R.id.tv_titleRight).performClick();
        assertEquals("60.0元", text(form.findViewById(R.id.activity_game_list), R.id.tv_money));
        shadowOf(Looper.getMainLooper()).idle();   // Butter Knife drops a click that follows another before the looper runs
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        form.findViewById(R.id.btn_commit).performClick();
        // The form finishes once the application is accepted.
        AppRun.idleUntil(form::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // The form object is still usable while it finishes; reopening its order list shows that
        // the submitted order is no longer offered.
        form.findViewById(R.id.ll_order).performClick();
        final RecyclerView reread = started(form, UserChargeOrderListActivity.class).findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> "该时间段没有可申请返利的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, reread.getAdapter().getItemCount());
    }

    /** The last SMS code the stand-in delivered to the signed-in user's message box (as the phone would show it). */
    private static String smsCode(String token) throws Exception {
        // The message page is fetched with the user's token; the first six-digit code on it is
        // taken, and the test fails if there is none.
        Matcher m = Pattern.compile("验证码是 (\\d{6})").matcher(AppRun.page(AppApi.getUrl("web/message"), token));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void rebateNeedsBoundPhoneFirst() throws Exception {
        // This account has no bound phone, so the first submit is refused.
        String token = AppRun.login("player3");
        ApplyRebateActivity.start(host, "101", "龙城霸业", "单日累计充值");
        // The controller is kept so that the form can be paused and resumed after the binding
        // screen closes.
        ActivityController<ApplyRebateActivity> screen = Robolectric.buildActivity(ApplyRebateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ApplyRebateActivity form = screen.get();
        AppRun.settle(300);
        // Submitting without a bound phone brings up a confirm dialog instead of sending the
        // application.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("申请返利需要先绑定手机号，是否现在去绑定？", dialogText(R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        BindPhoneActivity bind = started(form, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13700000003");
        bind.findViewById(R.id.tv_send_code).performClick();
        // The send button turns disabled once the code request has gone out, so only then can the
        // code be read from the message box.
        AppRun.idleUntil(() -> !bind.findViewById(R.id.tv_send_code).isEnabled());
        ((EditText) bind.findViewById(R.id.et_code)).setText(smsCode(token));
        bind.findViewById(R.id.btn_submit).performClick();
        AppRun.idleUntil(bind::isFinishing);
        // Pausing and resuming makes the form run its resume code again, as on a return from
        // another screen, so it sees the newly bound phone.
        screen.pause().resume();
        AppRun.settle(500);
        form.findViewById(R.id.btn_commit).performClick();
        // With the phone bound, the form moves on to its next check and asks for an order.
        assertEquals("请选择充值订单", ShadowToast.getTextOfLatestToast());
    }

    /** Every text the view shows from now on. */
    private static List<String> record(TextView view) {
        // The list is returned live and fills as the text changes, so callers read it after the
        // events they wait for.
        final List<String> shown = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // afterTextChanged fires once per change; texts set before the listener is added
                // are not recorded.
                shown.add(s.toString());
            }
        });
        return shown;
    }

    /** The package an APK file names in its manifest (the stand-in's APKs name their file). */
    private static String packageOf(String path) throws Exception {
        // The manifest entry is read whole as UTF-8 text (the \A delimiter matches only at the
        // start, so next() returns everything). A missing entry makes getInputStream throw.
        try (ZipFile zip = new ZipFile(path); Scanner in = new Scanner(zip.getInputStream(zip.getEntry("AndroidManifest.xml")), "UTF-8")) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(in.useDelimiter("\\A").next());
            assertTrue(m.find());
            return m.group(1);
        }
    }

    /**
     * Returns the adapter position of the first game row with this id, skipping items of other
     * types, or -1 if the feed does not hold it yet.
     */
    private static int position(RecyclerView list, String gameId) {
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SelectGameList.DataBean.ListBean && gameId.equals(((SelectGameList.DataBean.ListBean) items.get(i)).getGameid())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void downloadFromGameRowPicksMirrorAndShowsProgress() throws Exception {
        AppRun.runDownloadService();
        // Extra position 0 opens the main screen on its first page.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 0)).setup().get();
        // the home feeds are built once user/detail has answered
        AppRun.idleUntil(() -> ((android.support.v4.view.ViewPager) fragment(main.getSupportFragmentManager(),
                com.quasanex.app.huov7.ui.fragment.MainTjFragmentQidian.class).getView().findViewById(R.id.svp)).getAdapter() != null);
        // The home page's feeds are built after user/detail answers, so only then is the second
        // tab opened.
        main.findViewById(R.id.tv_tab_2).performClick();
        // The fragment, its view and its list appear one after another, so all three are waited
        // for.
        AppRun.idleUntil(() -> fragment(main.getSupportFragmentManager(), TjSelectedFragment.class) != null
                && fragment(main.getSupportFragmentManager(), TjSelectedFragment.class).getView() != null
                && fragment(main.getSupportFragmentManager(), TjSelectedFragment.class).getView().findViewById(R.id.recyclerView) != null);
        final RecyclerView list = fragment(main.getSupportFragmentManager(), TjSelectedFragment.class).getView().findViewById(R.id.recyclerView);
        AppRun.idleUntil(() -> position(list, "102") >= 0);
        list.scrollToPosition(position(list, "102"));
        // The row exists only after scrolling and a layout pass, so its holder is waited for.
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position(list, "102")) != null);
        final TextView down = list.findViewHolderForAdapterPosition(position(list, "102")).itemView.findViewById(R.id.tv_down_status);
        assertEquals("下载", down.getText().toString());
        // Recording starts before the click, so the first progress text is caught.
        List<String> shown = record(down);
        down.performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog mirrors = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView addresses = mirrors.getListView();
        // The game offers two download addresses in a list dialog.
        assertEquals(2, addresses.getCount());
        // The second address is chosen; the package name checked at the end ends with _cdn2, which
        // shows that the file came from it.
        addresses.performItemClick(addresses.getAdapter().getView(1, null, addresses), 1, 1);
        AppRun.idleUntil(() -> "安装".equals(down.getText().toString()));
        // The first text after the start is a percentage, so progress was shown before the row
        // read install.
        assertTrue(shown.toString(), shown.get(0).matches("\\d+%"));
        // Bound again, as on a refresh of the feed, the row keeps the task's status.
        list.getAdapter().notifyDataSetChanged();
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position(list, "102")) != null);
        // After the rebind the row shows install, which it can only take from the download task.
        assertEquals("安装", text(list.findViewHolderForAdapterPosition(position(list, "102")).itemView, R.id.tv_down_status));
        assertEquals("com.quasanex.demo.game102_cdn2", packageOf(TasksManager.getInstance().getTask("102").getPath()));
    }

    @Test
    public void mobileDataShowsHintUntilAllowedInSettings() throws Exception {
        AppRun.runDownloadService();
        GameDetailV4Activity137 a = detail("101");
        final TextView bar = a.findViewById(R.id.tv_down_status);
        // No Wi-Fi network is set up in this test, so a download on the current network needs the
        // setting that allows mobile data.
        bar.performClick();
        assertEquals("当前为移动网络，您未开启移动网络(4G)下载，是否前往设置开启？", dialogText(R.id.tv_content));
        // Confirming opens settings without starting a download, so no task exists for the game.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertNull(TasksManager.getInstance().getTask("101"));
        SettingActivity settings = started(a, SettingActivity.class);
        // With mobile downloads switched on, the same button starts the download with no prompt.
        settings.findViewById(R.id.sw_4g_down).performClick();
        bar.performClick();
        AppRun.idleUntil(() -> "安装".equals(bar.getText().toString()));
        assertEquals("com.quasanex.demo.game101", packageOf(TasksManager.getInstance().getTask("101").getPath()));
    }

    @Test
    public void manageDownloadsPauseResumeDelete() throws Exception {
        AppRun.runDownloadService();
        // A connected Wi-Fi network is installed so the download starts without the mobile-data
        // prompt.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        GameDetailV4Activity137 a = detail("104");
        final TextView bar = a.findViewById(R.id.tv_down_status);
        bar.performClick();
        AppRun.idleUntil(() -> bar.getText().toString().matches("\\d+%.*"));
        a.findViewById(R.id.iv_downManager).performClick();
        DownloadManagerActivity manager = started(a, DownloadManagerActivity.class);
        final RecyclerView list = manager.findViewById(R.id.recyclerView);
        // The status must show 1 to 99 percent ([1-9]\d?), so the task is running and not finished
        // when it is paused.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 1 && text(rows(list).get(0), R.id.tv_status).matches("下载中 [1-9]\\d?%.*"));
        assertEquals("星际远征", text(rows(list).get(0), R.id.tv_name));
        rows(list).get(0).findViewById(R.id.btn_action).performClick();
        // Pausing is asynchronous; the row is read once it says paused, then checked for a
        // percentage.
        AppRun.idleUntil(() -> text(rows(list).get(0), R.id.tv_status).startsWith("已暂停"));
        assertTrue(text(rows(list).get(0), R.id.tv_status).matches("已暂停 [1-9]\\d?%"));
        assertEquals("继续", text(rows(list).get(0), R.id.btn_action));
        // The same button resumes the download, and it runs to completion.
        rows(list).get(0).findViewById(R.id.btn_action).performClick();
        AppRun.idleUntil(() -> text(rows(list).get(0), R.id.tv_status).equals("已完成"));
        assertEquals("安装", text(rows(list).get(0), R.id.btn_action));
        String path = TasksManager.getInstance().getTask("104").getPath();
        // 2 << 20 is 2,097,152 bytes, that is 2 MiB of data in the APK.
        assertEquals(2 << 20, filler(path));
        // Deleting empties the list, shows the empty view, removes the file, and sends the detail
        // button back to download.
        rows(list).get(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_empty).getVisibility());
        assertFalse(new File(path).exists());
        assertEquals("下载", bar.getText().toString());
    }

    /** The size of the APK's assets/data.bin, read through the zip's checksums. */
    private static int filler(String path) throws Exception {
        // Every entry is read to its end, which makes ZipInputStream check each entry's CRC and
        // throw on a mismatch; only bytes from assets/data.bin are counted.
        int n = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(path))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                for (int r; (r = in.read(new byte[8192])) > 0; ) {
                    n += e.getName().equals("assets/data.bin") ? r : 0;
                }
            }
        }
        return n;
    }

    @Test
    public void playH5GameNeedsLoginThenOpensWithToken() throws Exception {
        // The H5 game is opened before anyone has logged in.
        GameDetailV4Activity137.launchWithH5Flag(host, "105", true);
        GameDetailV4Activity137 a = started(host, GameDetailV4Activity137.class);
        final TextView bar = a.findViewById(R.id.tv_down_status);
        // The button reads start once the detail has loaded.
        AppRun.idleUntil(() -> "开始".equals(bar.getText().toString()));
        bar.performClick();
        // The click asks for login with request code 1001, to be told when it succeeds.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1001, asked.requestCode);
        // The login screen is built from the recorded intent, so it carries what the detail screen
        // passed.
        LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class, asked.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("tester");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.idleUntil(login::isFinishing);
        // A successful login goes straight on to the game page instead of back to the detail
        // screen.
        GameWebViewActivity game = started(login, GameWebViewActivity.class);
        WebView web = game.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The game URL adds the fixed query text and the token of the user who just logged in.
        assertEquals(AppApi.getUrl("web/h5game/105") + "?&is_v7=2&token=" + LoginControl.getToken(), url);
        // Fetched with no other token, the page still names the player, so the token in the URL
        // alone identifies them.
        assertTrue(AppRun.page(url, null).contains("玩家：测试玩家"));
        // The page's script bridge is registered under the name huosdk; an unsuccessful payment
        // result is reported through it.
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(web).getJavascriptInterface("huosdk");
        bridge.payResult("", 6f, false, "支付未完成，订单未支付");
        shadowOf(Looper.getMainLooper()).idle();
        // After the unsuccessful payment, the game page stays open.
        assertFalse(game.isFinishing());
    }

    @Test
    public void couponPageShowsServerStateOfVoucher() throws Exception {
        AppRun.login();
        CouponDetailActivity.start(host, "302");
        final View coupon = started(host, CouponDetailActivity.class).getWindow().getDecorView();
        AppRun.idleUntil(() -> text(coupon, R.id.tv_coupon_name).equals("满300减40"));
        assertEquals("￥40", text(coupon, R.id.tv_money));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 15);
        // The expiry is fifteen days from today, in the default format and time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 到期", text(coupon, R.id.tv_end_time));
        assertEquals("未领取", text(coupon, R.id.tv_status));
        ApplyFreeTicketActivity.start(host, "101");
        final RecyclerView tickets = started(host, ApplyFreeTicketActivity.class).findViewById(R.id.recy_free_ticket_list);
        AppRun.idleUntil(() -> tickets.getAdapter().getItemCount() == 2);
        // Claiming the second voucher of game 101 changes the state of coupon 302, as the reread
        // below shows; both rows are the same voucher on the server.
        rows(tickets).get(1).findViewById(R.id.btn_option).performClick();
        AppRun.idleUntil(() -> !rows(tickets).get(1).findViewById(R.id.btn_option).isEnabled());
        CouponDetailActivity.start(host, "302");
        final View again = started(host, CouponDetailActivity.class).getWindow().getDecorView();
        // A new coupon page reads the server again and now shows the voucher as claimed.
        AppRun.idleUntil(() -> text(again, R.id.tv_status).equals("已领取"));
    }
}
