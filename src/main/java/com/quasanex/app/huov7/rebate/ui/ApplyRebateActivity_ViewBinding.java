/*
 * Connects ApplyRebateActivity to its layout. The constructor finds each required view by id,
 * checks its type and writes it into the activity's field. For eight of the views it also keeps
 * the plain View and sets a debouncing click listener that calls the activity's single onClick.
 * unbind undoes all of this: it nulls the 25 fields, removes the eight listeners and drops the
 * target. The constructor runs on the UI thread, and unbind may run only once.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the 25 views of ApplyRebateActivity, routes clicks on eight of them to onClick, and undoes
 * both in unbind.
 */
public class ApplyRebateActivity_ViewBinding<T extends ApplyRebateActivity> implements Unbinder {
    /**
     * The activity being bound. It is nulled at the end of unbind, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * The eight view fields keep the clickable views as plain View objects, apart from the
     * activity's typed fields. That way unbind can still remove each listener after the activity's
     * fields have been nulled.
     */
    private View viewIvTitleLeft;

    private View viewIvServerArray;

    private View viewIvRolenameArray;

    private View viewTvIdExplain;

    private View viewTvTimeEnd;

    private View viewLlTime;

    private View viewLlOrder;

    private View viewBtnCommit;

    /**
     * target is final because each anonymous listener below captures it and calls target.onClick
     * when its view is clicked.
     */
    @UiThread
    public ApplyRebateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are bound in two steps: findRequiredView throws if the id is absent,
        // then castView checks the type. The untyped view is the one that gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // The debouncing listener passes a click to doClick only when no earlier click through
        // such a listener is still waiting to be re-enabled on the main thread. A fast double tap
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onClick with the clicked view, so the activity
                // has to tell the clicks apart by that view, for example by its id.
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_server_array, "field 'ivServerArray' and method 'onClick'");
        // ivServerArray is cast to TextView, not ImageView, so iv_server_array in the layout must
        // be a TextView or a subclass, or this line throws.
        target.ivServerArray = Utils.castView(view, R.id.iv_server_array, "field 'ivServerArray'", TextView.class);
        viewIvServerArray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llServer = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServer'", LinearLayout.class);
        target.etRoleName = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'etRoleName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_rolename_array, "field 'ivRolenameArray' and method 'onClick'");
        // As with ivServerArray, this view must be a TextView.
        target.ivRolenameArray = Utils.castView(view, R.id.iv_rolename_array, "field 'ivRolenameArray'", TextView.class);
        viewIvRolenameArray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llRoleName = Utils.findRequiredViewAsType(source, R.id.ll_role_name, "field 'llRoleName'", LinearLayout.class);
        target.etRoleId = Utils.findRequiredViewAsType(source, R.id.et_role_id, "field 'etRoleId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_id_explain, "field 'tvIdExplain' and method 'onClick'");
        target.tvIdExplain = Utils.castView(view, R.id.tv_id_explain, "field 'tvIdExplain'", TextView.class);
        viewTvIdExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llRoleId = Utils.findRequiredViewAsType(source, R.id.ll_role_id, "field 'llRoleId'", LinearLayout.class);
        target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
        // tvTime gets no listener of its own; tvTimeEnd and the llTime container below each have
        // one.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onClick'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        viewTvTimeEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTimeSplit = Utils.findRequiredViewAsType(source, R.id.tv_time_split, "field 'tvTimeSplit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        // The listener goes on llOrder; tvOrder above gets none.
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        viewLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.activityGameList = Utils.findRequiredViewAsType(source, R.id.activity_game_list, "field 'activityGameList'", LinearLayout.class);
        // btnCommit is the last binding. If any earlier lookup threw, the fields after it stay
        // unset and their listeners are never attached.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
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
        // A second unbind fails here instead of writing to the fields of a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity must not use these fields after unbind, because they are null from here on.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.etServer = null;
        target.ivServerArray = null;
        target.llServer = null;
        target.etRoleName = null;
        target.ivRolenameArray = null;
        target.llRoleName = null;
        target.etRoleId = null;
        target.tvIdExplain = null;
        target.llRoleId = null;
        target.et_mark = null;
        target.tvTime = null;
        target.tvTimeEnd = null;
        target.tvTimeSplit = null;
        target.llTime = null;
        target.tvOrder = null;
        target.llOrder = null;
        target.tvMoney = null;
        target.etPhone = null;
        target.activityGameList = null;
        target.btnCommit = null;

        // Each listener captures target, so removing it breaks the view's reference to the
        // activity. This step uses the saved views because the activity's own fields were nulled
        // above, and each saved view is then nulled as well.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewIvServerArray.setOnClickListener(null);
        viewIvServerArray = null;
        viewIvRolenameArray.setOnClickListener(null);
        viewIvRolenameArray = null;
        viewTvIdExplain.setOnClickListener(null);
        viewTvIdExplain = null;
        viewTvTimeEnd.setOnClickListener(null);
        viewTvTimeEnd = null;
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
