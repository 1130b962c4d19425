/*
 * Shows the user header of the Mine tab and routes its entries to other screens. loadUserInfo runs
 * on every resume and on a retry from loadview. When logged out it shows a blank header; otherwise
 * it posts user/detail, fills in the name, coin and coupon counts and portrait, and then posts a
 * sticky MessageEvent. onMessageEvent, registered in initView, tints the message icon from that
 * event. Clicks go through onClickRequestLogin, which sends logged-out users to LoginActivityV1,
 * or through onClick for settings. The reply handlers and the event handler check a bound view for
 * null first, since replies and events can arrive after the view is gone.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.h5.ui.H5AccountListActivity;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.getcash.ui.ChooseAccountActivity;
import com.quasanex.app.huov7.getcash.ui.GetCashActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.VipActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov8.ui.MineTaskActivityYY;
import com.quasanex.app.huov8.ui.TingfuActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the user's name, platform coins and coupons from user/detail (read again on every resume),
 * and the entries of the Mine tab. Every entry but the settings asks for login first.
 */
public class MainMineFragmentNew extends AutoLazyFragment {
    /**
     * Tinted red by onMessageEvent while there are new messages, and cleared when logged out.
     */
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.iv_mineHead)
    RoundedImageView ivMineHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.rl_account_manage)
    RelativeLayout rlAccountManage;
    @BindView(R.id.tv_coin_balance)
    TextView tvCoinBalance;
    @BindView(R.id.tv_coupon_balance)
    TextView tvCouponBalance;
    @BindView(R.id.ll_coupon_balance)
    LinearLayout llCouponBalance;
    @BindView(R.id.ll_show_platform_money)
    LinearLayout llShowPlatformMoney;
    @BindView(R.id.ll_mine_gift)
    LinearLayout llMineGift;
    @BindView(R.id.ll_mine_service)
    LinearLayout llMineService;
    @BindView(R.id.v_mine_save_line)
    View vMineSaveLine;
    @BindView(R.id.ll_mine_save)
    LinearLayout llMineSave;
    @BindView(R.id.v_mine_charge_line)
    View vMineChargeLine;
    @BindView(R.id.ll_mine_charge)
    LinearLayout llMineCharge;
    /**
     * The field names differ from their ids (ll_charge_record, ll_spend_record); the binding goes
     * by id.
     */
    @BindView(R.id.ll_charge_record)
    LinearLayout llMineChargeRecord;
    @BindView(R.id.ll_spend_record)
    LinearLayout llMineSpendRecord;
    @BindView(R.id.ll_mine_coin_record)
    LinearLayout llMineCoinRecord;
    @BindView(R.id.ll_account_save_option)
    LinearLayout llAccountSaveOption;
    @BindView(R.id.ll_apply_rebate)
    LinearLayout llApplyRebate;
    @BindView(R.id.ll_share_friends)
    LinearLayout llShareFriends;
    @BindView(R.id.ll_share_record)
    LinearLayout llShareRecord;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    /**
     * Shows success after a reply or the logged-out header, and fail on an error; its retry calls
     * loadUserInfo again.
     */
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    /**
     * Opens VipActivity; like every entry in onClickRequestLogin, it needs a login.
     */
    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_mine_new);
        // Registered here and unregistered in onDestroyLazy; a MessageEvent already posted sticky
        // is delivered at once.
        EventBus.getDefault().register(this);
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                // A retry from the fail view reruns the whole load, including the login check.
                loadUserInfo();
            }
        });
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        // Read again on every resume, so a login, a top-up or a spend done elsewhere shows here.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // When logged out, no request is made and the header is reset instead.
        if (!LoginControl.isLogin()) {
            showLoggedOut();
            return;
        }
        BaseRequestBean requestBean = new BaseRequestBean();
        // The body is an empty BaseRequestBean as JSON. The callback takes the authkey of this
        // same build, so both must come from one HttpParamsBuild.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // The view update goes through showUserInfo, which checks the view first.
                showUserInfo(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // loadview is null once the views are unbound; nothing is shown then.
                if (loadview == null) {
                    return;
                }
                // An invalid token shows the logged-out header; other failures offer a retry.
                if ("1002".equals(code)) {
                    showLoggedOut();
                } else {
                    loadview.showFail();
                }
            }
        };
        // No toast and no loading dialog: the page shows its own state through loadview.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showUserInfo(UserInfoResultBean data) {
        // The view may be gone when a late reply arrives.
        if (loadview == null) {
            return;
        }
        // Shown before the null check, so a null reply still clears a fail state but leaves the
        // header unchanged.
        loadview.showSuccess();
        if (data == null) {
            return;
        }
        // An empty nickname falls back to the login username; an empty coin or coupon value shows
        // 0.
        tvNickName.setText(TextUtils.isEmpty(data.getNickname()) ? LoginControl.getUsername() : data.getNickname());
        tvCoinBalance.setText(TextUtils.isEmpty(data.getPtb_remain()) ? "0" : data.getPtb_remain());
        tvCouponBalance.setText(TextUtils.isEmpty(data.getCoupon_cnt()) ? "0" : data.getCoupon_cnt());
        GlideDisplay.display(ivMineHead, data.getPortrait(), R.mipmap.portrait_load);
        // The badge of the message icon and MainActivity read the same event.
        EventBus.getDefault().postSticky(new MessageEvent(data.getSys_newmsg(), data.getAct_newmsg()));
    }

    private void showLoggedOut() {
        if (loadview == null) {
            return;
        }
        // Also clears a fail state left by an earlier attempt.
        loadview.showSuccess();
        tvNickName.setText("未登录");
        tvCoinBalance.setText("0");
        tvCouponBalance.setText("0");
        // The same default portrait resource that showUserInfo passes to GlideDisplay.
        ivMineHead.setImageResource(R.mipmap.portrait_load);
        // No login means no messages, so the red tint from a former session is removed.
        ivGotoMsg.clearColorFilter();
    }

    /**
     * New system or activity messages tint the message icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        if (ivGotoMsg == null) {
            return;
        }
        // Either count above 0 tints the icon: sys 0 and act 2 tint it, while 0 and 0 clear it.
        if (event.sysNewMsg > 0 || event.actNewMsg > 0) {
            ivGotoMsg.setColorFilter(Color.RED);
        } else {
            ivGotoMsg.clearColorFilter();
        }
    }

    @OnClick({R.id.iv_gotoMsg, R.id.rl_account_manage, R.id.ll_coupon_balance, R.id.ll_mine_gift,
            R.id.ll_mine_service, R.id.ll_mine_save, R.id.ll_mine_charge, R.id.ll_charge_record,
            R.id.ll_spend_record, R.id.ll_mine_coin_record, R.id.ll_apply_rebate, R.id.ll_share_friends,
            R.id.ll_share_record, R.id.iv_vip, R.id.ll_down, R.id.ll_message, R.id.ll_withdraw_setting,
            R.id.ll_service_center, R.id.ll_withdraw, R.id.ll_mine_sign, R.id.ll_tingfu})
    public void onClickRequestLogin(View view) {
        // When logged out, the tapped entry is not opened; the login screen is started instead.
        if (!LoginControl.isLogin()) {
            LoginActivityV1.start(mContext);
            return;
        }
        // Each id in the @OnClick list has a case here; a new id needs both, or a logged-in tap
        // does nothing.
        switch (view.getId()) {
            // Several ids share a destination: the message icon and the message row both open the
            // message centre web page.
            case R.id.iv_gotoMsg:
            case R.id.ll_message:
                WebViewActivity.start(mContext, "消息中心", AppApi.getUrl("web/message"));
                break;
            case R.id.rl_account_manage:
                AccountManageActivity.start(mContext);
                break;
            case R.id.ll_coupon_balance:
                WebViewActivity.start(mContext, "我的优惠券", AppApi.getUrl("web/coupon"));
                break;
            case R.id.ll_mine_gift:
                WebViewActivity.start(mContext, "我的礼包", AppApi.getUrl("web/my_gift"));
                break;
            case R.id.ll_mine_service:
            case R.id.ll_service_center:
                ServiceActivity.start(mContext);
                break;
            case R.id.ll_mine_save:
                H5AccountListActivity.start(mContext, "favor", "我的收藏", "");
                break;
            case R.id.ll_mine_charge:
                ChargeActivityForWap.start(mContext, AppApi.getUrl("user/ptb/add"), "平台币充值", null);
                break;
            case R.id.ll_charge_record:
                WebViewActivity.start(mContext, "充值记录", AppApi.getUrl("web/charge_record"));
                break;
            case R.id.ll_spend_record:
                WebViewActivity.start(mContext, "消费记录", AppApi.getUrl("web/spend_record"));
                break;
            case R.id.ll_mine_coin_record:
                WebViewActivity.start(mContext, "平台币记录", AppApi.getUrl("web/coin_record"));
                break;
            case R.id.ll_apply_rebate:
                RebateActivity.start(mContext);
                break;
            case R.id.ll_share_friends:
                MakeMoneyActivity.start(mContext);
                break;
            case R.id.ll_share_record:
                WebViewActivity.start(mContext, "分享记录", AppApi.getUrl("web/share_record"));
                break;
            case R.id.iv_vip:
                VipActivity.start(mContext);
                break;
            case R.id.ll_down:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.ll_withdraw:
                GetCashActivity.start(mContext);
                break;
            case R.id.ll_withdraw_setting:
                ChooseAccountActivity.start(mContext);
                break;
            case R.id.ll_mine_sign:
                MineTaskActivityYY.start(mContext);
                break;
            case R.id.ll_tingfu:
                TingfuActivity.start(mContext);
                break;
        }
    }

    /**
     * Kept out of onClickRequestLogin, so settings opens with no login check.
     */
    @OnClick(R.id.ll_setting)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                SettingActivity.start(mContext);
                break;
        }
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        // Pairs with the register in initView; without it, the destroyed fragment would still
        // receive MessageEvents.
        EventBus.getDefault().unregister(this);
    }
}
