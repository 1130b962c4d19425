/*
 * Connects DealGameByIdFragment's view fields to the views found by id under a given root, and
 * clears them again on unbind. The constructor must run on an inflated layout that has every
 * listed id, because each lookup requires its view.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealGameByIdFragment_ViewBinding<T extends DealGameByIdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DealGameByIdFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field in the quoted text if the id is missing from
    // source or the view has another type.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    // lineNews is declared as a plain View, so this lookup needs no type to cast to.
    target.lineNews = Utils.findRequiredView(source, R.id.line_news, "field 'lineNews'");
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.tvYouLike = Utils.findRequiredViewAsType(source, R.id.tv_you_like, "field 'tvYouLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.recyclerView = null;
    target.rlLikeGame = null;
    target.recyclerLike = null;
    target.lineNews = null;
    target.recyclerNews = null;
    target.llNews = null;
    target.tvYouLike = null;

    this.target = null;
  }
}
