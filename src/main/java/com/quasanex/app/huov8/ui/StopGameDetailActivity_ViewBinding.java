/*
 * Attaches a StopGameDetailActivity to its layout. The constructor fills the activity's eight view
 * fields by id and gives four views debounced click listeners that all call clickAction, which
 * chooses the action by view id. Those four views are kept here so unbind can detach them. unbind
 * clears both the fields and the listeners and may run only once; a second call throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;

public class StopGameDetailActivity_ViewBinding<T extends StopGameDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four click views have no activity field and are held here only so unbind can reach them.
   */
  private View titleLeftView;

  private View shareView;

  private View downManagerView;

  private View confirmView;

  @UiThread
  public StopGameDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws at bind time with the quoted field or
    // method name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'tvDiscount'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    // Each click view gets its own listener, but all of them share one handler, so a clickable
    // view added here also needs a matching case in clickAction or its clicks do nothing.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'clickAction'");
    titleLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one quick double tap runs clickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickAction'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_downManager, "method 'clickAction'");
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickAction'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivHeadBg = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.llDiscount = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // Clearing target last marks the binding as spent, so the guard above rejects any repeat call.
    this.target = null;
  }
}
