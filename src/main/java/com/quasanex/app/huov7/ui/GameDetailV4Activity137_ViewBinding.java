/*
 * Looks up the game detail screen's views in a root view, stores them in the target activity's
 * fields, and sends taps on nine of them to the activity's onClick. The constructor does all
 * lookups and wiring in one pass. The unbind method reverses it: it nulls every view field on the
 * target, detaches the nine click listeners, and drops the target reference. The binding object is
 * the only holder of the clickable views outside the activity, so those views can be released only
 * after unbind. The target's fields hold valid views only between construction and unbind.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

/**
 * The type parameter lets a subclass of GameDetailV4Activity137 reuse this binding, since only
 * fields and onClick on the base type are touched.
 */
public class GameDetailV4Activity137_ViewBinding<T extends GameDetailV4Activity137> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and later uses it to detect a
   * second unbind call.
   */
  protected T target;

  /**
   * This and the eight View fields below keep the raw clickable views so unbind can remove their
   * listeners without looking them up again.
   */
  private View rebateApplyView;

  private View rebateApplyIconView;

  private View moreServerView;

  private View moreServerIconView;

  private View titleLeftView;

  private View shareIconView;

  private View shareTextView;

  private View downManagerView;

  private View freeTicketView;

  @UiThread
  public GameDetailV4Activity137_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the raw View can be stored in a listener field and also
    // cast for the target.
    View view;
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.expendBenefit = Utils.findRequiredViewAsType(source, R.id.expend_benefit, "field 'expendBenefit'", TextViewExpandableAnimation.class);
    target.llGameBenefit = Utils.findRequiredViewAsType(source, R.id.ll_game_benefit, "field 'llGameBenefit'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView returns the plain View kept for unbind, and
    // castView checks that it is a TextView before assigning it to the target.
    view = Utils.findRequiredView(source, R.id.tv_rebate_apply, "field 'tvRebateApply' and method 'onClick'");
    target.tvRebateApply = Utils.castView(view, R.id.tv_rebate_apply, "field 'tvRebateApply'", TextView.class);
    rebateApplyView = view;
    // DebouncingOnClickListener drops a tap that arrives before it has re-enabled itself after the
    // previous one, so a fast double tap reaches onClick once. The anonymous class captures
    // target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes to this same onClick, so the activity must tell them apart
        // by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rebate_apply, "field 'ivRebateApply' and method 'onClick'");
    target.ivRebateApply = Utils.castView(view, R.id.iv_rebate_apply, "field 'ivRebateApply'", ImageView.class);
    rebateApplyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.expendRebate = Utils.findRequiredViewAsType(source, R.id.expend_rebate, "field 'expendRebate'", TextViewExpandableAnimation.class);
    target.llRebateIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_rebate_introduce, "field 'llRebateIntroduce'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view class under this id is accepted.
    target.lineRebateIntroduce = Utils.findRequiredView(source, R.id.line_rebate_introduce, "field 'lineRebateIntroduce'");
    target.expendVip = Utils.findRequiredViewAsType(source, R.id.expend_vip, "field 'expendVip'", TextViewExpandableAnimation.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_server, "field 'tvMoreServer' and method 'onClick'");
    target.tvMoreServer = Utils.castView(view, R.id.tv_more_server, "field 'tvMoreServer'", TextView.class);
    moreServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text and icon for "more servers" each get a listener, and both reach onClick; the same
    // pairing is used for rebate apply and for share.
    view = Utils.findRequiredView(source, R.id.iv_more_server, "field 'ivMoreServer' and method 'onClick'");
    target.ivMoreServer = Utils.castView(view, R.id.iv_more_server, "field 'ivMoreServer'", ImageView.class);
    moreServerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llServerLine = Utils.findRequiredViewAsType(source, R.id.ll_server_line, "field 'llServerLine'", LinearLayout.class);
    target.llServerInfo = Utils.findRequiredViewAsType(source, R.id.ll_server_info, "field 'llServerInfo'", LinearLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
    target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Lookup order among the non-clickable fields is independent; each assignment reads only
    // source and the resource id.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.lineServerInfo = Utils.findRequiredView(source, R.id.line_server_info, "field 'lineServerInfo'");
    target.rlHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_head_bg, "field 'rlHeadBg'", RelativeLayout.class);
    target.lineGameBenefit = Utils.findRequiredView(source, R.id.line_game_benefit, "field 'lineGameBenefit'");
    target.lineVip = Utils.findRequiredView(source, R.id.line_vip, "field 'lineVip'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'tvFirstDiscount'", TextView.class);
    target.tvStopGame = Utils.findRequiredViewAsType(source, R.id.tv_stop_game, "field 'tvStopGame'", TextView.class);
    // The last clickable view; freeTicketView is the ninth listener field that unbind must clear.
    view = Utils.findRequiredView(source, R.id.iv_free_ticket, "field 'ivFreeTicket' and method 'onClick'");
    target.ivFreeTicket = Utils.castView(view, R.id.iv_free_ticket, "field 'ivFreeTicket'", ImageView.class);
    freeTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lineWelfareActivity = Utils.findRequiredView(source, R.id.line_welfare_activity, "field 'lineWelfareActivity'");
    target.expendWelfareActivity = Utils.findRequiredViewAsType(source, R.id.expend_welfare_activity, "field 'expendWelfareActivity'", TextViewExpandableAnimation.class);
    // After this line every target field listed in unbind is non-null, unless a lookup above
    // threw.
    target.llWelfareActivity = Utils.findRequiredViewAsType(source, R.id.ll_welfare_activity, "field 'llWelfareActivity'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method, or the listeners
   * and field references stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field clearing below act on one reference even
    // as this.target is cleared at the end.
    T target = this.target;
    // A second call lands here because the first call set this.target to null; the error signals a
    // lifecycle that unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view hierarchy be freed while the activity object is still
    // alive; code that touches these fields after unbind sees null.
    target.ivHeadBg = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.llSizeType = null;
    target.expendBenefit = null;
    target.llGameBenefit = null;
    target.tvRebateApply = null;
    target.ivRebateApply = null;
    target.expendRebate = null;
    target.llRebateIntroduce = null;
    target.lineRebateIntroduce = null;
    target.expendVip = null;
    target.llVip = null;
    target.tvMoreServer = null;
    target.ivMoreServer = null;
    target.llServerLine = null;
    target.llServerInfo = null;
    target.llHeadView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivShare = null;
    target.tvShare = null;
    target.ivDownManager = null;
    target.tablayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.gameDetailDownView = null;
    target.loadview = null;
    target.lineServerInfo = null;
    target.rlHeadBg = null;
    target.lineGameBenefit = null;
    target.lineVip = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvFirstDiscount = null;
    target.tvStopGame = null;
    target.ivFreeTicket = null;
    target.lineWelfareActivity = null;
    target.expendWelfareActivity = null;
    target.llWelfareActivity = null;

    // Removing each listener breaks the path from the view back to the target through the captured
    // anonymous class, so a view that outlives the binding does not keep the activity reachable.
    // If a constructor lookup threw, these fields may still be null here.
    rebateApplyView.setOnClickListener(null);
    rebateApplyView = null;
    rebateApplyIconView.setOnClickListener(null);
    rebateApplyIconView = null;
    moreServerView.setOnClickListener(null);
    moreServerView = null;
    moreServerIconView.setOnClickListener(null);
    moreServerIconView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    freeTicketView.setOnClickListener(null);
    freeTicketView = null;

    // Cleared last, after every field and listener is released, so the null check above only
    // reports a finished unbind.
    this.target = null;
  }
}
