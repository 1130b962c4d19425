/*
 * Copies views out of an inflated layout into the view fields of a GiftListFragmentV4, and clears
 * them again later. The constructor looks up all eight views by id when the binding is made, and
 * unbind sets the same eight fields back to null, so both methods must change together whenever a
 * bound field is added or removed.
 */
package com.quasanex.app.huov7.ui.fragment;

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

public class GiftListFragmentV4_ViewBinding<T extends GiftListFragmentV4>
    implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public GiftListFragmentV4_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source, and the typed variant also checks
    // the view's class, so a mismatched layout fails here rather than later.
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView.class);
    target.swrefresh = Utils
        .findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'",
            SwipeRefreshLayout.class);
    target.recyclerLike = Utils
        .findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'",
            RecyclerView.class);
    target.rlLikeGame = Utils
        .findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'",
            RelativeLayout.class);
    target.lineNews = Utils.findRequiredView(source, R.id.line_news, "field 'lineNews'");
    target.recyclerNews = Utils
        .findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'",
            RecyclerView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'",
        LinearLayout.class);
    target.tvYouLike = Utils
        .findRequiredViewAsType(source, R.id.tv_you_like, "field 'tvYouLike'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.recyclerView = null;
    target.swrefresh = null;
    target.recyclerLike = null;
    target.rlLikeGame = null;
    target.lineNews = null;
    target.recyclerNews = null;
    target.llNews = null;
    target.tvYouLike = null;

    this.target = null;
  }
}
