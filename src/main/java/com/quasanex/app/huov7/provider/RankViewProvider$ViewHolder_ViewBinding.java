/*
 * Binds and releases the four view fields of a RankViewProvider.ViewHolder. The constructor looks
 * up each id in the source view, casts it and stores it on the target. unbind clears those fields
 * and drops the target, so it works only once after construction.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RankViewProvider$ViewHolder_ViewBinding<T extends RankViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RankViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not the requested type. The
    // quoted field name labels that error.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRight = null;

    this.target = null;
  }
}
