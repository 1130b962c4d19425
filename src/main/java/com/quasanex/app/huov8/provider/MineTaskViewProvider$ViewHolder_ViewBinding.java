/*
 * Looks up the five views of a task row in an inflated layout and stores them on a
 * MineTaskViewProvider ViewHolder, then clears them on unbind. The constructor resolves each view
 * by id with a required lookup that throws if the id is absent or the view has the wrong type.
 * unbind nulls every view field and the stored target, so bindings can be released only once.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MineTaskViewProvider$ViewHolder_ViewBinding<T extends MineTaskViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineTaskViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.btnDoTask = Utils.findRequiredViewAsType(source, R.id.btn_do_task, "field 'btnDoTask'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTask = null;
    target.btnDoTask = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvDescribe = null;

    this.target = null;
  }
}
