/*
 * Looks up three required views under the source view, assigns them to the target activity's
 * fields, and sends clicks on the left title icon through a debouncing listener to the target's
 * clickLeft. The constructor must run before unbind, and unbind clears the fields, the listener
 * and its own target reference.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class ScoreRecordActivityYY_ViewBinding<T extends ScoreRecordActivityYY> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public ScoreRecordActivityYY_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    titleLeftView = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'clickLeft'");
    titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call reaches this check and throws
    // rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.tab = null;
    target.vp = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
