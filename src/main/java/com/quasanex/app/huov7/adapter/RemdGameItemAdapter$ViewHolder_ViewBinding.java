/*
 * Fills the icon, name and tag fields of RemdGameItemAdapter.ViewHolder and clears them in unbind;
 * ButterKnife.bind in that holder's constructor finds this class by its name.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RemdGameItemAdapter$ViewHolder_ViewBinding<T extends RemdGameItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RemdGameItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source lacks a view with that id or the view is of another type, so
    // item_game_remd_item must hold all three.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTagMark = Utils.findRequiredViewAsType(source, R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvName = null;
    target.tvTagMark = null;

    this.target = null;
  }
}
