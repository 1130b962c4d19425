/*
 * Shows one game's detail screen: a header with icon, name, size, tags, discount, server times and
 * text sections, above a tabbed pager of description, trade, gift and, for non-H5 games, comment
 * fragments. The game id and an H5 flag arrive as intent extras. handleIntent reads them, rebuilds
 * the pager and sends separate requests for the detail, share info, recommended games and, for
 * non-H5 games, the voucher count. Responses are routed into the fields and fragments that
 * handleIntent creates, so those must exist before any request completes. showGameDetail fills the
 * header and, for non-H5 games, starts a news request whose result goes to three fragments. Share
 * choices arrive as EventBus events between onCreate and onDestroy and use the share data fetched
 * earlier.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.bumptech.glide.Glide;
import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.FreeTicketListResult;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.GiftListFragmentV4;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.StartServerView;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;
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
 * describe：游戏详情 style-137
 */
public class GameDetailV4Activity137 extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_first_discount)
    TextView tvFirstDiscount;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;

    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.rl_head_bg)
    RelativeLayout rlHeadBg;
    @BindView(R.id.loadview)
    LoadStatusView loadview;

    @BindView(R.id.tv_more_server)
    TextView tvMoreServer;
    @BindView(R.id.iv_more_server)
    ImageView ivMoreServer;
    @BindView(R.id.ll_server_info)
    LinearLayout llServerInfo;
    @BindView(R.id.line_server_info)
    View lineServerInfo;
    @BindView(R.id.ll_server_line)
    LinearLayout llServerLine;
    @BindView(R.id.tv_stop_game)
    TextView tvStopGame;
    @BindView(R.id.ll_game_benefit)
    LinearLayout llGameBenefit;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.line_vip)
    View lineVip;
    @BindView(R.id.iv_rebate_apply)
    ImageView ivRebateApply;
    @BindView(R.id.tv_rebate_apply)
    TextView tvRebateApply;
    @BindView(R.id.line_rebate_introduce)
    View lineRebateIntroduce;
    @BindView(R.id.ll_rebate_introduce)
    LinearLayout llRebateIntroduce;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.ll_welfare_activity)
    LinearLayout llWelfareActivity;
    @BindView(R.id.line_game_benefit)
    View lineGameBenefit;
    @BindView(R.id.line_welfare_activity)
    View lineWelfareActivity;
    @BindView(R.id.expend_benefit)
    TextViewExpandableAnimation expendBenefit;
    @BindView(R.id.expend_rebate)
    TextViewExpandableAnimation expendRebate;
    @BindView(R.id.expend_welfare_activity)
    TextViewExpandableAnimation expendWelfareActivity;
    @BindView(R.id.expend_vip)
    TextViewExpandableAnimation expendVip;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_free_ticket)
    ImageView ivFreeTicket;

    /**
     * Rebuilt on every handleIntent call. Its order (description, trade, gift, then optional
     * comments) must match tabTitles, because VpAdapter receives both.
     */
    List<Fragment> pageFragments = new ArrayList<Fragment>();
    /**
     * Always holds four titles, while H5 games get only three fragments.
     */
    private String[] tabTitles = new String[]{"简介","交易","礼包","评论"};
    private VpAdapter pagerAdapter;
    private DetailDescFragment descFragment;//游戏描述
    private GiftListFragmentV4 giftFragment;//礼包

    /**
     * Set by loadShareInfo when its reply carries data, and null until then. shareTo and the
     * copy-link option do nothing but show a notice while it is null.
     */
    ShareResultBean.DateBean shareData;

    /**
     * Null until the first detail reply reaches showGameDetail. The rebate click checks it before
     * reading the name and condition.
     */
    private GameBean gameBean;
    /**
     * This default holds only until handleIntent runs. It is then replaced by the intent extra,
     * which is null if the extra is absent.
     */
    private String gameId="0";
    /**
     * When true, requests go to the H5 endpoints with the H5 common params, and the size text,
     * voucher icon and comments tab are left out.
     */
    private boolean h5Game=false;

    /**
     * Kept so that the recommendation and news callbacks can push their lists into the trade tab.
     */
    private DealGameByIdFragment dealFragment;

    /**
     * Starts the detail screen without an H5 extra, so handleIntent reads the flag as false.
     */
    public static void launch(Context mContext, String gameId) {
        Intent intent = new Intent(mContext, GameDetailV4Activity137.class);
        intent.putExtra("gameId", gameId);
        mContext.startActivity(intent);
        Activity mainActivity = AppManager.getInstance().currentActivity();

        // When AppManager.getInstance().currentActivity() returns a GameDetailV4Activity137, that screen is finished after
        // the new one has started. Opening one game detail from another then leaves one detail
        // page in the stack instead of two.
        if (mainActivity instanceof GameDetailV4Activity137) {
            mainActivity.finish();
        }
    }

    public static void launchWithH5Flag(Context mContext, String gameId, boolean h5game) {
        Intent intent = new Intent(mContext, GameDetailV4Activity137.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("gameId", gameId);
        intent.putExtra("h5game", h5game);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v4_137);
        ButterKnife.bind(this);
        // Registration lets onShareOptionevent receive ShareOptionEvent posts. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Passing null makes handleIntent read the extras of the launching intent through
        // getIntent().
        handleIntent(null);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed in because getIntent() still returns the original one here. The
        // screen is then rebuilt for the new game id.
        handleIntent(intent);

    }

    private void handleIntent(Intent intent) {
        // Cleared first so that a second call from onNewIntent does not add a new set of fragments
        // on top of the old ones.
        pageFragments.clear();
        if(intent!=null){
            gameId = intent.getStringExtra("gameId");
            h5Game = intent.getBooleanExtra("h5game",false);
        }else {
            gameId = getIntent().getStringExtra("gameId");
            h5Game = getIntent().getBooleanExtra("h5game",false);
        }

        // The voucher icon starts hidden in both branches. For non-H5 games, loadFreeTicket shows
        // it only when the voucher count is above zero.
        if(h5Game){
            tvGameSize.setVisibility(View.GONE);
            ivFreeTicket.setVisibility(View.GONE);
        }else {
            ivFreeTicket.setVisibility(View.GONE);
            loadFreeTicket();
        }
        tvTitleName.setText("游戏专区");
        // The fragment fields are assigned here, before any request below is sent, because the
        // response callbacks write into them.
        descFragment = new DetailDescFragment();
        pageFragments.add(descFragment);//描述
        dealFragment = DealGameByIdFragment.newInstance(gameId, h5Game);
        pageFragments.add(dealFragment);//交易
        giftFragment = GiftListFragmentV4.newInstance(gameId, h5Game);
        pageFragments.add(giftFragment);//礼包
        // Comments exist only for non-H5 games, giving four pages there and three for H5 games.
        if(!h5Game){
            pageFragments.add(HotCommentsFragment.newInstance(gameId));//评论
        }
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        // A limit of 3 keeps up to three pages on each side of the current one, so with at most
        // four pages none are destroyed while swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);
        // The loading state lasts until showGameDetail calls showSuccess or a detail callback
        // calls showFail. The refresh listener retries only the detail request.
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGameDetail();
            }
        });

        // These three requests do not depend on each other and may complete in any order. Each
        // writes only to its own field or fragments.
        loadGameDetail();
        loadShareInfo();
        loadRecommendGames();
    }

    /**
     * One handler serves all the header buttons, dispatched on the view id.
     */
    @OnClick({R.id.iv_titleLeft,R.id.iv_free_ticket,R.id.tv_rebate_apply, R.id.iv_rebate_apply, R.id.tv_more_server, R.id.iv_more_server, R.id.iv_share, R.id.tv_share,R.id.iv_downManager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_free_ticket:
                ApplyFreeTicketActivity.start(this, gameId);
                break;
            case R.id.tv_rebate_apply:
            case R.id.iv_rebate_apply:
                // Before the detail reply arrives gameBean is null, so rebate taps do nothing. The
                // condition is passed on as a string.
                if (gameBean != null) {
                    ApplyRebateActivity.start(mContext, gameId, gameBean.getGamename(), gameBean.getCondition() + "");
                }

                break;
            case R.id.tv_more_server:
            case R.id.iv_more_server:
                CommentFragmentActivity.startWithH5Game(mContext, 1, gameId, h5Game);
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // The share buttons only open MakeMoneyActivity; no share is started from here.
                MakeMoneyActivity.start(this);
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mContext);
            default:
                break;
        }
    }

    //加载游戏是否开启代金券
    public void loadFreeTicket() {

        // Asks for the first page of vouchers for this game. Only the count in the reply is used.
        String url = AppApi.getUrl("voucher/list");
        HttpParams params = AppApi.getCommonHttpParams("voucher/list");
        params.put("gameid",gameId);
        params.put("page",1);
        NetRequest.request(this).setParams(params)
                .execute(url, new HttpJsonCallBackDialog<FreeTicketListResult>() {

                    @Override
                    public void onDataSuccess(FreeTicketListResult data) {
                        handleTicketResult(data);
                    }

                    public void handleTicketResult(FreeTicketListResult result){
                        // A null reply, null data or a count of zero leaves the icon hidden, as
                        // handleIntent set it.
                        if(result != null && result.getData() != null){
                            if(result.getData().getCount() > 0){
                                ivFreeTicket.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    public void loadRecommendGames() {
        String url;
        HttpParams params;
        // Both branches ask for the first page of four games. The H5 endpoint takes like and
        // offset, while the other takes rand and cnt.
        if(h5Game){
            url = AppApi.getH5Url("game/list");
            params = PhoneInfoMap.getInstance().getCommonParams();
            params.put("like", 1);
            params.put("offset", 4);//推荐4个
            params.put("page", 1);
        }else {
            url = AppApi.getUrl("game/list");
            params = AppApi.getCommonHttpParams("game/list");
            params.put("rand", 1);
            params.put("cnt", 4);//游戏个数
            params.put("page", 1);
        }
        NetRequest.request(this).setParams(params)
                .execute(url, new HttpJsonCallBackDialog<GameBeanList>() {

                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        handleGameList(data);
                    }

                    public void handleGameList(GameBeanList gameListBeanList) {
                        // The same list goes to all three fragments, which must already exist from
                        // handleIntent.
                        descFragment.showRecommendList(gameListBeanList);
                        dealFragment.updateLikeGames(gameListBeanList);
                        giftFragment.showLikeGames(gameListBeanList);
                    }
                });

    }

    /**
     * The URL and params are built for the standard endpoint first. For H5 games both are
     * replaced, and the id key becomes game_id instead of gameid.
     */
    private void loadGameDetail() {
        String url = AppApi.getUrl("game/detail");
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        if(h5Game){
            url = AppApi.getH5Url("game/detail");
            params = PhoneInfoMap.getInstance().getCommonParams();
            params.put("game_id", "" + gameId);
        }else {
            params.put("gameid", "" + gameId);
        }
        NetRequest.request(this).setParams(params)
                .execute(url, new H5HttpJsonCallBackDialog<GameDetail>(false) {

                    @Override
                    public void onDataSuccess(GameDetail data) {
                        handleDetail(data);
                    }

                    @Override
                    public void onJsonSuccess(int mStatusCode, String t, String res) {
                        loadview.showFail();
                    }

                    @Override
                    public void onFailure(int errNo, String strMsg, String res) {
                        loadview.showFail();
                    }

                    public void handleDetail(GameDetail detail) {
                        // A reply without data is treated like a failure.
                        if (detail != null && detail.getData() != null) {
                            showGameDetail(detail.getData());
                        } else {
                            loadview.showFail();
                        }
                    }
                });

    }

    /**
     * Fills the whole header from one GameBean. It runs again after a retry or a new intent, so
     * each section sets both its shown and hidden state and lists are cleared before they are
     * refilled.
     */
    private void showGameDetail(final GameBean gameBean) {
        // The parameter shadows the field, so the explicit this is needed to keep the bean for the
        // click handler.
        this.gameBean = gameBean;
        // Expanding the app bar brings the header back into view when content arrives, even if it
        // had been scrolled away.
        appBarLayout.setExpanded(true);
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText("大小：" + gameBean.getSize() + "  |  下载：" + gameBean.getDowncnt() + "次");
        loadview.showSuccess();
        // Only the first image is used as the header background. With no images, the view keeps
        // whatever it showed before.
        if (gameBean.getImage() != null && gameBean.getImage().size() > 0) {
            Glide.with(mContext).load(FixImageHttpUtil.fixUrl(gameBean.getImage().get(0)))
                    .error(R.color.bg_place_holder)
                    .placeholder(R.color.bg_place_holder)
                    .into(ivHeadBg);
        }
        descFragment.setGame(gameBean);
        gameDetailDownView.setGameBean(gameBean);

        // Tags are cleared first so a reload does not repeat them. H5 type names are added first,
        // then the standard types, and showTags renders them once at the end.
        gameTagView.clearTags();

        //H5游戏：礼包列表和H5标签
        if (h5Game) {
            giftFragment.appendGifts(gameBean.getGift());
            if (gameBean.getH5Type() != null) {
                for (String type : gameBean.getH5Type()) {
                    gameTagView.addTag(type, "#ffffff", "#FF8103");
                }
            }
        }

        //展示标签

        if (gameBean.getType() != null) {
            for (TypeBean type : gameBean.getType()) {
                // Only type entries whose gtype is 1 become tags. Their colours come without the
                // leading # sign, which is prepended here.
                if (type.getGtype() == 1) {
                    gameTagView.addTag(type.getName(), "#" + type.getFont_color(), "#" + type.getBg_color());
                }
            }
        }

        gameTagView.showTags();
        // At most the first three server entries are shown. removeAllViews drops the rows from an
        // earlier load.
        if (gameBean.getSerlist() != null && gameBean.getSerlist().size() > 0) {
            lineServerInfo.setVisibility(View.VISIBLE);
            llServerInfo.setVisibility(View.VISIBLE);
            llServerLine.removeAllViews();
            for (int i = 0; i < gameBean.getSerlist().size() && i < 3; i++) {
                StartServerInfo startServerInfo = gameBean.getSerlist().get(i);
                // starttime is read as whole seconds and multiplied by 1000 for Date, so
                // 1000000000 becomes 1000000000000 ms. The result is formatted as month-day
                // hour:minute in the device time zone. A value that is not a whole number makes
                // parseLong throw NumberFormatException.
                String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(startServerInfo.getStarttime()) * 1000));
                llServerLine.addView(new StartServerView(mContext, time, startServerInfo.getSername()));
            }
        } else {
            lineServerInfo.setVisibility(View.GONE);
            llServerInfo.setVisibility(View.GONE);
        }

        // The four text sections here follow one rule. Non-empty text fills the expandable view
        // and shows the section and its divider; null or empty text hides both.
        if (!TextUtils.isEmpty(gameBean.getWelfare())) {
            expendBenefit.setText(gameBean.getWelfare());
            lineGameBenefit.setVisibility(View.VISIBLE);
            llGameBenefit.setVisibility(View.VISIBLE);
        } else {
            lineGameBenefit.setVisibility(View.GONE);
            llGameBenefit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(gameBean.getRebate_description())) {
            expendRebate.setText(gameBean.getRebate_description());
            lineRebateIntroduce.setVisibility(View.VISIBLE);
            llRebateIntroduce.setVisibility(View.VISIBLE);
        } else {
            lineRebateIntroduce.setVisibility(View.GONE);
            llRebateIntroduce.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(gameBean.getWelfare_activity())) {
            expendWelfareActivity.setText(gameBean.getWelfare_activity());
            lineWelfareActivity.setVisibility(View.VISIBLE);
            llWelfareActivity.setVisibility(View.VISIBLE);
        } else {
            lineWelfareActivity.setVisibility(View.GONE);
            llWelfareActivity.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(gameBean.getVip_description())) {
            expendVip.setText(gameBean.getVip_description());
            lineVip.setVisibility(View.VISIBLE);
            llVip.setVisibility(View.VISIBLE);
        } else {
            lineVip.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
        }

        // Only a discount strictly between 0 and 1 shows the block. The value is scaled to tenths:
        // 0.85 gives Math.round(850) = 850, and 850 / 100 as a float gives 8.5. The first discount
        // is scaled the same way but is not range-checked.
        if (gameBean.getDiscount() > 0 && gameBean.getDiscount() < 1) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("" + (float) (Math.round(gameBean.getDiscount() * 1000)) / 100);
            tvFirstDiscount.setText("" + (float) (Math.round(gameBean.getFirst_discount() * 1000)) / 100);
        } else {
            llDiscount.setVisibility(View.GONE);
        }

        // For H5 games, rate and first_rate replace the discount values. The block then depends
        // only on rate and is hidden when rate is outside (0, 1), even if discount was in range.
        if (h5Game) {
            if (gameBean.getRate() > 0 && gameBean.getRate() < 1) {
                llDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("" + (float) (Math.round(gameBean.getRate() * 1000)) / 100);
                tvFirstDiscount.setText("" + (float) (Math.round(gameBean.getFirst_rate() * 1000)) / 100);
            } else {
                llDiscount.setVisibility(View.GONE);
            }
        }

        // An is_stopgame value of 2 replaces the download view with the stop notice. Any other
        // value shows the download view.
        if (2 == gameBean.getIs_stopgame()) {
            gameDetailDownView.setVisibility(View.GONE);
            tvStopGame.setVisibility(View.VISIBLE);
        } else {
            gameDetailDownView.setVisibility(View.VISIBLE);
            tvStopGame.setVisibility(View.GONE);
        }

        // H5 news comes inside the detail reply. Each item is flagged as H5, and the list, which
        // may be null, goes to the three fragments. Other games fetch news with a separate
        // request.
        if (h5Game) {
            if (gameBean.getNews_list() != null) {
                for (NewsListBean.DataBean.ListBean bean : gameBean.getNews_list()) {
                    bean.setH5game(true);
                }
            }
            dealFragment.updateNews(gameBean.getNews_list());
            giftFragment.showNews(gameBean.getNews_list());
            descFragment.showNews(gameBean.getNews_list());
        } else {
            loadNews();
        }

    }


    private void loadShareInfo() {
        HttpParams params = AppApi.getCommonHttpParams("share/detail");
        // Share data is requested with SdkConstant.HS_APPID instead of the game id, so the same
        // data is used for every game shown.
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        handleShareResult(data);

                    }

                    @Override
                    public void onJsonSuccess(int mStatusCode, String t, String res) {
                        // Status 1002 skips the base class handling. Any other status reaching
                        // here goes to the base class as usual.
                        if (mStatusCode != 1002) {
                            super.onJsonSuccess(mStatusCode, t, res);
                        }
                    }

                    @Override
                    public void onFailure(int errNo, String strMsg, String res) {
                        super.onFailure(errNo, strMsg, res);
                    }

                    public void handleShareResult(ShareResultBean shareResultBean) {
                        // A reply without data leaves any earlier shareData in place.
                        if (shareResultBean != null && shareResultBean.getData() != null) {
                            shareData = shareResultBean.getData();
                        }
                    }
                });
    }

    private void loadNews() {
        HttpParams params = AppApi.getCommonHttpParams("news/list");

        // This repeats the caller's check. For H5 games nothing is sent, and the fragments get
        // their news from showGameDetail instead.
        if(!h5Game){
            // With a null id the request is sent without a gameid parameter.
            if (gameId != null) {
                params.put("gameid", gameId);
            }
            // setShowDialog(false) is set on this follow-up request, which is sent only once the
            // detail has been shown.
            NetRequest.request(this).setParams(params).setShowDialog(false)
                    .execute(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
                        @Override
                        public void onDataSuccess(NewsListBean data) {
                            handleNewsResult(data);

                        }

                        @Override
                        public void onJsonSuccess(int mStatusCode, String t, String res) {
                            // Status 400 and failures both clear the news in all three fragments
                            // by passing null. Any other status leaves the fragments unchanged.
                            if (mStatusCode == 400) {
                                // The casts give the null argument the list type that these
                                // methods take.
                                dealFragment.updateNews((List<NewsListBean.DataBean.ListBean>) null);
                                giftFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                                descFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                            }
                        }

                        @Override
                        public void onFailure(int errNo, String strMsg, String res) {
                            dealFragment.updateNews((List<NewsListBean.DataBean.ListBean>) null);

                            giftFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);

                            descFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);

                        }

                        public void handleNewsResult(NewsListBean data) {

                            // A missing level anywhere in the reply is handled like an empty
                            // result and sends null to all three fragments.
                            if (data != null && data.getData() != null && data.getData().getList() != null) {
                                dealFragment.updateNews(data.getData().getList());

                                giftFragment.showNews(data.getData().getList());

                                descFragment.showNews(data.getData().getList());
                            } else {
                                dealFragment.updateNews((List<NewsListBean.DataBean.ListBean>) null);

                                giftFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);

                                descFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                            }

                        }
                    });
        }
    }


    /**
     * Runs on the main thread, where the toasts below are shown. Types 1 to 5 each pick a share
     * platform by its ShareSDK name, 6 copies the share link, and any other type is ignored.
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
                // Copying needs the share URL, so until loadShareInfo has succeeded only a notice
                // is shown.
                if (shareData != null) {
                    BaseAppUtil.copyToClipboard(mContext, shareData.getUrl());
                    T.show(mContext, "链接已复制到剪贴板");
                } else {
                    T.show(mContext, "暂未获取到分享信息，请稍后再试");
                }

                break;

            default:
                break;
        }
    }


    private void shareTo(String name) {
        // Without fetched share data no share is attempted, and the user gets a retry notice
        // instead.
        if (shareData == null) {
            T.show(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent data = new ShareDataEvent();
        // Null or empty share text is sent as an empty string. The title and image come from app
        // resources, and the same URL fills both link fields.
        data.text = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        data.title = getString(R.string.app_name);
        data.titleUrl = shareData.getUrl();
        data.url = shareData.getUrl();
        data.platformName = name;
        data.imageResId = R.mipmap.ic_launcher;
        // The share title is set through a static setter before the ShareUtil instance is created
        // and used.
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        // The application context is passed in. The listener only logs the outcome, so success,
        // error and cancel all leave the screen unchanged.
        shareUtil.share(mContext.getApplicationContext(), data, new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                L.logTag(getClass().getSimpleName(), "分享成功！：" + arg2);
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                L.logTag(getClass().getSimpleName(), "失败！");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                L.logTag(getClass().getSimpleName(), "取消！");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the finished activity stops receiving share
        // events.
        EventBus.getDefault().unregister(this);
    }
}
