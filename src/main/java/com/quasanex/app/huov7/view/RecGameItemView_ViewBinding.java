/*
 * Connects the fields and row click of RecGameItemView to views found by id in a source view. Each
 * lookup is required, so a missing id or a wrong view type throws an exception during binding. The
 * row click goes through a debouncing listener to the target's onClick. unbind clears every field
 * and the listener, and a second call throws.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RecGameItemView_ViewBinding<T extends RecGameItemView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View gameListItemView;

  @UiThread
  public RecGameItemView_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.game_list_item, "method 'onClick'");
    gameListItemView = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // quick double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvName = null;
    target.tvGameType = null;
    target.tvGameSize = null;
    target.tvDown = null;

    // Removing the listener drops its reference to the target, and only then is the view reference
    // cleared.
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;

    this.target = null;
  }
}
