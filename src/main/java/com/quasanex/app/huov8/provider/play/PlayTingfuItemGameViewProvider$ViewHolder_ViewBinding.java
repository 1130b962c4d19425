/*
 * Sets and clears the icon, name, tag and discount views of a
 * PlayTingfuItemGameViewProvider.ViewHolder. The constructor finds each id under the source view
 * and type-checks it as an ImageView or TextView before storing it in the target. unbind nulls all
 * four fields and then the target itself, and a repeated unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.provider.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class PlayTingfuItemGameViewProvider$ViewHolder_ViewBinding<T extends PlayTingfuItemGameViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayTingfuItemGameViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTag = Utils.findRequiredViewAsType(source, R.id.tv_game_tag, "field 'tvGameTag'", TextView.class);
    target.tvZekou = Utils.findRequiredViewAsType(source, R.id.tv_zekou, "field 'tvZekou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a double unbind is reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameTag = null;
    target.tvZekou = null;

    this.target = null;
  }
}
