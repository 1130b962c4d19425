/*
 * Connects SmallAccountActivity to its layout: finds each annotated view by id, stores it in the
 * matching field, and routes clicks on the back icon and both tabs to target.onClick. unbind
 * reverses this: it clears the fields and listeners so the activity no longer holds the views. It
 * must run at most once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SmallAccountActivity_ViewBinding<T extends SmallAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here because unbind must remove their listeners after the
   * target's fields have been set to null.
   */
  private View viewIvTitleLeft;

  private View viewTvTabAccount;

  private View viewTvTabRecord;

  @UiThread
  public SmallAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout;
    // castView then checks the type before the view is assigned.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debouncing listener drops a second click that arrives too soon after the first, so a
    // double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_account, "field 'tvTabAccount' and method 'onClick'");
    target.tvTabAccount = Utils.castView(view, R.id.tv_tab_account, "field 'tvTabAccount'", TextView.class);
    viewTvTabAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_record, "field 'tvTabRecord' and method 'onClick'");
    target.tvTabRecord = Utils.castView(view, R.id.tv_tab_record, "field 'tvTabRecord'", TextView.class);
    viewTvTabRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swAccount = Utils.findRequiredViewAsType(source, R.id.sw_account, "field 'swAccount'", SwipeRefreshLayout.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.swRecord = Utils.findRequiredViewAsType(source, R.id.sw_record, "field 'swRecord'", SwipeRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of dereferencing the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTabAccount = null;
    target.tvTabRecord = null;
    target.swAccount = null;
    target.rvAccount = null;
    target.swRecord = null;
    target.rvRecord = null;

    // The listeners hold target, so they are removed before the references are dropped.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTabAccount.setOnClickListener(null);
    viewTvTabAccount = null;
    viewTvTabRecord.setOnClickListener(null);
    viewTvTabRecord = null;

    this.target = null;
  }
}
