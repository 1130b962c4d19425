package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Text ad callback. Every outcome ends in refreshItems, so a failed request still rebuilds the
 * list.
 */
class TjGMFragment$6 extends HttpJsonCallBackDialog<BannerBean> {
    TjGMFragment fragment;

    public void onTextAdParsed(BannerBean bannerBean) {
        // textAdSlide keeps its old value unless the response has a text ad.
        if (!(bannerBean == null || bannerBean.getData() == null || bannerBean.getData().getTexthome() == null)) {
            fragment.textAdSlide = bannerBean.getData().getTexthome();
        }
        fragment.refreshItems();
    }

    public void onDataSuccess(BannerBean data) {
        onTextAdParsed(data);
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
