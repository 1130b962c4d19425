/*
 * Binds the nine view fields of the sale-list ViewHolder to views in an inflated item layout, and
 * clears them again. The constructor looks up each view under the source view by id and assigns it
 * to the target's field, failing if a required view is missing or has the wrong type. unbind()
 * nulls the same nine fields and then the target reference, so a second call throws. The ids used
 * here must match both the ViewHolder's @BindView fields and the layout that the provider
 * inflates.
 */
package com.quasanex.app.h5.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class H5DealNewSaleItemViewProvider$ViewHolder_ViewBinding<T extends H5DealNewSaleItemViewProvider.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind(). It becomes null afterwards, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public H5DealNewSaleItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind(). Once target has been nulled, the fields have already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvGameName = null;
    target.tvTotalPrice = null;
    target.tvStatus = null;
    target.llEdit = null;
    target.llCancel = null;
    target.llMenu = null;

    this.target = null;
  }
}
