package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class H5HomeFragment$6 extends HttpJsonCallBackDialog<BannerBean> {
    H5HomeFragment fragment;

    @Override
    public void onDataSuccess(BannerBean data) {
        // Stores the text ad only when present. Success, an unexpected JSON reply and failure all
        // rebuild the list.
        onTextAdLoaded((BannerBean) data);
    }

    public void onTextAdLoaded(BannerBean bannerBean) {
        if (bannerBean != null && bannerBean.getData() != null) {
            //首页文字广告
            if(bannerBean.getData().getTexthome() != null){
                fragment.textSlideAd = bannerBean.getData().getTexthome();
            }
        }
        fragment.refreshItems();
    }

    @Override
    public void onJsonSuccess(int code, String msg, String strJson) {
        fragment.refreshItems();
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String strJson) {
        fragment.refreshItems();
    }
}
