/*
 * Fills six view fields of a TingfuUnGetFragment from source by id and attaches a click handler on
 * tv_faq that calls faq. It keeps that view in viewTvFaq so unbind can detach the handler after
 * the fields are nulled.
 */
package com.quasanex.app.huov8.ui.fragment.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TingfuUnGetFragment_ViewBinding<T extends TingfuUnGetFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tvFaq so the listener can still be removed in unbind after the field is
   * cleared.
   */
  private View viewTvFaq;

  @UiThread
  public TingfuUnGetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.rvGame01 = Utils.findRequiredViewAsType(source, R.id.rv_game01, "field 'rvGame01'", RecyclerView.class);
    target.rvGame02 = Utils.findRequiredViewAsType(source, R.id.rv_game02, "field 'rvGame02'", RecyclerView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.llNoGame = Utils.findRequiredViewAsType(source, R.id.ll_no_game, "field 'llNoGame'", LinearLayout.class);
    // One lookup serves both the tvFaq field and the faq click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'faq'");
    target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    viewTvFaq = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the next frame, so a fast
    // double tap calls faq once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.faq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGame = null;
    target.rvGame01 = null;
    target.rvGame02 = null;
    target.svRoot = null;
    target.llNoGame = null;
    target.tvFaq = null;

    // Removing the listener means the view no longer holds a reference to the fragment through the
    // click handler.
    viewTvFaq.setOnClickListener(null);
    viewTvFaq = null;

    this.target = null;
  }
}
