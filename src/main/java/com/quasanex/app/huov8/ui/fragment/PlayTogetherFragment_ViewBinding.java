/*
 * Connects a PlayTogetherFragment to its inflated layout. The constructor looks up ten required
 * child views by id and stores them in the fragment's fields. It also sends clicks on the invite
 * button, the invite text and the game pop-up row through debounced listeners to the fragment's
 * actionClick. unbind reverses all of this by clearing the fields and the listeners, and it may
 * run only once per binding.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.wheellucky.WheelSurfView;
import com.quasanex.app.huov8.view.widget.MarqueeView;

public class PlayTogetherFragment_ViewBinding<T extends PlayTogetherFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null at the end of unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * The three click-source views are kept here so unbind can detach their listeners, because the
   * fragment has no fields for them.
   */
  private View btnInviteView;

  private View tvInviteView;

  private View llPopGameView;

  /**
   * Each lookup throws an exception naming the field or method if the id is missing or the view
   * has another type, so the layout must contain every id below.
   */
  @UiThread
  public PlayTogetherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'wheelSurfView'", WheelSurfView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
    target.tvRule01 = Utils.findRequiredViewAsType(source, R.id.tv_rule01, "field 'tvRule01'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tvChoiceGame = Utils.findRequiredViewAsType(source, R.id.tv_choice_game, "field 'tvChoiceGame'", TextView.class);
    target.ivXiala = Utils.findRequiredViewAsType(source, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // All three views share one handler. actionClick receives the clicked view, so it must branch
    // on that view to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'actionClick'");
    btnInviteView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been posted
    // through, so a fast double tap runs actionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'actionClick'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_game, "method 'actionClick'");
    llPopGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.rvGame = null;
    target.wheelSurfView = null;
    target.marqueeView = null;
    target.tvRule01 = null;
    target.rvRecord = null;
    target.tvChoiceGame = null;
    target.ivXiala = null;
    target.ivEmpty = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment even if they outlive this binding.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    llPopGameView.setOnClickListener(null);
    llPopGameView = null;

    this.target = null;
  }
}
