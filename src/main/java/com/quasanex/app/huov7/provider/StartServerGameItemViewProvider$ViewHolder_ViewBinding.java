/*
 * Fills the ten fields of a start-server row holder from the inflated view, then nulls them on
 * unbind. Six lookups are cast to TextView, one to RoundedImageView and one to RelativeLayout. The
 * two dividers are fetched as plain views.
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

public class StartServerGameItemViewProvider$ViewHolder_ViewBinding<T extends StartServerGameItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StartServerGameItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at construction, naming the field in the message,
    // so the bind code can assume every field is set.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tvServerInfo = Utils.findRequiredViewAsType(source, R.id.tv_server_info, "field 'tvServerInfo'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    // No cast is made here because the field is a plain View, so any view type under v_line is
    // accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The view_split_line_size view is required too, so a layout lacking it fails here even though
    // bind code reaches it only through visibility changes.
    target.splitLineSize = Utils.findRequiredView(source, R.id.view_split_line_size, "field 'splitLineSize'");
    target.gameListItem = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.tvOneword = null;
    target.tvTimeInfo = null;
    target.tvServerInfo = null;
    target.tvEnter = null;
    target.vLine = null;
    target.splitLineSize = null;
    target.gameListItem = null;

    this.target = null;
  }
}
