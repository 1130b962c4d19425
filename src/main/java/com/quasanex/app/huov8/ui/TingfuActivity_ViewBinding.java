/*
 * Connects a TingfuActivity to its layout. It stores the pager and both tab labels in the
 * activity, sends both tab clicks to change, the back button to back and the rules button to qa.
 * The four clicked views are kept here so unbind can remove their listeners; unbind works once and
 * then throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TingfuActivity_ViewBinding<T extends TingfuActivity> implements Unbinder {
  protected T target;

  private View tabUnGetView;

  private View tabGetView;

  private View titleLeftView;

  private View titleQaView;

  @UiThread
  public TingfuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Each tab label is looked up once, cast into the activity field and given the listener, so
    // the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.tv_un_get, "field 'tvUnGet' and method 'change'");
    target.tvUnGet = Utils.castView(view, R.id.tv_un_get, "field 'tvUnGet'", TextView.class);
    tabUnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'change'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tabGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
    // The back and rules views serve only as click targets and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'back'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_qa, "method 'qa'");
    titleQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.tvUnGet = null;
    target.tvGet = null;

    // Listeners are removed before the references are nulled so the views stop holding listeners
    // that capture the activity.
    tabUnGetView.setOnClickListener(null);
    tabUnGetView = null;
    tabGetView.setOnClickListener(null);
    tabGetView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleQaView.setOnClickListener(null);
    titleQaView = null;

    this.target = null;
  }
}
