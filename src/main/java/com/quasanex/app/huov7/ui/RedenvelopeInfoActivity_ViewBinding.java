/*
 * Binds RedenvelopeInfoActivity's views and later undoes the binding. The constructor looks up the
 * back icon and the six text views under source and stores them in the target's fields. Only the
 * back icon gets a DebouncingOnClickListener, which forwards to target.onClick and so finishes the
 * activity. unbind nulls those fields, clears that one listener and drops target; calling it a
 * second time throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RedenvelopeInfoActivity_ViewBinding<T extends RedenvelopeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivTitleLeft so that unbind can still clear the listener after the
   * target's fields are nulled.
   */
  private View viewIvTitleLeft;

  @UiThread
  public RedenvelopeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Each of these views must exist in the layout; findRequiredViewAsType fails when an id is
    // missing or the view is of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvRemain = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
