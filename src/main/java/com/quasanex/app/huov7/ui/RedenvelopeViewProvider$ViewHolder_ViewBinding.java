/*
 * Looks up the seven views of a red-envelope list row by resource id and stores them in the
 * matching fields of a view holder, then clears those fields again on unbind. The constructor does
 * the binding. unbind releases the references so the holder no longer keeps the views, and a
 * second call to unbind fails.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RedenvelopeViewProvider$ViewHolder_ViewBinding<T extends RedenvelopeViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RedenvelopeViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.rlRedenvelop = Utils.findRequiredViewAsType(source, R.id.rl_redenvelop, "field 'rlRedenvelop'", RelativeLayout.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.llRedEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_red_envelope, "field 'llRedEnvelope'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of passing
    // without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRedenvelop = null;
    target.rlReceive = null;
    target.tvReceive = null;
    target.llRedEnvelope = null;
    target.tvAmount = null;
    target.tvTitle = null;
    target.tvInfo = null;

    this.target = null;
  }
}
