package com.quasanex.app.huov8.ui.fragment;

import android.view.View;

import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;

/**
 * `fragment` must be set before a response arrives, since every update goes through it.
 */
class TjSelectedFragment$2 extends HttpNoLoginCallbackDecode<UserInfoResultBean> {
    TjSelectedFragment fragment;
    protected TjSelectedFragment$2() {
        super(null, null);
    }

    @Override
    public void onDataSuccess(UserInfoResultBean data) {
        updateAgentVisibility((UserInfoResultBean) data);
    }

    @Override
    public void onFailure(String code, String msg) {

    }

    public void updateAgentVisibility(UserInfoResultBean user) {
        // A null user also leaves the button as it is. Agent types 0 and 2 show it, and every
        // other type hides it.
        if (user != null) {
            if (user.getAgent_type() == 2 || user.getAgent_type() == 0)
                fragment.btnRecycler.setVisibility(View.VISIBLE);
            else
                fragment.btnRecycler.setVisibility(View.GONE);
        }
    }
}
