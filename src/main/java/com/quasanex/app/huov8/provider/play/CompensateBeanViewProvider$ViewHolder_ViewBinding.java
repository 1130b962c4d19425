/*
 * Connects a CompensateBeanViewProvider.ViewHolder to the six views of its row layout, and later
 * disconnects them. The constructor looks up each id inside the source view and assigns the typed
 * result to the matching holder field; Utils.findRequiredViewAsType throws if a required view is
 * missing. unbind nulls those same fields and then the stored target, so one binding can be
 * released only once.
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

public class CompensateBeanViewProvider$ViewHolder_ViewBinding<T extends CompensateBeanViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompensateBeanViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvConsume = null;
    target.tvContact = null;
    target.tvDesc = null;

    this.target = null;
  }
}
