/*
 * Fills the six view fields of one download row holder from its item view and nulls them again in
 * unbind. No listeners are set here; the adapter attaches the row's click handlers each time it
 * binds a row.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DownloadManagerActivity$DownloadAdapter$DownloadViewHolder_ViewBinding<T extends DownloadManagerActivity.DownloadAdapter.DownloadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DownloadManagerActivity$DownloadAdapter$DownloadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks that id or the view has another type, so the row
    // layout must hold all six.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The holder's binding can be undone once; after that target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.pbProgress = null;
    target.tvStatus = null;
    target.btnAction = null;
    target.btnDelete = null;

    this.target = null;
  }
}
