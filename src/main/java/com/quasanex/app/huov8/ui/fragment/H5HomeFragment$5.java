package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class H5HomeFragment$5 extends HttpJsonCallBackDialog<BannerBean> {
    H5HomeFragment fragment;

    @Override
    public void onDataSuccess(BannerBean data) {
        // Stores the top slide ad only when the response carries one. Every outcome, including
        // failure, rebuilds the list.
        onBannerLoaded((BannerBean) data);
    }


    public void onBannerLoaded(BannerBean bannerBean) {
        if (bannerBean != null && bannerBean.getData() != null) {
            //首页顶部广告
            if(bannerBean.getData().getAnd_app_zkslide() != null){
                fragment.topSlideAd = bannerBean.getData().getAnd_app_zkslide();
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
