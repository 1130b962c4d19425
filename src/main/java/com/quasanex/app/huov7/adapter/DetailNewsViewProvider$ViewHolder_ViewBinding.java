/*
 * Fills and clears the three view fields of DetailNewsViewProvider.ViewHolder; ButterKnife.bind in
 * that holder's constructor finds this class by its name. The constructor must run before unbind,
 * and unbind succeeds only once.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DetailNewsViewProvider$ViewHolder_ViewBinding<T extends DetailNewsViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailNewsViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, so the
    // row layout must contain all three.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvNewsTitle = null;
    target.llNews = null;

    this.target = null;
  }
}
