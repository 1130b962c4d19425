/*
 * Butter Knife binding for DetailDescFragment: the constructor finds each view by id in the
 * inflated source and assigns it to the matching package-private field of the fragment, and unbind
 * later clears those fields. The fragment's fields must stay non-private, with these names and
 * types, for the assignments to compile.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;

public class DetailDescFragment_ViewBinding<T extends DetailDescFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailDescFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", RecyclerView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expend_text, "field 'expandTextView'", TextViewExpandableAnimation.class);
    target.rlGameIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_game_introduce, "field 'rlGameIntroduce'", LinearLayout.class);
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
    target.lineNews = Utils.findRequiredView(source, R.id.line_news, "field 'lineNews'");
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.tvYouLike = Utils.findRequiredViewAsType(source, R.id.tv_you_like, "field 'tvYouLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references releases the views; afterwards setGame skips its UI work because
    // rcyGameImgs is null.
    target.rcyGameImgs = null;
    target.expandTextView = null;
    target.rlGameIntroduce = null;
    target.recyclerLike = null;
    target.rlLikeGame = null;
    target.lineNews = null;
    target.recyclerNews = null;
    target.llNews = null;
    target.tvYouLike = null;
  }
}
