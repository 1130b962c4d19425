/*
 * Binds ButterKnife views for SpecialDetailListItemViewProvider.ViewHolder. The constructor looks
 * up each view by id in the row's root view and stores it in the matching holder field. unbind
 * clears those same fields and the stored target. It can run once per instance: this.target is
 * both the holder reference and the flag that says bindings are live.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SpecialDetailListItemViewProvider$ViewHolder_ViewBinding<T extends SpecialDetailListItemViewProvider.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public SpecialDetailListItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the given type, otherwise ButterKnife
    // throws an error that names the field in the quoted description; the remaining lines follow
    // the same rule.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvListGameName = Utils.findRequiredViewAsType(source, R.id.tv_list_game_name, "field 'tvListGameName'", TextView.class);
    target.tvListDiscount = Utils.findRequiredViewAsType(source, R.id.tv_list_discount, "field 'tvListDiscount'", TextView.class);
    target.llListGameName = Utils.findRequiredViewAsType(source, R.id.ll_list_game_name, "field 'llListGameName'", LinearLayout.class);
    target.tvListType = Utils.findRequiredViewAsType(source, R.id.tv_list_type, "field 'tvListType'", TextView.class);
    target.tvListDownCnt = Utils.findRequiredViewAsType(source, R.id.tv_list_down_cnt, "field 'tvListDownCnt'", TextView.class);
    // The tag container is looked up as the app's FlowLayout, so the layout must declare that
    // exact widget for this id.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", FlowLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and the clearing below act on one reference.
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each nulled field matches one assignment in the constructor; a new binding must be added in
    // both places.
    target.ivImg = null;
    target.ivIcon = null;
    target.tvListGameName = null;
    target.tvListDiscount = null;
    target.llListGameName = null;
    target.tvListType = null;
    target.tvListDownCnt = null;
    target.tag = null;
    target.tvDesc = null;

    // Clearing the target is what makes a later unbind hit the check above.
    this.target = null;
  }
}
