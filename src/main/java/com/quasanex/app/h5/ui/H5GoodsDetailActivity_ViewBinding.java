/*
 * Wires H5GoodsDetailActivity to its layout in one pass in the constructor and reverses that in
 * unbind, which can succeed only once. Three of the click views (more, favor and buy) are also
 * stored in activity fields; the other two exist here only as listener sources. Every lookup is
 * required, so a layout without any of these ids fails at bind time rather than when the view is
 * first used.
 */
package com.quasanex.app.h5.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds each annotated field of H5GoodsDetailActivity, routes clicks on five views to
 * actionClick, and undoes both in unbind.
 */
public class H5GoodsDetailActivity_ViewBinding<T extends H5GoodsDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; it doubles as the marker that unbind has
     * already run.
     */
    protected T target;

    /**
     * The five view fields below hold the click sources only so unbind can remove their listeners;
     * nothing else reads them.
     */
    private View viewTvMore;

    private View viewTvFavor;

    private View viewBtnBuy;

    private View viewIvTitleLeft;

    private View viewLlGameDetail;

    /**
     * Lookups run in order and throw at the first missing id, leaving the fields after it
     * unassigned.
     */
    @UiThread
    public H5GoodsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the view is found once,
        // cast into the field and then kept.
        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // This id comes from core.base.R, not the app's R.
        target.scrollView = Utils.findRequiredViewAsType(source, core.base.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvAccouontId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccouontId'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // findRequiredView followed by castView is used where a field and a listener share one
        // view; findRequiredViewAsType is enough for fields alone.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'actionClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        // Every listener calls the same actionClick, so the activity tells the sources apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClick(v);
            }
        });
        target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_favor, "field 'tvFavor' and method 'actionClick'");
        target.tvFavor = Utils.castView(view, R.id.tv_favor, "field 'tvFavor'", TextView.class);
        viewTvFavor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClick(v);
            }
        });
        // btn_buy goes through the same debouncing listener as the others, which ignores clicks
        // that come right after one another.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'actionClick'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        viewBtnBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClick(v);
            }
        });
        // ll_buy is bound after btn_buy but is a field only, with no listener.
        target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        // iv_titleLeft and ll_game_detail have no field; their views are kept only so unbind can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game_detail, "method 'actionClick'");
        viewLlGameDetail = view;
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
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty fields set in the constructor are cleared, including the three whose views
        // also had listeners.
        target.tvTitleName = null;
        target.scrollView = null;
        target.rvPhoto = null;
        target.rvGame = null;
        target.ivIcon = null;
        target.tvAccouontId = null;
        target.tvUserName = null;
        target.tvGameArea = null;
        target.tvSalePrice = null;
        target.tvGameName = null;
        target.tv_left = null;
        target.tv_status = null;
        target.tvMore = null;
        target.tvEnter = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvFavor = null;
        target.btnBuy = null;
        target.ll_buy = null;

        // Listeners go before the references, since after viewTvMore and the others are nulled the
        // views could no longer be reached to detach them.
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewTvFavor.setOnClickListener(null);
        viewTvFavor = null;
        viewBtnBuy.setOnClickListener(null);
        viewBtnBuy = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewLlGameDetail.setOnClickListener(null);
        viewLlGameDetail = null;

        // Nulling target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
