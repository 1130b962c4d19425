/*
 * Stores the three text views of a promoted-player row in the holder and nulls them on unbind. Any
 * missing id or non-TextView throws in the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpreadPlayerItemProvider$ViewHolder_ViewBinding<T extends SpreadPlayerItemProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpreadPlayerItemProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvAccount = null;
    target.tvGame = null;

    // Clearing target after the fields is what arms the repeated-call check.
    this.target = null;
  }
}
