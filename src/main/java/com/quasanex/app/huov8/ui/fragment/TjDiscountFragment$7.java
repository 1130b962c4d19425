package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Keeps the previous textHomeAd when the response has no texthome entry. Rebuilds the list on
 * data, JSON error and failure alike.
 */
class TjDiscountFragment$7 extends HttpJsonCallBackDialog<BannerBean> {
    TjDiscountFragment fragment;
    @Override
    public void onDataSuccess(BannerBean data) {
        storeTextHomeAd(data);
    }

    public void storeTextHomeAd(BannerBean data) {
        if (data != null && data.getData() != null
                && data.getData().getTexthome() != null) {
            fragment.textHomeAd = data.getData().getTexthome();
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
