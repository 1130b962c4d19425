package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * ButterKnife-style binding that fills the holder's four TextViews from the row view.
 */
public class GiftListItemViewProviderV4$ViewHolder_ViewBinding<T extends GiftListItemViewProviderV4.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftListItemViewProviderV4$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all four.
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftGetCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_get_count, "field 'tvGiftGetCount'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGiftName = null;
    target.tvGiftGetCount = null;
    target.tvGiftContent = null;
    target.tvApply = null;

    this.target = null;
  }
}
