package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Banner callback. Every outcome ends in refreshItems, so the list is rebuilt even when the banner
 * request fails.
 */
class TjGMFragment$5 extends HttpJsonCallBackDialog<BannerBean> {
    TjGMFragment fragment;

    public void onBannerParsed(BannerBean bannerBean) {
        // adSlide keeps its old value unless the response carries a slide.
        if (!(bannerBean == null || bannerBean.getData() == null || bannerBean.getData().getAnd_app_zkslide() == null)) {
            fragment.adSlide = bannerBean.getData().getAnd_app_zkslide();
        }
        fragment.refreshItems();
    }

    public void onDataSuccess(BannerBean data) {
        onBannerParsed(data);
    }

    @Override
    public void onJsonSuccess(int errorCode, String message, String res) {
        fragment.refreshItems();
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String res) {
        fragment.refreshItems();
    }
}
