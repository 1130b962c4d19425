/*
 * Binds the fragment's top bar, its two frame containers and its two tab buttons from the source
 * view into the fragment's fields. Four of these views also get debounced click listeners that all
 * call the fragment's onViewClicked. The binding keeps its own references to those four views so
 * that unbind can remove their listeners later. unbind clears every bound field, then the
 * listeners, then the target. Calling it a second time throws.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MultiDealFragment_ViewBinding<T extends MultiDealFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener. The same holds for the three View
   * fields below.
   */
  private View jiaoyixuzhiView;

  private View searchView;

  private View netGameTabView;

  private View h5DealTabView;

  @UiThread
  public MultiDealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source layout, and the description string
    // goes into that error message. The view is then cast and stored both on the target and here.
    view = Utils.findRequiredView(source, R.id.iv_jiaoyixuzhi, "field 'ivJiaoyixuzhi' and method 'onViewClicked'");
    target.ivJiaoyixuzhi = Utils.castView(view, R.id.iv_jiaoyixuzhi, "field 'ivJiaoyixuzhi'", ImageView.class);
    jiaoyixuzhiView = view;
    // A DebouncingOnClickListener drops taps that follow another tap too quickly, so a burst of
    // taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so they are found and cast in one call and no
    // reference to them is kept here.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.frameDealFragment = Utils.findRequiredViewAsType(source, R.id.frame_deal_fragment, "field 'frameDealFragment'", FrameLayout.class);
    target.frameH5DealFragment = Utils.findRequiredViewAsType(source, R.id.frame_h5_deal_fragment, "field 'frameH5DealFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_net_game_tab, "field 'btnNetGameTab' and method 'onViewClicked'");
    target.btnNetGameTab = Utils.castView(view, R.id.btn_net_game_tab, "field 'btnNetGameTab'", Button.class);
    netGameTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_h5_deal_tab, "field 'btnH5DealTab' and method 'onViewClicked'");
    target.btnH5DealTab = Utils.castView(view, R.id.btn_h5_deal_tab, "field 'btnH5DealTab'", Button.class);
    h5DealTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivJiaoyixuzhi = null;
    target.ivSearch = null;
    target.llTop = null;
    target.frameDealFragment = null;
    target.frameH5DealFragment = null;
    target.btnNetGameTab = null;
    target.btnH5DealTab = null;

    // Each listener is an anonymous class that holds the target, so removing it stops the views
    // from keeping the fragment alive after unbinding.
    jiaoyixuzhiView.setOnClickListener(null);
    jiaoyixuzhiView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    netGameTabView.setOnClickListener(null);
    netGameTabView = null;
    h5DealTabView.setOnClickListener(null);
    h5DealTabView = null;

    this.target = null;
  }
}
