/*
 * Wires a SearchGameActivity to its inflated layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and gives three views debounced click listeners that all
 * call the activity's single actionClick handler. Those three views are also kept here so unbind
 * can detach their listeners later. unbind must run once, after the constructor, and nulls
 * everything the constructor set; a second call throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.TagGroup;

public class SearchGameActivity_ViewBinding<T extends SearchGameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener; the same view is also exposed to the activity as
   * tvClearHistory.
   */
  private View clearHistoryView;

  private View searchView;

  private View backView;

  @UiThread
  public SearchGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field or method, if the id is absent from source or
    // the view has another class, so a layout change fails here at bind time rather than as a
    // later null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etSearch'", EditText.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TagGroup.class);
    target.tag_hot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tag_hot'", TagGroup.class);
    target.tagGroupHistory = Utils.findRequiredViewAsType(source, R.id.tag_group_history, "field 'tagGroupHistory'", TagGroup.class);
    // The clear-history view is looked up once and used twice: it is cast into the activity field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'actionClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    clearHistoryView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.scvSearchGame = Utils.findRequiredViewAsType(source, R.id.scv_search_game, "field 'scvSearchGame'", ScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerviewFast = Utils.findRequiredViewAsType(source, R.id.recyclerview_fast, "field 'recyclerviewFast'", RecyclerView.class);
    target.swrefreshFast = Utils.findRequiredViewAsType(source, R.id.swrefresh_fast, "field 'swrefreshFast'", SwipeRefreshLayout.class);
    // The search and back views get no activity field and serve only as click targets, so
    // actionClick has to tell all three apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'actionClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionClick'");
    backView = view;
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
    // Stops a second unbind, which would otherwise call methods on the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.tvTypeTitle = null;
    target.tagType = null;
    target.tag_hot = null;
    target.tagGroupHistory = null;
    target.tvClearHistory = null;
    target.scvSearchGame = null;
    target.recyclerview = null;
    target.swrefresh = null;
    target.recyclerviewFast = null;
    target.swrefreshFast = null;

    // Listeners are removed before the references are dropped so the views stop holding listeners
    // that capture the activity.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
