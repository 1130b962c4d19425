/*
 * Shows a tabbed screen by binding MainTjFragmentQidian's five tab labels, their underline views,
 * two Space views and an SViewPager from an inflated layout onto the fragment's fields with Butter
 * Knife. The constructor looks up each view by id under source and writes it into the target's
 * field. For the five tabs it also keeps the view in a private field and attaches a debounced
 * click listener that calls target.clickAction. unbind() undoes this in one pass: it nulls the
 * fields, detaches the five listeners and drops the target, so it can run only once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.viewpager.SViewPager;

/**
 * The type parameter lets this binding fill MainTjFragmentQidian or any subclass of it; target
 * stays referenced until unbind() clears it.
 */
public class MainTjFragmentQidian_ViewBinding<T extends MainTjFragmentQidian> implements Unbinder {
  protected T target;

  /**
   * Views that received a click listener are kept here so unbind() can detach exactly those
   * listeners; there is one field per clickable tab.
   */
  private View viewTvTab0;

  private View viewTvTab1;

  private View viewTvTab2;

  private View viewTvTab4;

  private View viewTvTab3;

  @UiThread
  public MainTjFragmentQidian_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here, rather than findRequiredViewAsType,
    // because the untyped View is also needed for the listener and for viewTvTab0.
    view = Utils.findRequiredView(source, R.id.tv_tab_0, "field 'tvTab0' and method 'clickAction'");
    target.tvTab0 = Utils.castView(view, R.id.tv_tab_0, "field 'tvTab0'", TextView.class);
    viewTvTab0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five tabs call the same
    // clickAction, so that method has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'clickAction'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    viewTvTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'clickAction'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    viewTvTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_4, "field 'tvTab4' and method 'clickAction'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
    viewTvTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    // The underline views and the pager are only assigned as fields, with no listener, so unbind()
    // just nulls them.
    target.tvTabLine0 = Utils.findRequiredViewAsType(source, R.id.tv_tab_line0, "field 'tvTabLine0'", TextView.class);
    target.tvTabLine1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_line1, "field 'tvTabLine1'", TextView.class);
    target.tvTabLine2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_line2, "field 'tvTabLine2'", TextView.class);
    target.tvTabLine4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_line4, "field 'tvTabLine4'", TextView.class);
    target.svp = Utils.findRequiredViewAsType(source, R.id.svp, "field 'svp'", SViewPager.class);
    // Tab 3 is bound after the pager; the order does not matter because each lookup searches
    // source on its own.
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tvTab3' and method 'clickAction'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
    viewTvTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    target.spaceTv3 = Utils.findRequiredViewAsType(source, R.id.space_tv_3, "field 'spaceTv3'", Space.class);
    target.tvTabLine3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_line3, "field 'tvTabLine3'", TextView.class);
    target.spaceLine3 = Utils.findRequiredViewAsType(source, R.id.space_line_3, "field 'spaceLine3'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab0 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab4 = null;
    target.tvTabLine0 = null;
    target.tvTabLine1 = null;
    target.tvTabLine2 = null;
    target.tvTabLine4 = null;
    target.svp = null;
    target.tvTab3 = null;
    target.spaceTv3 = null;
    target.tvTabLine3 = null;
    target.spaceLine3 = null;

    // Each listener captures target, so it is removed to keep the fragment from staying reachable
    // through the view.
    viewTvTab0.setOnClickListener(null);
    viewTvTab0 = null;
    viewTvTab1.setOnClickListener(null);
    viewTvTab1 = null;
    viewTvTab2.setOnClickListener(null);
    viewTvTab2 = null;
    viewTvTab4.setOnClickListener(null);
    viewTvTab4 = null;
    viewTvTab3.setOnClickListener(null);
    viewTvTab3 = null;

    // Clearing target last is what makes a repeated unbind() throw at the check above.
    this.target = null;
  }
}
