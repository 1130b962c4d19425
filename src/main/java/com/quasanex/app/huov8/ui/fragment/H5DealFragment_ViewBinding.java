/*
 * Binds the views of an H5DealFragment layout into the fragment's fields and sends clicks on four
 * views to its actionClick method. The constructor looks up each required view by id and assigns
 * it to a field. It also keeps its own reference to every view that gets a click listener, so that
 * unbind can detach those listeners later. The binding is built once and then unbound once. A
 * second unbind call throws because target has already been cleared.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Generic over T so the same binding also serves subclasses of H5DealFragment, since it only
 * touches fields and actionClick.
 */
public class H5DealFragment_ViewBinding<T extends H5DealFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener. The fragment's own ivFloat field is a
   * separate reference to the same view.
   */
  private View ivFloatView;

  /**
   * The search, login and notes views are click-only: the fragment gets no field for them, so
   * these private references are the only handles unbind has.
   */
  private View ivSearchView;

  private View tvLoginView;

  private View ivJiaoyixuzhiView;

  @UiThread
  public H5DealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is missing from the layout or the view has
    // another type. The quoted text names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llTop'", LinearLayout.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    target.tv_favor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tv_favor'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
    target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
    // The field llCollect is filled from the view whose id is ll_selling, so the layout id and the
    // field name do not match.
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_selling, "field 'llCollect'", LinearLayout.class);
    target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // iv_float is both a field and a click target. It is looked up once as a plain View, then cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'ivFloat' and method 'actionClick'");
    target.ivFloat = Utils.castView(view, R.id.iv_float, "field 'ivFloat'", ImageView.class);
    ivFloatView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, so fast double taps reach actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    // Only a listener is attached here; the view is not cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiaoyixuzhi, "method 'actionClick'");
    ivJiaoyixuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field resets all act on the same instance; a
    // null target means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields keeps the fragment from holding the old view tree after it is
    // unbound.
    target.llTop = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.ll_top = null;
    target.llLogin = null;
    target.llUserInfo = null;
    target.tvName = null;
    target.tvBindMobile = null;
    target.tv_favor = null;
    target.tvCountSaleOut = null;
    target.tvCountBuy = null;
    target.ivBindPhone = null;
    target.llCollect = null;
    target.llSellout = null;
    target.llBuy = null;
    target.ivFloat = null;

    // Each anonymous listener captures target, so it is removed from its view before the reference
    // is dropped.
    ivFloatView.setOnClickListener(null);
    ivFloatView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivJiaoyixuzhiView.setOnClickListener(null);
    ivJiaoyixuzhiView = null;

    // Cleared last; this is what makes a second unbind hit the exception above.
    this.target = null;
  }
}
