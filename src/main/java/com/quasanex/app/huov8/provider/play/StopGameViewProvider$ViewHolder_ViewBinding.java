/*
 * Sets and clears the background, icon and name views of a StopGameViewProvider.ViewHolder. The
 * constructor finds each id under the source view and stores it as the required type. unbind nulls
 * the three fields and then target, and a second call throws IllegalStateException.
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

public class StopGameViewProvider$ViewHolder_ViewBinding<T extends StopGameViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StopGameViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.ivGameIcon = null;
    target.tvGameName = null;

    this.target = null;
  }
}
