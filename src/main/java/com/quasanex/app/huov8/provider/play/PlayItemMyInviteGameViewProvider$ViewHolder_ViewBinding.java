/*
 * Connects a PlayItemMyInviteGameViewProvider.ViewHolder to its icon and name views, and clears
 * them again. Missing views make Utils.findRequiredViewAsType throw; unbind nulls both fields and
 * then the target.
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

public class PlayItemMyInviteGameViewProvider$ViewHolder_ViewBinding<T extends PlayItemMyInviteGameViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayItemMyInviteGameViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once cleared, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvName = null;

    this.target = null;
  }
}
