package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * `fragment` must be set before use. Every outcome counts dataLatch down once, so a thread waiting
 * on it is released.
 */
class TjSelectedFragment$5 extends HttpJsonCallBackDialog<BannerBean> {
    TjSelectedFragment fragment;
    public void onDataSuccess(BannerBean data) {
        handleTextAdBanner((BannerBean) data);
    }

    public void handleTextAdBanner(BannerBean banner) {
        // A missing text ad leaves the previous textAdBean in place.
        if (banner != null && banner.getData() != null && banner.getData().getTexthome() != null)
            this.fragment.textAdBean = banner.getData().getTexthome();
        this.fragment.dataLatch.countDown();
    }

    public void onJsonSuccess(int statusCode, String msg, String json) {
        this.fragment.dataLatch.countDown();
    }

    public void onFailure(int errorNo, String msg, String json) {
        this.fragment.dataLatch.countDown();
    }
}
