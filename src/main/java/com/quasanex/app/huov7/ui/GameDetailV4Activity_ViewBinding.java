/*
 * Looks up every field GameDetailV4Activity declares for its layout and wires eight clickable
 * views to its single onClick, which must tell them apart by view id. Views without a click
 * handler are fetched typed in one step; clickable ones are fetched, cast, remembered in a private
 * field and given a debouncing listener. unbind reverses this in two passes, nulling the target's
 * fields and then detaching each remembered listener, and a second unbind throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;

/**
 * Binds the 25 views of GameDetailV4Activity, routes clicks on eight views to onClick, and undoes
 * both in unbind.
 */
public class GameDetailV4Activity_ViewBinding<T extends GameDetailV4Activity> implements Unbinder {
    protected T target;

    /**
     * Each view field here holds one clickable view for unbind, which needs it after the matching
     * target field is nulled or when the target has no field for it.
     */
    private View viewIvTitleLeft;

    private View viewIvShare;

    private View viewIvDownManager;

    private View viewLlNews;

    private View viewTvShare;

    private View viewLlVip;

    private View viewTvMoreServer;

    private View viewIvMoreServer;

    @UiThread
    public GameDetailV4Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Any id missing from source, or bound to a view of another class, makes the constructor
        // throw with the field named in the message; one mismatch stops binding of all later
        // views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
        target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
        target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        // Clickable views use findRequiredView then castView, so the untyped view can be kept for
        // the listener while the field gets its concrete type.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // Every listener forwards to the same target.onClick with the tapped view; the debouncing
        // base class drops repeat taps until it re-enables itself after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
        target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
        viewIvDownManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lineNews and lineServerInfo are kept as plain View, so no cast is done and any view
        // class is accepted.
        target.lineNews = Utils.findRequiredView(source, R.id.line_news, "field 'lineNews'");
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onClick'");
        target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        viewLlNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineServerInfo = Utils.findRequiredView(source, R.id.line_server_info, "field 'lineServerInfo'");
        target.llServerLine = Utils.findRequiredViewAsType(source, R.id.ll_server_line, "field 'llServerLine'", LinearLayout.class);
        target.llServerInfo = Utils.findRequiredViewAsType(source, R.id.ll_server_info, "field 'llServerInfo'", LinearLayout.class);
        // tv_share and iv_share are separate views that both reach onClick; the activity has to
        // tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Custom view types such as GameDetailDownView must be the class declared in the layout or
        // a subclass of it, or the cast check throws.
        target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        // llVip follows the same pattern; its field is a LinearLayout, so the cast requires that
        // class or a subclass.
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        viewLlVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llSizeType is the last field bound; the two views after it get only listeners.
        target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
        // tv_more_server and iv_more_server have no field; their views are kept only so unbind can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_more_server, "method 'onClick'");
        viewTvMoreServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_more_server is handled like tv_more_server: found untyped, remembered and given a
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_more_server, "method 'onClick'");
        viewIvMoreServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check guards against a second call, because the last step below sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled in the order they were bound; the order does not matter, since no
        // field is read here.
        target.toolbar = null;
        target.appBarLayout = null;
        target.loadview = null;
        target.ivGameImg = null;
        target.tvGameName = null;
        target.tvGameSize = null;
        target.llHeadView = null;
        target.gameTagView = null;
        target.viewpager = null;
        target.tablayout = null;
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.ivShare = null;
        target.ivDownManager = null;
        target.lineNews = null;
        target.tvNewsTitle = null;
        target.llNews = null;
        target.lineServerInfo = null;
        target.llServerLine = null;
        target.llServerInfo = null;
        target.tvShare = null;
        target.gameDetailDownView = null;
        target.tvVipTitle = null;
        target.llVip = null;
        target.llSizeType = null;

        // Detaching all eight listeners removes the last references these views hold to the
        // target, so no late tap reaches a finished activity.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvDownManager.setOnClickListener(null);
        viewIvDownManager = null;
        viewLlNews.setOnClickListener(null);
        viewLlNews = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewLlVip.setOnClickListener(null);
        viewLlVip = null;
        // These two listeners exist only through this binding, so this is the one place that
        // removes them.
        viewTvMoreServer.setOnClickListener(null);
        viewTvMoreServer = null;
        viewIvMoreServer.setOnClickListener(null);
        viewIvMoreServer = null;

        this.target = null;
    }
}
