/*
 * Connects MineTaskActivityYY's view fields and its click handler to the inflated layout. The
 * constructor finds each view by id in source, casts it and stores it on target. The two clickable
 * views also get a debounced listener that forwards to actionClick, and they are kept in fields so
 * unbind can detach those listeners. unbind nulls every field it set, and a second call throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MineTaskActivityYY_ViewBinding<T extends MineTaskActivityYY> implements Unbinder {
  /**
   * Reset to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewTitleLeft;

  private View viewScoreRecord;

  @UiThread
  public MineTaskActivityYY_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.recyTask = Utils.findRequiredViewAsType(source, R.id.recy_task, "field 'recyTask'", RecyclerView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    // Looked up untyped first because the same view is needed both for the cast field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'actionClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so quick double taps reach actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_record, "field 'tvScoreRecord' and method 'actionClick'");
    target.tvScoreRecord = Utils.castView(view, R.id.tv_score_record, "field 'tvScoreRecord'", TextView.class);
    viewScoreRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyTask = null;
    target.tvTitleName = null;
    target.marqueeView = null;
    target.tvName = null;
    target.tvMyScore = null;
    target.ivTitleLeft = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.ivName = null;
    target.tvScoreRecord = null;

    // Removing the listeners stops the views from holding references back to this binding and its
    // target.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewScoreRecord.setOnClickListener(null);
    viewScoreRecord = null;

    // Cleared last, so the null check above marks the binding as finished.
    this.target = null;
  }
}
