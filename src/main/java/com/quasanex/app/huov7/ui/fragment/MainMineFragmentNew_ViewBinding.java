/*
 * Connects the views of the mine screen's layout to MainMineFragmentNew through ButterKnife. The
 * constructor finds each required view by id inside the given root, stores it in the fragment's
 * fields, and attaches debounced click listeners that forward to the fragment's handlers. Every
 * listener calls onClickRequestLogin except the one on ll_setting, which calls onClick, so the
 * handler tells taps apart only by the View passed in. Clickable views are also kept in this
 * object's private fields, including views with no fragment field, so that unbind can strip their
 * listeners. unbind is meant to run once, and a second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * T lets a subclass of MainMineFragmentNew be bound with the same code, as long as it has the same
 * fields and handler methods.
 */
public class MainMineFragmentNew_ViewBinding<T extends MainMineFragmentNew> implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that null is also
   * the marker that lets unbind detect a repeated call.
   */
  protected T target;

  /**
   * Each viewXxx field keeps a clicked view only so unbind can reach it to remove its listener.
   * For ll_down, ll_message and the rows bound after them, which have no fragment field, this is
   * the only reference the binding holds.
   */
  private View viewIvGotoMsg;

  private View viewRlAccountManage;

  private View viewLlCouponBalance;

  private View viewLlMineGift;

  private View viewLlMineService;

  private View viewLlMineSave;

  private View viewLlMineCharge;

  private View viewLlChargeRecord;

  private View viewLlSpendRecord;

  private View viewLlMineCoinRecord;

  private View viewLlApplyRebate;

  private View viewLlShareFriends;

  private View viewLlShareRecord;

  private View viewLlSetting;

  private View viewIvVip;

  private View viewLlDown;

  private View viewLlMessage;

  private View viewLlWithdrawSetting;

  private View viewLlServiceCenter;

  private View viewLlWithdraw;

  private View viewLlMineSign;

  private View viewLlTingfu;

  /**
   * Must run on the main thread, since it touches views and sets listeners. A missing id or a view
   * of the wrong class throws at once, so binding stops at the first failure with fragment fields
   * set only up to that point.
   */
  @UiThread
  public MainMineFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source. The quoted
    // text names the field and method, so the message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClickRequestLogin'");
    // castView checks the found view against ImageView and throws a similar message if the layout
    // uses another class at this id.
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    viewIvGotoMsg = view;
    // DebouncingOnClickListener routes clicks into doClick and drops clicks that arrive before the
    // previous one has been processed. Its lock is shared by all such listeners, so a quick tap on
    // a second row is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view keeps
        // the fragment reachable until unbind removes the listener.
        target.onClickRequestLogin(v);
      }
    });
    // Display-only views like this one are found and cast in one step and get no listener or
    // private field, so unbind only nulls them on the fragment.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mineHead, "field 'ivMineHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_manage, "field 'rlAccountManage' and method 'onClickRequestLogin'");
    target.rlAccountManage = Utils.castView(view, R.id.rl_account_manage, "field 'rlAccountManage'", RelativeLayout.class);
    viewRlAccountManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    target.tvCoinBalance = Utils.findRequiredViewAsType(source, R.id.tv_coin_balance, "field 'tvCoinBalance'", TextView.class);
    target.tvCouponBalance = Utils.findRequiredViewAsType(source, R.id.tv_coupon_balance, "field 'tvCouponBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon_balance, "field 'llCouponBalance' and method 'onClickRequestLogin'");
    target.llCouponBalance = Utils.castView(view, R.id.ll_coupon_balance, "field 'llCouponBalance'", LinearLayout.class);
    viewLlCouponBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    target.llShowPlatformMoney = Utils.findRequiredViewAsType(source, R.id.ll_show_platform_money, "field 'llShowPlatformMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_gift, "field 'llMineGift' and method 'onClickRequestLogin'");
    target.llMineGift = Utils.castView(view, R.id.ll_mine_gift, "field 'llMineGift'", LinearLayout.class);
    viewLlMineGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_service, "field 'llMineService' and method 'onClickRequestLogin'");
    target.llMineService = Utils.castView(view, R.id.ll_mine_service, "field 'llMineService'", LinearLayout.class);
    viewLlMineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    // The divider is bound as a plain View, so no cast is made and any view class at this id is
    // accepted.
    target.vMineSaveLine = Utils.findRequiredView(source, R.id.v_mine_save_line, "field 'vMineSaveLine'");
    view = Utils.findRequiredView(source, R.id.ll_mine_save, "field 'llMineSave' and method 'onClickRequestLogin'");
    target.llMineSave = Utils.castView(view, R.id.ll_mine_save, "field 'llMineSave'", LinearLayout.class);
    viewLlMineSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    target.vMineChargeLine = Utils.findRequiredView(source, R.id.v_mine_charge_line, "field 'vMineChargeLine'");
    view = Utils.findRequiredView(source, R.id.ll_mine_charge, "field 'llMineCharge' and method 'onClickRequestLogin'");
    target.llMineCharge = Utils.castView(view, R.id.ll_mine_charge, "field 'llMineCharge'", LinearLayout.class);
    viewLlMineCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    // The id ll_charge_record feeds the field llMineChargeRecord and the private
    // viewLlChargeRecord. Renaming either side must keep this pairing and the matching lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_charge_record, "field 'llMineChargeRecord' and method 'onClickRequestLogin'");
    target.llMineChargeRecord = Utils.castView(view, R.id.ll_charge_record, "field 'llMineChargeRecord'", LinearLayout.class);
    viewLlChargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spend_record, "field 'llMineSpendRecord' and method 'onClickRequestLogin'");
    target.llMineSpendRecord = Utils.castView(view, R.id.ll_spend_record, "field 'llMineSpendRecord'", LinearLayout.class);
    viewLlSpendRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_coin_record, "field 'llMineCoinRecord' and method 'onClickRequestLogin'");
    target.llMineCoinRecord = Utils.castView(view, R.id.ll_mine_coin_record, "field 'llMineCoinRecord'", LinearLayout.class);
    viewLlMineCoinRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    target.llAccountSaveOption = Utils.findRequiredViewAsType(source, R.id.ll_account_save_option, "field 'llAccountSaveOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_rebate, "field 'llApplyRebate' and method 'onClickRequestLogin'");
    target.llApplyRebate = Utils.castView(view, R.id.ll_apply_rebate, "field 'llApplyRebate'", LinearLayout.class);
    viewLlApplyRebate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friends, "field 'llShareFriends' and method 'onClickRequestLogin'");
    target.llShareFriends = Utils.castView(view, R.id.ll_share_friends, "field 'llShareFriends'", LinearLayout.class);
    viewLlShareFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_record, "field 'llShareRecord' and method 'onClickRequestLogin'");
    target.llShareRecord = Utils.castView(view, R.id.ll_share_record, "field 'llShareRecord'", LinearLayout.class);
    viewLlShareRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    // The settings row is the only one wired to onClick rather than onClickRequestLogin, so it
    // reaches the fragment through a different handler from every other row here.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // loadview is typed as LoadStatusView, so the layout must use that class or a subclass at this
    // id for the cast to pass.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    // The underscored name iv_vip must match the fragment's field exactly, since it is assigned
    // directly here and nulled in unbind.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'iv_vip' and method 'onClickRequestLogin'");
    target.iv_vip = Utils.castView(view, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    viewIvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    // From here on, views get a listener but no fragment field, and the description quotes only
    // the method. The private viewXxx field is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'onClickRequestLogin'");
    viewLlDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClickRequestLogin'");
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_setting, "method 'onClickRequestLogin'");
    viewLlWithdrawSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_center, "method 'onClickRequestLogin'");
    viewLlServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onClickRequestLogin'");
    viewLlWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_sign, "method 'onClickRequestLogin'");
    viewLlMineSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
    // This is the last binding. Adding a clickable view means adding a private field, a block like
    // this one, and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.ll_tingfu, "method 'onClickRequestLogin'");
    viewLlTingfu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestLogin(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local makes the null check the guard against a second unbind, which
    // throws here instead of failing on a null dereference further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are nulled so the fragment holds no views after teardown. Reading any of
    // them afterwards gives null, not a detached view.
    target.ivGotoMsg = null;
    target.ivMineHead = null;
    target.tvNickName = null;
    target.rlAccountManage = null;
    target.tvCoinBalance = null;
    target.tvCouponBalance = null;
    target.llCouponBalance = null;
    target.llShowPlatformMoney = null;
    target.llMineGift = null;
    target.llMineService = null;
    target.vMineSaveLine = null;
    target.llMineSave = null;
    target.vMineChargeLine = null;
    target.llMineCharge = null;
    target.llMineChargeRecord = null;
    target.llMineSpendRecord = null;
    target.llMineCoinRecord = null;
    target.llAccountSaveOption = null;
    target.llApplyRebate = null;
    target.llShareFriends = null;
    target.llShareRecord = null;
    target.llSetting = null;
    target.loadview = null;
    target.iv_vip = null;

    // Removing each listener drops the anonymous listener that captured target. A view that
    // outlives this call then no longer keeps the fragment alive or forwards clicks to it.
    viewIvGotoMsg.setOnClickListener(null);
    viewIvGotoMsg = null;
    viewRlAccountManage.setOnClickListener(null);
    viewRlAccountManage = null;
    viewLlCouponBalance.setOnClickListener(null);
    viewLlCouponBalance = null;
    viewLlMineGift.setOnClickListener(null);
    viewLlMineGift = null;
    viewLlMineService.setOnClickListener(null);
    viewLlMineService = null;
    viewLlMineSave.setOnClickListener(null);
    viewLlMineSave = null;
    viewLlMineCharge.setOnClickListener(null);
    viewLlMineCharge = null;
    viewLlChargeRecord.setOnClickListener(null);
    viewLlChargeRecord = null;
    viewLlSpendRecord.setOnClickListener(null);
    viewLlSpendRecord = null;
    viewLlMineCoinRecord.setOnClickListener(null);
    viewLlMineCoinRecord = null;
    viewLlApplyRebate.setOnClickListener(null);
    viewLlApplyRebate = null;
    viewLlShareFriends.setOnClickListener(null);
    viewLlShareFriends = null;
    viewLlShareRecord.setOnClickListener(null);
    viewLlShareRecord = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewIvVip.setOnClickListener(null);
    viewIvVip = null;
    // Views without fragment fields are cleared the same way. Skipping any of them would leave
    // that view calling onClickRequestLogin on the fragment.
    viewLlDown.setOnClickListener(null);
    viewLlDown = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLlWithdrawSetting.setOnClickListener(null);
    viewLlWithdrawSetting = null;
    viewLlServiceCenter.setOnClickListener(null);
    viewLlServiceCenter = null;
    viewLlWithdraw.setOnClickListener(null);
    viewLlWithdraw = null;
    viewLlMineSign.setOnClickListener(null);
    viewLlMineSign = null;
    viewLlTingfu.setOnClickListener(null);
    viewLlTingfu = null;

    // Cleared last, so that a second unbind reaches the throw above.
    this.target = null;
  }
}
