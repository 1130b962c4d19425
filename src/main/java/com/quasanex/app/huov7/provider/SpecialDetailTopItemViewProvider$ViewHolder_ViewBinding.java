/*
 * Binds ButterKnife views for SpecialDetailTopItemViewProvider.ViewHolder. The constructor stores
 * each view found by id into the holder. unbind clears those fields once, and target is the flag
 * that says the bindings are live.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpecialDetailTopItemViewProvider$ViewHolder_ViewBinding<T extends SpecialDetailTopItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialDetailTopItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // view_flow is looked up without a type check because the holder field is a plain View.
    target.view_flow = Utils.findRequiredView(source, R.id.view_flow, "field 'view_flow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target becomes null only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.view_flow = null;

    this.target = null;
  }
}
