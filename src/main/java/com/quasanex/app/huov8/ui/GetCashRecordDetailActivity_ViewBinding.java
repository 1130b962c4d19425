/*
 * Binds GetCashRecordDetailActivity's fields to the views in its layout and connects the left
 * title icon to the activity's no-argument onClick. The constructor resolves every id against
 * source and assigns the typed view to target. unbind clears the same fields, detaches the
 * listener and drops target, after which the binding cannot be used again.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GetCashRecordDetailActivity_ViewBinding<T extends GetCashRecordDetailActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public GetCashRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The icon is looked up once, then cast into ivTitleLeft and also kept in titleLeftView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // Repeat taps that arrive before the debouncer re-enables are dropped. The activity's onClick
    // takes no view, so none is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // Each required lookup fails with its quoted field description if the id is missing, so the
    // layout must contain every one of these ids.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target is null once an earlier unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding these views after unbinding. This list
    // mirrors the assignments made in the constructor.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.tvStatus2 = null;
    target.tvMoney2 = null;
    target.tvFee = null;
    target.tvApplyTime = null;
    target.tvSendTime = null;
    target.tvPayWay = null;
    target.tvOrderId = null;

    // The listener is removed before the reference is dropped, because titleLeftView is this
    // binding's only handle to that view.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    // Cleared last, so any later unbind call is caught by the check at the top.
    this.target = null;
  }
}
