/*
 * Connects a PlayInviteFriendViewProvider.ViewHolder to its game name, count and more labels and
 * its tag image, and clears them again. Each lookup throws through Utils.findRequiredViewAsType
 * when the view is missing, and unbind nulls every field before the target.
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

public class PlayInviteFriendViewProvider$ViewHolder_ViewBinding<T extends PlayInviteFriendViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayInviteFriendViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGameName = null;
    target.tvCount = null;
    target.tvMore = null;
    target.ivTag = null;

    this.target = null;
  }
}
