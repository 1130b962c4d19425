/*
 * Connects VipActivity to its inflated layout. The constructor looks up each required view by id,
 * stores the balance text, price grid and WebView in the activity's fields, and attaches click
 * listeners that forward to the activity's onClick. Each clickable view is also kept in a private
 * field, so unbind can detach its listener and clear every reference; after that the binding
 * cannot be used again.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  private View viewTvVipBalance;

  private View viewRvCharge;

  private View viewIvBack;

  private View viewBtnSpendRecord;

  private View viewBtnBuyRecord;

  @UiThread
  public VipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, and the message string
    // names the field and method so the failure points at the binding that needs it.
    view = Utils.findRequiredView(source, R.id.tv_vip_balance, "field 'tvVipBalance' and method 'onClick'");
    target.tvVipBalance = Utils.castView(view, R.id.tv_vip_balance, "field 'tvVipBalance'", TextView.class);
    viewTvVipBalance = view;
    // The debouncing listener turns a quick double tap into a single onClick call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_charge, "field 'rvCharge' and method 'onClick'");
    target.rvCharge = Utils.castView(view, R.id.rv_charge, "field 'rvCharge'", RecyclerView.class);
    viewRvCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WebView is bound without a listener, so it has no view field here and is only nulled in
    // unbind.
    target.wvExplain = Utils.findRequiredViewAsType(source, R.id.wv_explain, "field 'wvExplain'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spend_record, "method 'onClick'");
    viewBtnSpendRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_record, "method 'onClick'");
    viewBtnBuyRecord = view;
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
    // A second unbind finds target null and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVipBalance = null;
    target.rvCharge = null;
    target.wvExplain = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewTvVipBalance.setOnClickListener(null);
    viewTvVipBalance = null;
    viewRvCharge.setOnClickListener(null);
    viewRvCharge = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSpendRecord.setOnClickListener(null);
    viewBtnSpendRecord = null;
    viewBtnBuyRecord.setOnClickListener(null);
    viewBtnBuyRecord = null;

    this.target = null;
  }
}
