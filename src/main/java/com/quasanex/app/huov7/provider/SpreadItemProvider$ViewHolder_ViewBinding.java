/*
 * Looks up the six views of a promotable-game row and stores them in the holder, checking each
 * view's type, then nulls them on unbind. Bind code depends on this constructor having run first.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SpreadItemProvider$ViewHolder_ViewBinding<T extends SpreadItemProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpreadItemProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    // The cast target is RoundedImageView, so the layout must declare that exact view type under
    // iv_game_img, or the lookup throws.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTagMark = Utils.findRequiredViewAsType(source, R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
    // gameListItem must be a LinearLayout in the layout; a different container type fails here
    // instead of at first use.
    target.gameListItem = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind is one-shot: after target is cleared below, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpread = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvTagMark = null;
    target.gameListItem = null;
    target.tvDesc = null;

    this.target = null;
  }
}
