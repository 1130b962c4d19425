/*
 * Ties BaseWebViewActivity's title bar and web view fields to the layout. Clicks on the back arrow
 * and on the right-hand title view go to its onClick, which either steps back in the page history
 * or finishes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class BaseWebViewActivity_ViewBinding<T extends BaseWebViewActivity> implements Unbinder {
  protected T target;

  private View viewIvTitleLeft;

  private View viewTvTitleRight;

  @UiThread
  public BaseWebViewActivity_ViewBinding(final T target, View source) {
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The right-hand title view has no field in the activity. It is looked up only to receive
    // clicks, and viewTvTitleRight keeps it so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    viewTvTitleRight = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    // Unbinding only drops the reference; destroying the web view itself is left to the activity's
    // onDestroy.
    target.webView = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;

    this.target = null;
  }
}
