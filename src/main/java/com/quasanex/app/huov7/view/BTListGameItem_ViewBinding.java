/*
 * Connects BTListGameItem's fields and click handlers to the views in its inflated layout, and
 * undoes this on unbind. The constructor looks up each id under source, casts the view to the
 * field's type and stores it in the target. The row and the status text also get click listeners
 * that forward to target.onClick. These two views are kept here so unbind can remove their
 * listeners.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class BTListGameItem_ViewBinding<T extends BTListGameItem> implements Unbinder {
  /**
   * The bound row. unbind clears it, so a second call to unbind throws.
   */
  protected T target;

  private View downStatusView;

  private View gameListItemView;

  @UiThread
  public BTListGameItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so the layout must contain all nine ids.
    target.ivListIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'ivListIcon'", RoundedImageView.class);
    target.tvListGameName = Utils.findRequiredViewAsType(source, R.id.tv_list_game_name, "field 'tvListGameName'", TextView.class);
    target.tvListDiscount = Utils.findRequiredViewAsType(source, R.id.tv_list_discount, "field 'tvListDiscount'", TextView.class);
    target.llListGameName = Utils.findRequiredViewAsType(source, R.id.ll_list_game_name, "field 'llListGameName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    downStatusView = view;
    // A debouncing listener drops a click that comes right after another, so a quick burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", FlowLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.lineList = Utils.findRequiredView(source, R.id.line_list, "field 'lineList'");
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
    gameListItemView = view;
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
    // Fields and listeners are set to null so the row's views can be released. The target is
    // cleared last, which marks this binding as used.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivListIcon = null;
    target.tvListGameName = null;
    target.tvListDiscount = null;
    target.llListGameName = null;
    target.tvDownStatus = null;
    target.gameTagView = null;
    target.llList = null;
    target.lineList = null;
    target.gameListItem = null;

    downStatusView.setOnClickListener(null);
    downStatusView = null;
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;

    this.target = null;
  }
}
