/*
 * Wires a RankTopViewProvider.ViewHolder to its layout. The constructor looks up ten views by id
 * in the row's root and stores them in the holder's fields. unbind clears those fields and the
 * held reference, so each instance can be unbound only once.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RankTopViewProvider$ViewHolder_ViewBinding<T extends RankTopViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RankTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error quoting the given field description if the id is
    // missing from source or the view is not of the requested class. A layout that lacks any of
    // these ten ids therefore stops binding at that line.
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", RoundedImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_2, "field 'tvBottom2'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", RoundedImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_1, "field 'tvBottom1'", TextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", RoundedImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_3, "field 'tvBottom3'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead2 = null;
    target.tvName2 = null;
    target.tvBottom2 = null;
    target.ivHead1 = null;
    target.tvName1 = null;
    target.tvBottom1 = null;
    target.ivHead3 = null;
    target.tvName3 = null;
    target.tvBottom3 = null;
    target.rlRoot = null;

    // Clearing target last marks these bindings as released for the check above.
    this.target = null;
  }
}
