/*
 * Connects AccountManageActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id, casts it into the activity's field,
 * and routes clicks on the back arrow and the phone row to target.onClick; unbind reverses all of
 * it. The two clickable views are kept in fields of their own so that unbind can still detach
 * their listeners after the activity's fields are cleared.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
  protected T target;

  private View ivTitleLeftView;

  private View llBindPhoneView;

  @UiThread
  public AccountManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops a second tap that lands before the first one is handled, so
    // one quick double tap cannot open BindPhoneActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvUsername = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.llBindPhone = null;

    // Detaching the listeners drops their references to the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;

    this.target = null;
  }
}
