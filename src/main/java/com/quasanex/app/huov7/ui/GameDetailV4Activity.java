/*
 * Shows one game's detail page: a header with icon, name, size, download count, tags, server
 * schedule and latest notice, above four tabbed fragments for intro, recharge rebate, trade and
 * gift packs. handleIntent reads the game id and H5 flag from the launching intent, rebuilds the
 * fragments and pager, then starts three requests: game detail, share info and recommended games.
 * A successful detail response fills the header, hands the game to the fragments and only then
 * requests the latest notice, while recommended games go to all four fragments. Share choices
 * arrive as EventBus events between the register in onCreate and the unregister in onDestroy, and
 * use the share info once it has loaded.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.GiftListFragmentV4;
import com.quasanex.app.huov7.ui.fragment.RebateIntroduceFragment;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.StartServerView;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情
 */
public class GameDetailV4Activity extends ImmerseActivity {
    /**
     * Views bound by ButterKnife.bind in onCreate; they are unset until that call, so handleIntent
     * must run after it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.line_news)
    View lineNews;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.line_server_info)
    View lineServerInfo;
    @BindView(R.id.ll_server_line)
    LinearLayout llServerLine;
    @BindView(R.id.ll_server_info)
    LinearLayout llServerInfo;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;

    private DetailDescFragment descFragment;
    private RebateIntroduceFragment rebateFragment;
    private GiftListFragmentV4 giftFragment;
    private DealGameByIdFragment dealFragment;
    private VpAdapter pagerAdapter;
    /**
     * Page fragments in tab order; the fragment at index i is shown under tabTitles[i], so both
     * must change together.
     */
    List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Tab labels are intro, recharge rebate, trade and gift packs; the ll_vip click relies on
     * index 1 being the rebate tab.
     */
    private String[] tabTitles = {"简介", "充值返利", "交易", "礼包"};
    /**
     * Replaced by the "gameId" extra in handleIntent; if that extra is absent, getStringExtra
     * yields null, which loadNews checks before adding the id.
     */
    private String gameId = "0";
    /**
     * Selects the H5 endpoint and parameter set in loadGameDetail, and is passed to the trade and
     * gift fragments.
     */
    private boolean h5Game = false;
    /**
     * Set only by showGameDetail after a successful detail response; null before that.
     */
    private GameBean gameBean;

    /**
     * Starts the detail page without the H5 flag, so handleIntent reads h5game as false. After
     * startActivity, whatever AppManager reports as the current activity is finished if it is a
     * GameDetailV4Activity, so moving from one game to another does not stack detail pages.
     */
    public static void launch(Context context, String gameId) {
        Intent it = new Intent(context, GameDetailV4Activity137.class);
        it.putExtra("gameId", gameId);
        context.startActivity(it);
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity instanceof GameDetailV4Activity) {
            activity.finish();
        }
    }

    /**
     * Same as launch, but also stores the h5game extra, which switches loadGameDetail to the H5
     * endpoint.
     */
    public static void launchWithH5Flag(Context context, String gameId, boolean h5Game) {
        Intent it = new Intent(context, GameDetailV4Activity137.class);
        it.putExtra("gameId", gameId);
        it.putExtra("h5game", h5Game);
        context.startActivity(it);
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity instanceof GameDetailV4Activity) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v4);
        // Binding must come before handleIntent, which uses the bound title, pager, tab and load
        // views.
        ButterKnife.bind(this);

        // Lets onShareOptionevent receive share choices; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Passing null makes handleIntent read the extras from getIntent().
        handleIntent(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed explicitly because super.onNewIntent does not change what
        // getIntent() returns, so reading getIntent() here would give the previous game id.
        handleIntent(intent);
    }

    /**
     * Rebuilds the whole page for the current game: fragment list, adapter, tab binding and load
     * state, then fires the three requests. Clearing pageFragments first keeps the list at exactly
     * four entries when onNewIntent calls this again.
     */
    private void handleIntent(Intent intent) {
        pageFragments.clear();
        if (intent != null) {
            gameId = intent.getStringExtra("gameId");
            h5Game = intent.getBooleanExtra("h5game", false);
        } else {
            gameId = getIntent().getStringExtra("gameId");
            h5Game = getIntent().getBooleanExtra("h5game", false);
        }
        tvTitleName.setText("游戏专区");
        descFragment = new DetailDescFragment();
        pageFragments.add(descFragment);

        rebateFragment = RebateIntroduceFragment.newInstance(gameId);
        pageFragments.add(rebateFragment);

        dealFragment = DealGameByIdFragment.newInstance(gameId, h5Game);
        pageFragments.add(dealFragment);

        giftFragment = GiftListFragmentV4.newInstance(gameId, h5Game);
        pageFragments.add(giftFragment);


        pagerAdapter = new VpAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        // With four pages, a limit of 3 keeps every other page retained instead of destroyed when
        // it goes off screen.
        viewpager.setOffscreenPageLimit(3);

        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);

        // The loading state stays until showGameDetail calls showSuccess or a failure path calls
        // showFail; the refresh listener then retries only the detail request.
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGameDetail();
            }
        });

        loadGameDetail();

        // Share info and recommendations are requested alongside the detail and do not wait for
        // it.
        loadShareInfo();

        loadRecommendGames();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_more_server, R.id.ll_news, R.id.iv_more_server,
            R.id.tv_share, R.id.iv_share, R.id.iv_downManager, R.id.ll_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_more_server:
            case R.id.iv_more_server:
                // Both "more server" controls open CommentFragmentActivity, passing 1 and the
                // current game id.
                CommentFragmentActivity.start(mContext, 1, gameId);
                break;
            case R.id.ll_news:
                // The notice row becomes visible only when handleNews also stores latestNews; its
                // id is appended to the news/webdetail path, so id 42 gives "news/webdetail/42".
                WebViewActivity.start(mContext, latestNews.getTitle(),
                        AppApi.getUrl("news/webdetail/" + latestNews.getId()), gameId);
                break;
            case R.id.tv_share:
            case R.id.iv_share:
                MakeMoneyActivity.start(this);
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.ll_vip:
                // Index 1 is the rebate tab; collapsing the app bar brings the tab content up
                // under the toolbar.
                tablayout.setCurrentTab(1);
                appBarLayout.setExpanded(false);
                break;
            default:
                break;
        }
    }

    /**
     * 推荐相关游戏
     */
    public void loadRecommendGames() {
        // Asks for page 1 with a count of 4 and rand set to 1; the request carries no game id, so
        // the list does not depend on the game shown.
        HttpParams httpParams = AppApi.getHttpParams("game/list");
        httpParams.put("rand", 1);
        httpParams.put("cnt", 4);
        httpParams.put("page", 1);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        handleGames(data);

                    }

                    // Sends the same list to all four fragments; the fields are read when the
                    // response arrives, so after a handleIntent rebuild the new fragments receive
                    // it.
                    public void handleGames(GameBeanList detail) {
                        descFragment.showRecommendList(detail);

                        rebateFragment.updateRecommend(detail);

                        dealFragment.updateLikeGames(detail);

                        giftFragment.showLikeGames(detail);

                    }
                });
    }

    /**
     * 游戏详情
     */
    private void loadGameDetail() {
        // Native games use AppApi's normal URL and the key "gameid"; H5 games use the H5 URL, a
        // parameter set taken from PhoneInfoMap's common params, and the key "game_id".
        String url = AppApi.getUrl("game/detail");
        HttpParams httpParams = AppApi.getHttpParams("game/detail");
        if (h5Game) {
            url = AppApi.getH5Url("game/detail");
            httpParams = PhoneInfoMap.getInstance().getCommonParams();
            httpParams.put("game_id", "" + gameId);
        } else {
            httpParams.put("gameid", "" + gameId);
        }

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(url, new HttpJsonCallBackDialog<GameDetail>() {
                    @Override
                    public void onDataSuccess(GameDetail data) {
                        handleDetail(data);

                    }

                    public void handleDetail(GameDetail detail) {
                        // A response with a missing body or missing data counts as failure, so the
                        // load view offers a retry instead of staying on loading.
                        if (detail != null && detail.getData() != null) {
                            showGameDetail(detail.getData());
                        } else {
                            loadview.showFail();
                        }
                    }

                    // These overrides do not call super, so the only visible effect of a non-data
                    // or failed response is the failure view with its retry.
                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        loadview.showFail();
                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        loadview.showFail();
                    }
                });

    }

    /**
     * 显示游戏详情
     */
    private void showGameDetail(GameBean bean) {
        // Stored for later reads such as the VIP title; this can run more than once, through retry
        // or a new intent, so each header part below is reset before refilling.
        gameBean = bean;
        appBarLayout.setExpanded(true);
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(bean.getGamename());
        tvGameSize.setText("大小：" + bean.getSize() + "  |  下载：" + bean.getDowncnt() + "次");
        loadview.showSuccess();
        descFragment.setGame(bean);
        rebateFragment.setGameBean(bean);
        gameDetailDownView.setGameBean(bean);

        tvVipTitle.setText("《" + gameBean.getGamename() + "》VIP介绍");

        //游戏标签
        gameTagView.clearTags();
        // Tags are cleared first so a reload does not duplicate them, and each color gets a "#"
        // prefix, so a font_color of "ff0000" becomes "#ff0000".
        if (bean.getType() != null) {
            for (TypeBean typeBean : bean.getType()) {
                // gtype 游戏标签
                if (typeBean.getGtype() == 1) {
                    gameTagView.addTag(typeBean.getName(), "#" + typeBean.getFont_color(), "#" + typeBean.getBg_color());
                }
            }
        }
        gameTagView.showTags();

        //开服表信息
        if (bean.getSerlist() != null && bean.getSerlist().size() > 0) {
            lineServerInfo.setVisibility(View.VISIBLE);
            llServerInfo.setVisibility(View.VISIBLE);
            // Old rows are removed first so a reload does not append a second schedule.
            llServerLine.removeAllViews();

            // The pattern gives month-day and 24-hour time in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            for (StartServerInfo item : bean.getSerlist()) {
                // starttime is parsed as whole seconds and multiplied by 1000 for Date's
                // milliseconds, so "90" becomes 90000 ms.
                String time = format.format(new Date(Long.parseLong(item.getStarttime()) * 1000));
                llServerLine.addView(new StartServerView(mContext, time, item.getSername()));
            }

        } else {
            lineServerInfo.setVisibility(View.GONE);
            llServerInfo.setVisibility(View.GONE);
        }

        // Requested only after a detail success, so the notice row never appears for a game whose
        // detail failed.
        loadNews();
    }

    /**
     * Set by handleNews from the first list item; the ll_news click reads its title and id.
     */
    NewsListBean.DataBean.ListBean latestNews;//最新的公告

    /**
     * 获取最新的游戏公告
     */
    private void loadNews() {
        // Requests page 1 with offset 1 and catalog 2, adding the game id only when it is
        // non-null; only the first returned item is used.
        HttpParams httpParams = AppApi.getHttpParams("news/list");
        httpParams.put("page", 1);
        httpParams.put("offset", 1);
        httpParams.put("catalog", 2);
        if (gameId != null) {
            httpParams.put("gameid", gameId);
        }
        NetRequest.request(this)
                .setParams(httpParams)
                .setShowDialog(false)
                .execute(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean data) {
                        handleNews(data);

                    }

                    public void handleNews(NewsListBean result) {
                        // Any missing level or an empty list hides both the notice row and its
                        // divider line.
                        if (result != null && result.getData() != null && result.getData().getList() != null
                                && !result.getData().getList().isEmpty()) {
                            llNews.setVisibility(View.VISIBLE);
                            lineNews.setVisibility(View.VISIBLE);
                            tvNewsTitle.setText(result.getData().getList().get(0).getTitle());
                            latestNews = result.getData().getList().get(0);
                        } else {
                            llNews.setVisibility(View.GONE);
                            lineNews.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        // Only code 400 hides the row; any other code leaves its visibility as it
                        // was.
                        if (code == 400) {
                            llNews.setVisibility(View.GONE);
                            lineNews.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        llNews.setVisibility(View.GONE);
                        lineNews.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Null until share/detail succeeds; shareTo and the copy option both check it and show a
     * try-again toast while it is null.
     */
    ShareResultBean.DateBean shareData;

    private void loadShareInfo() {

        HttpParams httpParams = AppApi.getHttpParams("share/detail");
        // Queried with SdkConstant.HS_APPID instead of this page's gameId, so the shared content
        // does not change with the game shown.
        httpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        handleShare(data);

                    }

                    public void handleShare(ShareResultBean result) {
                        if (result != null && result.getData() != null) {
                            shareData = result.getData();
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String data) {
                        // Code 1002 is dropped without the base callback's handling; every other
                        // code is passed to super.
                        if (code != 1002) {
                            super.onJsonSuccess(code, msg, data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        super.onFailure(code, msg, data);
                    }
                });
    }

    /**
     * Runs on the main thread because it shows toasts and starts sharing. Types 1 to 5 pick Weibo,
     * WeChat, WeChat Moments, QQ and QZone, 6 copies the share URL to the clipboard, and any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        switch (event.type) {
            case 1:
                shareTo(SinaWeibo.NAME);
                break;
            case 2:
                shareTo(Wechat.NAME);
                break;
            case 3:
                shareTo(WechatMoments.NAME);
                break;
            case 4:
                shareTo(QQ.NAME);
                break;
            case 5:
                shareTo(QZone.NAME);
                break;
            case 6:
                if (shareData != null) {
                    BaseAppUtil.copyToClipboard(mContext, shareData.getUrl());
                    T.show(mContext, "链接已复制到剪贴板");
                } else {
                    T.show(mContext, "暂未获取到分享信息，请稍后再试");
                }

                break;
        }
    }

    /**
     * Builds a ShareDataEvent from shareData for the named platform and hands it to ShareUtil; if
     * share info has not loaded yet it shows a toast and returns.
     */
    private void shareTo(String name) {
        if (shareData == null) {
            T.show(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent shareInfo = new ShareDataEvent();
        // TextUtils.isEmpty covers both null and empty, so the text passed on is never null.
        shareInfo.text = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        // The title is always the app name. The URL is used for both the link and the title link.
        shareInfo.title = getString(R.string.app_name);
        shareInfo.url = shareData.getUrl();
        shareInfo.titleUrl = shareData.getUrl();
        shareInfo.platformName = name;
        // The launcher icon is the share image for every platform.
        shareInfo.imageResId = R.mipmap.ic_launcher;

        // Static setter called before the instance is created; it sets the title "invite friends".
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        // The listener only logs the outcome; nothing on screen reacts to success, error or
        // cancel.
        shareUtil.share(mContext.getApplicationContext(), shareInfo, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.logTag(getClass().getSimpleName(), "分享成功！：" + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.logTag(getClass().getSimpleName(), "失败！");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.logTag(getClass().getSimpleName(), "取消！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, share option events are no longer delivered to this instance.
        EventBus.getDefault().unregister(this);
    }
}
