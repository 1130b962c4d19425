/*
 * Connects a PlayInviteDetailItemViewProvider.ViewHolder to its name, time and account text views,
 * and clears them again. Lookups throw through Utils.findRequiredViewAsType when a view is absent;
 * unbind nulls the fields and then the target.
 */
package com.quasanex.app.huov8.provider.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class PlayInviteDetailItemViewProvider$ViewHolder_ViewBinding<T extends PlayInviteDetailItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayInviteDetailItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTime = null;
    target.tvAccount = null;

    this.target = null;
  }
}
