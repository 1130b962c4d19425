/*
 * Connects a RedenvelopeActivity to its layout and later undoes the connection. The constructor
 * finds each view by id under source, casts it and stores it in the matching target field. For the
 * back icon and the three tabs it also keeps the view and sets a DebouncingOnClickListener that
 * forwards to target.onClick, which is how the activity's tab switching gets its clicks. unbind
 * reverses this: it nulls every target field, clears the four listeners and drops target, so it
 * can run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RedenvelopeActivity_ViewBinding<T extends RedenvelopeActivity> implements Unbinder {
  protected T target;

  /**
   * These four view fields let unbind reach the clickable views after the target's own fields have
   * been nulled.
   */
  private View viewIvTitleLeft;

  private View viewTvTabRedenvelope;

  private View viewTvTabReceive;

  private View viewTvTabUse;

  @UiThread
  public RedenvelopeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing under source; the quoted text names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // Clicks that come too close together are filtered out here; the rest reach the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler, so it is looked up and cast in one call and no separate view
    // reference is kept.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_redenvelope, "field 'tvTabRedenvelope' and method 'onClick'");
    target.tvTabRedenvelope = Utils.castView(view, R.id.tv_tab_redenvelope, "field 'tvTabRedenvelope'", TextView.class);
    viewTvTabRedenvelope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_receive, "field 'tvTabReceive' and method 'onClick'");
    target.tvTabReceive = Utils.castView(view, R.id.tv_tab_receive, "field 'tvTabReceive'", TextView.class);
    viewTvTabReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_use, "field 'tvTabUse' and method 'onClick'");
    target.tvTabUse = Utils.castView(view, R.id.tv_tab_use, "field 'tvTabUse'", TextView.class);
    viewTvTabUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swRedenvelope = Utils.findRequiredViewAsType(source, R.id.sw_redenvelope, "field 'swRedenvelope'", SwipeRefreshLayout.class);
    target.rvRedenvelope = Utils.findRequiredViewAsType(source, R.id.rv_redenvelope, "field 'rvRedenvelope'", RecyclerView.class);
    target.flRecords = Utils.findRequiredViewAsType(source, R.id.fl_records, "field 'flRecords'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTabRedenvelope = null;
    target.tvTabReceive = null;
    target.tvTabUse = null;
    target.swRedenvelope = null;
    target.rvRedenvelope = null;
    target.flRecords = null;

    // Listeners are cleared through the kept views, because the target fields that point at the
    // same views were nulled just above.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTabRedenvelope.setOnClickListener(null);
    viewTvTabRedenvelope = null;
    viewTvTabReceive.setOnClickListener(null);
    viewTvTabReceive = null;
    viewTvTabUse.setOnClickListener(null);
    viewTvTabUse = null;

    this.target = null;
  }
}
