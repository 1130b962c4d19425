/*
 * Wires DiscountListGameItem's views to their layout ids and undoes that wiring. The constructor
 * looks up each id in the inflated source view, casts it to the field's type and assigns it
 * straight into the target's package-visible fields. The row container also gets a click listener
 * that forwards to target.onClick. unbind nulls every field, removes that listener and drops the
 * target, so it can succeed only once.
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
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class DiscountListGameItem_ViewBinding<T extends DiscountListGameItem> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the row container.
   */
  private View viewGameListItem;

  @UiThread
  public DiscountListGameItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or has another type,
    // so the layout must contain all of these views.
    target.ivListIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'ivListIcon'", RoundedImageView.class);
    target.tvListGameName = Utils.findRequiredViewAsType(source, R.id.tv_list_game_name, "field 'tvListGameName'", TextView.class);
    target.tvListDiscount = Utils.findRequiredViewAsType(source, R.id.tv_list_discount, "field 'tvListDiscount'", TextView.class);
    target.llListGameName = Utils.findRequiredViewAsType(source, R.id.ll_list_game_name, "field 'llListGameName'", LinearLayout.class);
    target.tvListType = Utils.findRequiredViewAsType(source, R.id.tv_list_type, "field 'tvListType'", TextView.class);
    target.tvListOneword = Utils.findRequiredViewAsType(source, R.id.tv_list_oneword, "field 'tvListOneword'", TextView.class);
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tvGoto'", TextView.class);
    target.tvGiftTag = Utils.findRequiredViewAsType(source, R.id.tv_gift_tag, "field 'tvGiftTag'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.lineList = Utils.findRequiredView(source, R.id.line_list, "field 'lineList'");
    // The row container is looked up once and serves both as the field and as the click source,
    // which is why the message names both.
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
    viewGameListItem = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // previous one, so a fast double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.tvTagMark = Utils.findRequiredViewAsType(source, R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
    target.tvCustomize = Utils.findRequiredViewAsType(source, R.id.tv_customize, "field 'tvCustomize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivListIcon = null;
    target.tvListGameName = null;
    target.tvListDiscount = null;
    target.llListGameName = null;
    target.tvListType = null;
    target.tvListOneword = null;
    target.tvGoto = null;
    target.tvGiftTag = null;
    target.llList = null;
    target.lineList = null;
    target.gameListItem = null;
    target.tvSize = null;
    target.llInfo = null;
    target.gameTagView = null;
    target.tvTagMark = null;
    target.tvCustomize = null;

    // Clearing the listener drops the anonymous listener's hold on the target.
    viewGameListItem.setOnClickListener(null);
    viewGameListItem = null;

    this.target = null;
  }
}
