package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * `fragment` must be set before use. Every outcome counts dataLatch down once, so a thread waiting
 * on it is released.
 */
class TjSelectedFragment$6 extends HttpJsonCallBackDialog<SpecialListBean> {
    TjSelectedFragment fragment;
    public void onDataSuccess(SpecialListBean data) {
        handleSpecialList((SpecialListBean) data);
    }

    public void handleSpecialList(SpecialListBean specialListBean) {
        // The data is stored only if its list is non-null. Otherwise the previous specialListBean
        // stays.
        if (specialListBean != null && specialListBean.getData() != null && specialListBean.getData().getList() != null)
            this.fragment.specialListBean = specialListBean.getData();
        this.fragment.dataLatch.countDown();
    }

    @Override
    public void onJsonSuccess(int statusCode, String msg, String json) {
        this.fragment.dataLatch.countDown();
    }

    public void onFailure(int errorNo, String msg, String json) {
        this.fragment.dataLatch.countDown();
    }
}
