/*
 * Binds MainTjFragment's list, swipe-refresh layout and three clickable views from the inflated
 * layout using Butter Knife, and routes four click sources to target.onClick. Views that take
 * clicks are also kept in private fields so unbind() can detach their listeners. The constructor
 * fills the fields, and unbind() nulls them, removes the listeners and clears target, so it can
 * run once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTjFragment_ViewBinding<T extends MainTjFragment> implements Unbinder {
  protected T target;

  private View viewBtnToTop;

  private View viewIvSearch;

  private View viewBtnRecycle;

  private View viewBtnToSign;

  @UiThread
  public MainTjFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recyMainTj'", RecyclerView.class);
    target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srfMainTj'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_top, "field 'btnToTop' and method 'onClick'");
    target.btnToTop = Utils.castView(view, R.id.btn_to_top, "field 'btnToTop'", Button.class);
    viewBtnToTop = view;
    // All four listeners call the same onClick with the clicked view, so the fragment has to
    // branch on v.getId(). Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recycle, "field 'btnRecycler' and method 'onClick'");
    // btn_recycle is cast to ImageView, not Button, so the layout must declare an ImageView or a
    // subclass of it for this id, or castView throws.
    target.btnRecycler = Utils.castView(view, R.id.btn_recycle, "field 'btnRecycler'", ImageView.class);
    viewBtnRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_to_sign has only a click binding and no field on the target, so unbind() clears its
    // listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.btn_to_sign, "method 'onClick'");
    viewBtnToSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyMainTj = null;
    target.srfMainTj = null;
    target.btnToTop = null;
    target.ivSearch = null;
    target.btnRecycler = null;

    // Removing the listeners releases their captured reference to target.
    viewBtnToTop.setOnClickListener(null);
    viewBtnToTop = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnRecycle.setOnClickListener(null);
    viewBtnRecycle = null;
    viewBtnToSign.setOnClickListener(null);
    viewBtnToSign = null;

    this.target = null;
  }
}
