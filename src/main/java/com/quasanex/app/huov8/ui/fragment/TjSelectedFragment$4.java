package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * `fragment` must be set before use. Every outcome counts dataLatch down once, so a thread waiting
 * on it is released.
 */
class TjSelectedFragment$4 extends HttpJsonCallBackDialog<BannerBean> {
    TjSelectedFragment fragment;
    public void onDataSuccess(BannerBean data) {
        handleSlideBanner((BannerBean) data);
    }

    public void handleSlideBanner(BannerBean banner) {
        // A missing slide leaves the previous slideBean in place.
        if (banner != null && banner.getData() != null && banner.getData().getAnd_app_jxslide() != null)
            this.fragment.slideBean = banner.getData().getAnd_app_jxslide();
        this.fragment.dataLatch.countDown();
    }

    public void onJsonSuccess(int statusCode, String msg, String json) {
        this.fragment.dataLatch.countDown();
    }

    public void onFailure(int errorNo, String msg, String json) {
        this.fragment.dataLatch.countDown();
    }
}
