/*
 * Connects the views of an already inflated layout to fields of a GameDetailSpreadActivity and
 * sends clicks on ten of those views to its single onClick method, then undoes all of this in
 * unbind. The constructor looks up each id under source, checks it against the expected class and
 * writes it to the activity. It also keeps each clickable view in a private field so that unbind
 * can detach its listener later. The required order is one construction after the layout exists
 * and one unbind when the views are no longer wanted. The target field is the shared state, and
 * unbind uses it to tell whether bindings are still live.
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
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.SpreadGameDetailDownView;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

/**
 * The type parameter lets the same binder fill fields declared on a subclass of
 * GameDetailSpreadActivity, because target is typed as T and every assignment goes through it.
 */
public class GameDetailSpreadActivity_ViewBinding<T extends GameDetailSpreadActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A null value here is the only marker
   * that bindings have been cleared.
   */
  protected T target;

  /**
   * Each of these ten view fields exists only so that unbind can remove the click listener set in
   * the constructor. The activity's own fields are nulled first, so these are the remaining
   * handles to the clickable views.
   */
  private View tvRebateApplyView;

  private View ivRebateApplyView;

  private View tvMoreServerView;

  private View ivMoreServerView;

  private View ivTitleLeftView;

  private View ivShareView;

  private View tvShareView;

  private View ivDownManagerView;

  private View ivFreeTicketView;

  /**
   * tv_spread has no matching activity field, so this field is the binder's only reference to that
   * view.
   */
  private View tvSpreadView;

  /**
   * Must run on the main thread after the content view is set. Any id that is missing, or that
   * resolves to a view of the wrong class, makes the ButterKnife Utils lookup fail with an
   * exception whose message includes the quoted description. Binding therefore stops at the first
   * bad id and leaves any earlier fields already assigned.
   */
  @UiThread
  public GameDetailSpreadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view. It carries the found view from the
    // lookup into the cast, the saved field and the listener.
    View view;
    // Non-clickable fields use the single-step lookup-and-cast, because nothing else needs the raw
    // View.
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.expendBenefit = Utils.findRequiredViewAsType(source, R.id.expend_benefit, "field 'expendBenefit'", TextViewExpandableAnimation.class);
    target.llGameBenefit = Utils.findRequiredViewAsType(source, R.id.ll_game_benefit, "field 'llGameBenefit'", LinearLayout.class);
    // Clickable views take two steps, findRequiredView and then castView, because the same untyped
    // View is also stored locally and given a listener. The description names both the field and
    // the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_rebate_apply, "field 'tvRebateApply' and method 'onClick'");
    target.tvRebateApply = Utils.castView(view, R.id.tv_rebate_apply, "field 'tvRebateApply'", TextView.class);
    tvRebateApplyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs a
    // re-enable it posts after the first one. A rapid double tap, even across two of these views,
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every handler calls the same target.onClick and passes the clicked view. The activity
        // must therefore branch on the view's id, and a new clickable id needs a case there as
        // well as a binding here.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rebate_apply, "field 'ivRebateApply' and method 'onClick'");
    target.ivRebateApply = Utils.castView(view, R.id.iv_rebate_apply, "field 'ivRebateApply'", ImageView.class);
    ivRebateApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.expendRebate = Utils.findRequiredViewAsType(source, R.id.expend_rebate, "field 'expendRebate'", TextViewExpandableAnimation.class);
    target.llRebateIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_rebate_introduce, "field 'llRebateIntroduce'", LinearLayout.class);
    // Divider lines are bound with findRequiredView and no class argument, because their fields
    // are plain View and any view type is accepted.
    target.lineRebateIntroduce = Utils.findRequiredView(source, R.id.line_rebate_introduce, "field 'lineRebateIntroduce'");
    target.expendVip = Utils.findRequiredViewAsType(source, R.id.expend_vip, "field 'expendVip'", TextViewExpandableAnimation.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_server, "field 'tvMoreServer' and method 'onClick'");
    target.tvMoreServer = Utils.castView(view, R.id.tv_more_server, "field 'tvMoreServer'", TextView.class);
    tvMoreServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_server, "field 'ivMoreServer' and method 'onClick'");
    target.ivMoreServer = Utils.castView(view, R.id.iv_more_server, "field 'ivMoreServer'", ImageView.class);
    ivMoreServerView = view;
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
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
    target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    ivDownManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tablayout, appBarLayout and viewpager are only located here. Pairing the tabs with the pager
    // is left to the activity after binding.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", SpreadGameDetailDownView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.lineServerInfo = Utils.findRequiredView(source, R.id.line_server_info, "field 'lineServerInfo'");
    target.rlHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_head_bg, "field 'rlHeadBg'", RelativeLayout.class);
    target.lineGameBenefit = Utils.findRequiredView(source, R.id.line_game_benefit, "field 'lineGameBenefit'");
    target.lineVip = Utils.findRequiredView(source, R.id.line_vip, "field 'lineVip'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'tvFirstDiscount'", TextView.class);
    target.tvStopGame = Utils.findRequiredViewAsType(source, R.id.tv_stop_game, "field 'tvStopGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_free_ticket, "field 'ivFreeTicket' and method 'onClick'");
    target.ivFreeTicket = Utils.castView(view, R.id.iv_free_ticket, "field 'ivFreeTicket'", ImageView.class);
    ivFreeTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llGameDetailDownView = Utils.findRequiredViewAsType(source, R.id.ll_gameDetailDownView, "field 'llGameDetailDownView'", LinearLayout.class);
    target.tvSpreadTitle = Utils.findRequiredViewAsType(source, R.id.tv_spread_title, "field 'tvSpreadTitle'", TextView.class);
    target.tvSpreadContent = Utils.findRequiredViewAsType(source, R.id.tv_spread_content, "field 'tvSpreadContent'", TextView.class);
    target.lineWelfareActivity = Utils.findRequiredView(source, R.id.line_welfare_activity, "field 'lineWelfareActivity'");
    target.expendWelfareActivity = Utils.findRequiredViewAsType(source, R.id.expend_welfare_activity, "field 'expendWelfareActivity'", TextViewExpandableAnimation.class);
    target.llWelfareActivity = Utils.findRequiredViewAsType(source, R.id.ll_welfare_activity, "field 'llWelfareActivity'", LinearLayout.class);
    // tv_spread is bound for clicks only. Its description mentions just the method, and nothing is
    // written to the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_spread, "method 'onClick'");
    tvSpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so that the null check and all the nulling work on one
    // reference, even though this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, activity code that still reads any of these fields gets null, for
    // example from a callback that arrives after unbinding. Such code has to check for null or
    // stop before unbind.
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
    target.llGameDetailDownView = null;
    target.tvSpreadTitle = null;
    target.tvSpreadContent = null;
    target.lineWelfareActivity = null;
    target.expendWelfareActivity = null;
    target.llWelfareActivity = null;

    // Each saved clickable view has its listener removed before the reference is dropped. The
    // anonymous listeners capture target, so a view that outlives this step would otherwise keep
    // the activity reachable and could still call onClick.
    tvRebateApplyView.setOnClickListener(null);
    tvRebateApplyView = null;
    ivRebateApplyView.setOnClickListener(null);
    ivRebateApplyView = null;
    tvMoreServerView.setOnClickListener(null);
    tvMoreServerView = null;
    ivMoreServerView.setOnClickListener(null);
    ivMoreServerView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivDownManagerView.setOnClickListener(null);
    ivDownManagerView = null;
    ivFreeTicketView.setOnClickListener(null);
    ivFreeTicketView = null;
    // tv_spread is reached only through tvSpreadView, since no activity field was set for it.
    tvSpreadView.setOnClickListener(null);
    tvSpreadView = null;

    // Clearing target comes last, so the guard above sees a non-null value until every other
    // reference has been released.
    this.target = null;
  }
}
