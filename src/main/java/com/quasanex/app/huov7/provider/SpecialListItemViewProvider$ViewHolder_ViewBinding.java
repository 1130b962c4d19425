/*
 * Binds the image, issue and title views of SpecialListItemViewProvider.ViewHolder by id. unbind
 * nulls them once; a second call throws because target is already null.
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

public class SpecialListItemViewProvider$ViewHolder_ViewBinding<T extends SpecialListItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialListItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with the quoted field name.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvIssue = null;
    target.tvTitle = null;

    this.target = null;
  }
}
