/*
 * Binds the single ImageView field of a RedenvelopeGameImageProvider.ViewHolder from the source
 * view. unbind clears it, and a second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RedenvelopeGameImageProvider$ViewHolder_ViewBinding<T extends RedenvelopeGameImageProvider.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public RedenvelopeGameImageProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if iv_game is absent or is not an ImageView.
    target.ivGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'ivGame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGame = null;

    this.target = null;
  }
}
