/*
 * Shows a game's detail page and lets the user promote the game by sharing it. A game id and an H5
 * flag come from the launching Intent, and each new Intent rebuilds the page the same way. The
 * page builds four tabbed fragments, three for H5 games, and then sends independent requests for
 * the free-ticket count, the game detail, the share info and the recommended games. The detail
 * response fills the header, tags, server list, text sections and discounts, then passes news to
 * the fragments. The share info is kept in `shareInfo` and is needed later by the spread button
 * and by the share-option events from EventBus.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.quasanex.app.huov7.model.ShareSpreadBean;
import com.quasanex.app.huov7.model.SpreadShareRequestBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.share.ui.dialog.ShareOptionDialogUtil;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.dialog.SpreadConfirmDialog;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.GiftListFragmentV4;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.ShareActionListener;
import com.quasanex.app.huov7.view.SpreadGameDetailDownView;
import com.quasanex.app.huov7.view.StartServerView;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailSpreadActivity extends ImmerseActivity {


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.line_server_info)
    View lineServerInfo;


    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.expend_benefit)
    TextViewExpandableAnimation expendBenefit;
    @BindView(R.id.line_game_benefit)
    View lineGameBenefit;
    @BindView(R.id.ll_game_benefit)
    LinearLayout llGameBenefit;
    @BindView(R.id.expend_rebate)
    TextViewExpandableAnimation expendRebate;
    @BindView(R.id.line_rebate_introduce)
    View lineRebateIntroduce;
    @BindView(R.id.ll_rebate_introduce)
    LinearLayout llRebateIntroduce;
    @BindView(R.id.expend_welfare_activity)
    TextViewExpandableAnimation expendWelfareActivity;
    @BindView(R.id.line_welfare_activity)
    View lineWelfareActivity;
    @BindView(R.id.ll_welfare_activity)
    LinearLayout llWelfareActivity;
    @BindView(R.id.expend_vip)
    TextViewExpandableAnimation expendVip;
    @BindView(R.id.line_vip)
    View lineVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.viewpager)
    SViewPager viewpager;

    /**
     * Rebuilt on each handleIntent call from the current `fragments` list.
     */
    private VpAdapter pagerAdapter;

    /**
     * These three fragment references are replaced on each handleIntent call, and the network
     * callbacks call them directly, so a response that arrives after a new Intent updates the
     * newly created fragments.
     */
    private DealGameByIdFragment dealFragment;
    private GiftListFragmentV4 giftFragment;

    private DetailDescFragment descFragment;
    /**
     * Ordered to match the tabs: description, trade, gifts and, only for non-H5 games, hot
     * comments.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"简介", "交易", "礼包", "评论"};

    /**
     * Replaced by the "gameId" extra in handleIntent, which can be null if the extra is absent;
     * loadShareInfo and loadNews check for null, but other requests append it as is.
     */
    private String gameId = "0";
    /**
     * Picks the H5 endpoints and parameter names throughout, and changes which tabs, tags,
     * discounts and news source are used.
     */
    private boolean isH5Game = false;
    private boolean loadOnStart = true;

    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;

    @BindView(R.id.tv_game_name)
    TextView tvGameName;

    @BindView(R.id.tv_game_size)
    TextView tvGameSize;

    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    @BindView(R.id.rl_head_bg)
    RelativeLayout rlHeadBg;

    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;

    @BindView(R.id.gameDetailDownView)
    SpreadGameDetailDownView gameDetailDownView;

    @BindView(R.id.ll_gameDetailDownView)
    LinearLayout llGameDetailDownView;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_first_discount)
    TextView tvFirstDiscount;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    /**
     * Null until the detail request succeeds; the rebate buttons and sharing check it before use.
     */
    private GameBean gameBean;
    @BindView(R.id.tv_stop_game)
    TextView tvStopGame;

    /**
     * Starts a new detail page and then, if the activity that AppManager reports as current is
     * already a detail page, finishes it so that two detail pages do not pile up in the back
     * stack.
     */
    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailSpreadActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity instanceof GameDetailSpreadActivity) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_spread);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so share-option events reach only a live
        // page.
        EventBus.getDefault().register(GameDetailSpreadActivity.this);
        // A null argument makes handleIntent read the activity's own launching Intent.
        handleIntent(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent reloads the page for the new game id rather than keeping the old state.
        handleIntent(intent);
    }

    /**
     * Clears and rebuilds every fragment and the adapter, then starts all loads; both onCreate and
     * onNewIntent depend on it.
     */
    private void handleIntent(Intent intent) {
        fragments.clear();
        if (null != intent) {
            gameId = intent.getStringExtra("gameId");
            isH5Game = intent.getBooleanExtra("h5game", false);
        } else {
            gameId = getIntent().getStringExtra("gameId");
            isH5Game = getIntent().getBooleanExtra("h5game", false);
        }
        // The free-ticket icon starts hidden in both branches; for non-H5 games, loadFreeTicket
        // makes it visible only when the server reports at least one voucher.
        if (isH5Game) {
            tvGameSize.setVisibility(View.GONE);
            ivFreeTicket.setVisibility(View.GONE);
        } else {
            ivFreeTicket.setVisibility(View.GONE);
            loadFreeTicket();
        }

        tvTitleName.setText("游戏专区");

        descFragment = new DetailDescFragment();
        fragments.add(descFragment);
        dealFragment = DealGameByIdFragment.newInstance(gameId, isH5Game);
        fragments.add(dealFragment);
        giftFragment = GiftListFragmentV4.newInstance(gameId, isH5Game);
        fragments.add(giftFragment);
        // H5 games get no comment fragment, so their pager holds three pages instead of four.
        if (!isH5Game) {
            fragments.add(HotCommentsFragment.newInstance(gameId));
        }

        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With a limit of 3, every page of a four-page pager stays alive, so the fragment methods
        // called from network callbacks always target fragments that are attached.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);
        // The loading view stays up until bindGameDetail calls showSuccess or a failure path calls
        // showFail; tapping refresh retries only the detail request.
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGameDetail();
            }
        });
        // All three requests run at once with no set order; only the spread and share actions
        // depend on shareInfo, and they check it for null first.
        loadGameDetail();
        loadShareInfo();
        loadRecommendList();
    }


    /**
     * Each bound view id is routed here; ids that are not handled in the switch do nothing.
     */
    @OnClick({R.id.iv_titleLeft, R.id.iv_downManager, R.id.iv_share, R.id.tv_rebate_apply, R.id.iv_rebate_apply, R.id.tv_share, R.id.iv_free_ticket, R.id.iv_more_server, R.id.tv_more_server, R.id.tv_spread})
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
                // The button does nothing until game detail has loaded, because the game name and
                // condition come from gameBean.
                if (gameBean != null) {
                    ApplyRebateActivity.start(mContext, gameId, gameBean.getGamename(), gameBean.getCondition() + "");
                }

                break;
            case R.id.iv_more_server:
            case R.id.tv_more_server:
                // Passes 1 along with the game id and H5 flag to the comment screen.
                CommentFragmentActivity.startWithH5Game(mContext, 1, gameId, isH5Game);
                break;
            case R.id.tv_spread:
                // Without share info, from either a failed request or one that has not returned
                // yet, the user sees a notice dialog instead of the share options; a choice in the
                // options dialog comes back through onShareOptionevent.
                if (shareInfo == null) {
                    SpreadConfirmDialog dialog = new SpreadConfirmDialog();
                    dialog.show(this, "您还未交付保证金 \n请前往【推广说明】中查看！");
                } else {
                    ShareOptionDialogUtil optionDialogUtil = new ShareOptionDialogUtil();
                    optionDialogUtil.showOptionDialog(this);
                }
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                MakeMoneyActivity.start(this);
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mContext);
                break;


        }
    }

    @BindView(R.id.iv_free_ticket)
    ImageView ivFreeTicket;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;


    /**
     * Asks for the first page of vouchers for this game and reveals the free-ticket icon only when
     * the count is above zero; a null or empty result leaves it hidden.
     */
    public void loadFreeTicket() {
        String url = AppApi.getUrl("voucher/list");
        HttpParams params = AppApi.getCommonHttpParams("voucher/list");
        params.put("gameid", gameId);
        params.put("page", 1);
        NetRequest.request(this).setParams(params).execute(url, new HttpJsonCallBackDialog<FreeTicketListResult>() {
            @Override
            public void onDataSuccess(FreeTicketListResult data) {
                onFreeTicketResult(data);
            }

            public void onFreeTicketResult(FreeTicketListResult data) {
                if (data != null && data.getData() != null && data.getData().getCount() > 0) {
                    ivFreeTicket.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @BindView(R.id.tv_rebate_apply)
    TextView tvRebateApply;

    @BindView(R.id.ll_server_info)
    LinearLayout llServerInfo;
    @BindView(R.id.ll_server_line)
    LinearLayout llServerLine;
    @BindView(R.id.iv_more_server)
    ImageView ivMoreServer;
    @BindView(R.id.tv_more_server)
    TextView tvMoreServer;


    @BindView(R.id.iv_rebate_apply)
    ImageView ivRebateApply;

    /**
     * 猜你喜欢
     */
    public void loadRecommendList() {
        // H5 and native games use different endpoints and parameter names, but both ask for page 1
        // with 4 as the size-like value.
        String url;
        HttpParams params;
        if (isH5Game) {
            url = AppApi.getH5Url("game/list");
            params = PhoneInfoMap.getInstance().getCommonParams();
            params.put("like", 1);
            params.put("offset", 4);
            params.put("page", 1);
        } else {
            url = AppApi.getUrl("game/list");
            params = AppApi.getCommonHttpParams("game/list");
            params.put("rand", 1);
            params.put("cnt", 4);
            params.put("page", 1);
        }
        NetRequest.request(this).setParams(params).execute(url, new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                onRecommendResult(data);
            }

            // Sends the same list to three fragments; descFragment, dealFragment and giftFragment
            // must already exist, which handleIntent ensures before starting this request.
            public void onRecommendResult(GameBeanList data) {
                descFragment.showRecommendList(data);
                dealFragment.updateLikeGames(data);
                giftFragment.showLikeGames(data);
            }
        });
    }


    /**
     * Builds the native request first, then replaces the URL and the whole parameter set for H5
     * games, which use "game_id" instead of "gameid".
     */
    private void loadGameDetail() {
        String url = AppApi.getUrl("game/detail");
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        if (isH5Game) {
            url = AppApi.getH5Url("game/detail");
            params = PhoneInfoMap.getInstance().getCommonParams();
            params.put("game_id", gameId + "");
        } else {
            params.put("gameid", gameId + "");
        }
        // The false passed to the callback's constructor is a setting of H5HttpJsonCallBackDialog,
        // whose code is not visible here.
        NetRequest.request(this).setParams(params).execute(url, new H5HttpJsonCallBackDialog<GameDetail>(false) {
            @Override
            public void onDataSuccess(GameDetail data) {
                onDetailResult(data);
            }

            // A response that has no data object counts as a failure, so the user can retry
            // through the load view.
            public void onDetailResult(GameDetail data) {
                if (data != null && data.getData() != null) {
                    bindGameDetail(data.getData());
                } else {
                    loadview.showFail();
                }
            }

            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                loadview.showFail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                loadview.showFail();
            }
        });

    }

    /**
     * Fills the whole header from one GameBean; it runs again after each successful reload, so
     * every section sets both its visible and its hidden state, and lists are cleared before being
     * filled.
     */
    private void bindGameDetail(GameBean gameBean) {
        this.gameBean = gameBean;
        // Expands the collapsing header again, so a reload or new Intent starts from the top.
        appBarLayout.setExpanded(true);
        //图标
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        //游戏名
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText("大小：" + gameBean.getSize() + "  |  下载：" + gameBean.getDowncnt() + "次");
        loadview.showSuccess();

        // Only the first entry of the image list becomes the header background, after its URL goes
        // through FixImageHttpUtil.fixUrl; with no images, the previous background stays.
        if (gameBean.getImage() != null && gameBean.getImage().size() > 0) {
            Glide.with(mContext)
                    .load(FixImageHttpUtil.fixUrl(gameBean.getImage().get(0)))
                    .error(R.color.bg_place_holder)
                    .placeholder(R.color.bg_place_holder)
                    .into(ivHeadBg);
        }

        descFragment.setGame(gameBean);
        //下载按钮
        gameDetailDownView.setGameBean(gameBean);
        gameTagView.clearTags();
        // H5 games get their gifts from this response and draw their tags with fixed white text on
        // an orange background; native games skip both.
        if (isH5Game) {
            giftFragment.appendGifts(gameBean.getGift());
            if (gameBean.getH5Type() != null) {
                for (String tag : gameBean.getH5Type()) {
                    gameTagView.addTag(tag, "#ffffff", "#FF8103");
                }
            }
        }
        // Only type entries whose gtype equals 1 become tags, and their colors are hex strings
        // without '#', so "#" is put in front of each.
        if (gameBean.getType() != null) {
            for (TypeBean tag : gameBean.getType()) {
                if (tag.getGtype() == 1) {
                    gameTagView.addTag(tag.getName(),
                            "#" + tag.getFont_color(), "#" + tag.getBg_color());
                }
            }
        }
        gameTagView.showTags();

        //开服信息
        if (gameBean.getSerlist() != null && gameBean.getSerlist().size() > 0) {
            lineServerInfo.setVisibility(View.VISIBLE);
            llServerInfo.setVisibility(View.VISIBLE);
            llServerLine.removeAllViews();
            // Shows no more than the first three servers. The start time is a string of epoch
            // seconds multiplied by 1000 for Date, so "1700000000" becomes 1700000000000 ms; text
            // that is not a number makes Long.parseLong throw.
            for (int i = 0; i < gameBean.getSerlist().size() && i < 3; i++) {
                StartServerInfo info = gameBean.getSerlist().get(i);
                String date = new SimpleDateFormat("MM-dd HH:mm")
                        .format(new Date(Long.parseLong(info.getStarttime()) * 1000));
                View view = new StartServerView(mContext, date, info.getSername());
                llServerLine.addView(view);
            }
        } else {
            lineServerInfo.setVisibility(View.GONE);
            llServerInfo.setVisibility(View.GONE);
        }
        //游戏福利
        if (!TextUtils.isEmpty(gameBean.getWelfare())) {
            expendBenefit.setText(gameBean.getWelfare());
            lineGameBenefit.setVisibility(View.VISIBLE);
            llGameBenefit.setVisibility(View.VISIBLE);
        } else {
            lineGameBenefit.setVisibility(View.GONE);
            llGameBenefit.setVisibility(View.GONE);
        }
        //返利说明
        if (!TextUtils.isEmpty(gameBean.getRebate_description())) {
            expendRebate.setText(gameBean.getRebate_description());
            lineRebateIntroduce.setVisibility(View.VISIBLE);
            llRebateIntroduce.setVisibility(View.VISIBLE);
        } else {
            lineRebateIntroduce.setVisibility(View.GONE);
            llRebateIntroduce.setVisibility(View.GONE);
        }
        //福利活动
        if (!TextUtils.isEmpty(gameBean.getWelfare_activity())) {
            expendWelfareActivity.setText(gameBean.getWelfare_activity());
            lineWelfareActivity.setVisibility(View.VISIBLE);
            llWelfareActivity.setVisibility(View.VISIBLE);
        } else {
            lineWelfareActivity.setVisibility(View.GONE);
            llWelfareActivity.setVisibility(View.GONE);
        }
        //VIP说明
        if (!TextUtils.isEmpty(gameBean.getVip_description())) {
            expendVip.setText(gameBean.getVip_description());
            lineVip.setVisibility(View.VISIBLE);
            llVip.setVisibility(View.VISIBLE);
        } else {
            lineVip.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
        }

        //折扣信息

        if (gameBean.getDiscount() > 0 && gameBean.getDiscount() < 1) {
            //计算折扣
            llDiscount.setVisibility(View.VISIBLE);
            // Turns a fraction into a one-decimal score out of ten: 0.85 gives round(850) = 850,
            // and 850 / 100 = 8.5. Only values strictly between 0 and 1 show the discount row.
            float r1000 = Math.round(gameBean.getDiscount() * 1000);
            float discount = r1000 / 100;
            tvDiscount.setText("" + discount);

            // The first-charge discount uses the same scaling, 0.7 giving 7.0, but it is not
            // range-checked and is shown whenever the main discount qualifies.
            float firstDiscountRaw = Math.round(gameBean.getFirst_discount()*1000);
            float firstDisCount = firstDiscountRaw/100;
            tvFirstDiscount.setText(""+firstDisCount);
        } else {
            llDiscount.setVisibility(View.GONE);
        }
        // For H5 games, rate and first_rate replace the result of the discount block above,
        // including the row's visibility, with the same scaling.
        if (isH5Game) {
            //H5游戏重新计算折扣
            if (gameBean.getRate() > 0 && gameBean.getRate() < 1) {
                //计算折扣
                llDiscount.setVisibility(View.VISIBLE);
                float r1000 = Math.round(gameBean.getRate() * 1000);
                float discount = r1000 / 100;
                tvDiscount.setText("" + discount);

                float firstDiscountRaw = Math.round(gameBean.getFirst_rate()*1000);
                float firstDisCount = firstDiscountRaw/100;
                tvFirstDiscount.setText(""+firstDisCount);
            } else {
                llDiscount.setVisibility(View.GONE);
            }
        }

        // A stop flag of 2 hides the download area and shows the stopped label; any other value
        // does the reverse.
        if (2 == gameBean.getIs_stopgame()) {
            llGameDetailDownView.setVisibility(View.GONE);
            tvStopGame.setVisibility(View.VISIBLE);
        } else {
            llGameDetailDownView.setVisibility(View.VISIBLE);
            tvStopGame.setVisibility(View.GONE);
        }

        // H5 news comes inside the detail response and is marked as H5 before being handed to all
        // three fragments; native games fetch news separately.
        if (isH5Game) {
            if (gameBean.getNews_list() != null) {
                for (NewsListBean.DataBean.ListBean listBean : gameBean.getNews_list()) {
                    listBean.setH5game(true);
                }
            }
            dealFragment.updateNews(gameBean.getNews_list());
            giftFragment.showNews(gameBean.getNews_list());
            descFragment.showNews(gameBean.getNews_list());
        } else {
            loadNews();
        }
        // The pattern ".00" always prints two decimals but no required integer digit: a rate of
        // 0.05 becomes 5.00, while 0.005 becomes ".50".
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        //使用DecimalFormat格式化输出
        String p = decimalFormat.format(gameBean.getMem_promotion_rate() * 100.0);
        tvSpreadTitle.setText(" 推广分成比例为" + p + "%");
        tvSpreadContent.setText(gameBean.getMem_promote_des());
    }


    /**
     * Non-null only after a successful share-info response; the spread button, the link copy and
     * sharing all check it.
     */
    ShareSpreadBean shareInfo;

    /**
     * Sends the game id as a JSON request body through HttpParamsBuild, and the build's auth key
     * goes to the decoding callback; if the game id is null, the bean is sent without it.
     */
    private void loadShareInfo() {
        SpreadShareRequestBean requestBean = new SpreadShareRequestBean();
        if (gameId != null) {
            requestBean.setGameid(gameId);
        }
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ShareSpreadBean> callback = new HttpCallbackDecode<ShareSpreadBean>(GameDetailSpreadActivity.this, build.getAuthkey()) {

            @Override
            public void onDataSuccess(ShareSpreadBean data) {
                onShareInfoResult(data);
            }

            public void onShareInfoResult(ShareSpreadBean data) {
                if (data != null) {
                    L.log("推广信息" + data);
                    shareInfo = data;
                }
            }
        };
        // Runs without a loading dialog; only a non-null decoded result is stored, so a failure
        // leaves shareInfo null.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("promotion/shareinfo"), build.getHttpParams(), callback);

    }

    @BindView(R.id.tv_spread_title)
    TextView tvSpreadTitle;
    @BindView(R.id.tv_spread_content)
    TextView tvSpreadContent;


    /**
     * Called only for non-H5 games from bindGameDetail, and it also checks the flag itself, so it
     * never sends a request for H5 games.
     */
    private void loadNews() {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        if (!isH5Game) {
            if (null != gameId) {
                params.put("gameid", gameId);
            }
            NetRequest.request(this)
                    .setParams(params)
                    .setShowDialog(false)
                    .execute(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
                        @Override
                        public void onDataSuccess(NewsListBean data) {
                            onNewsResult(data);
                        }

                        // Each failure path below, including a missing list, hands null to all
                        // three fragments so that they can leave their loading state; the casts
                        // pick the List overloads of those methods.
                        public void onNewsResult(NewsListBean data) {
                            if (data != null && data.getData() != null
                                    && data.getData().getList() != null) {
                                dealFragment.updateNews(data.getData().getList());
                                giftFragment.showNews(data.getData().getList());
                                descFragment.showNews(data.getData().getList());
                            } else {
                                dealFragment.updateNews((List<NewsListBean.DataBean.ListBean>) null);
                                giftFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                                descFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                            }
                        }

                        @Override
                        public void onJsonSuccess(int code, String msg, String body) {
                            // Of the non-data JSON replies, only code 400 clears the news; other
                            // codes leave the fragments as they are.
                            if (code == 400) {
                                dealFragment.updateNews((List<NewsListBean.DataBean.ListBean>) null);
                                giftFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                                descFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                            }
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg, String body) {
                            dealFragment.updateNews((List<NewsListBean.DataBean.ListBean>) null);
                            giftFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                            descFragment.showNews((List<NewsListBean.DataBean.ListBean>) null);
                        }
                    });
        }
    }


    /**
     * Runs on the main thread because it touches views and clipboard toasts. Types 1 to 5 pick a
     * share platform, 6 copies the share link, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        switch (event.type) {
            case 1:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case 2:
                shareToPlatform(Wechat.NAME);
                break;
            case 3:
                shareToPlatform(WechatMoments.NAME);
                break;
            case 4:
                shareToPlatform(QQ.NAME);
                break;
            case 5:
                shareToPlatform(QZone.NAME);
                break;
            case 6:
                if (null != shareInfo) {
                    BaseAppUtil.copyToClipboard(mContext, shareInfo.getUrl());
                    T.show(mContext, "链接已复制到剪贴板");
                } else {
                    T.show(mContext, "暂未获取到分享信息，请稍后再试");
                }
                break;
        }
    }

    /**
     * Needs both the share info for text and URL and the loaded game for its icon; if either is
     * missing, the same retry toast as the link copy is shown.
     */
    private void shareToPlatform(String name) {
        if (shareInfo == null || gameBean == null) {
            T.show(mContext, "暂未获取到分享信息，请稍后再试");
        } else {
            final ShareDataEvent shareDataEvent = new ShareDataEvent();
            // Null or empty content becomes an empty string, while the title and URL are passed on
            // as received.
            shareDataEvent.text = TextUtils.isEmpty(shareInfo.getContent()) ? "" : shareInfo.getContent();
            shareDataEvent.title = shareInfo.getTitle();
            shareDataEvent.url = shareInfo.getUrl();
            shareDataEvent.titleUrl = shareInfo.getUrl();
            shareDataEvent.platformName = name;
            shareDataEvent.imageResId = R.mipmap.ic_launcher;
            ShareUtil.setShareTitle("游戏推广");
            // Sharing starts only once the game icon has been decoded, so it waits on Glide; the
            // ShareActionListener gets the download view and the share id for its follow-up
            // handling.
            loadBitmap(mContext, gameBean.getIcon(), new GlideLoadBitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    ShareUtil shareUtil = new ShareUtil();
                    shareUtil.share(mContext, shareDataEvent, new ShareActionListener(gameDetailDownView, shareInfo.getShareid()), bitmap);
                }
            });
        }
    }

    /**
     * Loads the image as a centre-cropped 150×150 bitmap and passes it on from onResourceReady
     * only; this method passes nothing to the callback when a load fails.
     */
    public void loadBitmap(Context context, String url, final GlideLoadBitmapCallback callback) {
        Glide.with(context).load(url).asBitmap().centerCrop().override(150, 150).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                callback.onBitmapLoaded(bitmap);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback through which loadBitmap hands back the decoded bitmap, so sharing can wait for it.
     */
    public interface GlideLoadBitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
