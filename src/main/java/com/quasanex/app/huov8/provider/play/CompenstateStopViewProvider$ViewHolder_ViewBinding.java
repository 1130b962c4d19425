/*
 * Connects a CompenstateStopViewProvider.ViewHolder to its four text views by id and clears them
 * again. The constructor throws through Utils.findRequiredViewAsType if any of them is missing
 * from the source view; unbind nulls the fields and then the target.
 */
package com.quasanex.app.huov8.provider.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CompenstateStopViewProvider$ViewHolder_ViewBinding<T extends CompenstateStopViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompenstateStopViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContact = null;
    target.tvDesc = null;
    target.tvConsume = null;

    this.target = null;
  }
}
