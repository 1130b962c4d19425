package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Keeps the previous zkSlideAd when the response has none. Rebuilds the list on every outcome:
 * data, JSON error or failure.
 */
class TjDiscountFragment$6 extends HttpJsonCallBackDialog<BannerBean> {
    TjDiscountFragment fragment;
    @Override
    public void onDataSuccess(BannerBean data) {
        storeZkSlide(data);
    }

    public void storeZkSlide(BannerBean data) {
        if (data != null && data.getData() != null
                && data.getData().getAnd_app_zkslide() != null) {
            fragment.zkSlideAd = data.getData().getAnd_app_zkslide();
        }
        fragment.rebuildItems();
    }

    @Override
    public void onJsonSuccess(int code, String t, String errorMsg) {
        fragment.rebuildItems();
    }

    @Override
    public void onFailure(int t, String strMsg, String errorMsg) {
        fragment.rebuildItems();
    }
}
