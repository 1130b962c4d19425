/*
 * Connects a ShareInviteMyGameDialogUtil to an inflated invite layout. The constructor looks up
 * the four platform rows and the cancel view, stores the rows in the target's fields, and gives
 * all five views a DebouncingOnClickListener that forwards to target.onClick. It keeps its own
 * references to those views so that unbind can later remove the listeners and clear the target's
 * fields.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShareInviteMyGameDialogUtil_ViewBinding<T extends ShareInviteMyGameDialogUtil> implements Unbinder {
  /**
   * Cleared to null by unbind, which is also how unbind detects that it is being called a second
   * time.
   */
  protected T target;

  private View llWxView;

  private View llWxCircleView;

  private View llWeiboView;

  private View llQqView;

  private View tvCancelView;

  @UiThread
  public ShareInviteMyGameDialogUtil_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a layout
    // missing any of these five ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    // The debouncing listener passes the clicked view on, and target.onClick tells the rows apart
    // by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_circle, "field 'llWxCircle' and method 'onClick'");
    target.llWxCircle = Utils.castView(view, R.id.ll_wx_circle, "field 'llWxCircle'", LinearLayout.class);
    llWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onClick'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    llWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_cancel gets a click listener but no field, because the target declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWx = null;
    target.llWxCircle = null;
    target.llWeibo = null;
    target.llQq = null;

    // Each listener is removed before its view reference is dropped, so those views no longer call
    // into the target.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llWxCircleView.setOnClickListener(null);
    llWxCircleView = null;
    llWeiboView.setOnClickListener(null);
    llWeiboView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
