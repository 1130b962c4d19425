package com.quasanex.app.huov7.provider;

import android.content.Context;

import com.quasanex.app.huov7.model.GuideWebBean;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.game.sdk.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Response handler for the guide content. context must be assigned before any callback fires.
 */
class TjAdTopViewProvider$7 extends HttpJsonCallBackDialog<GuideWebBean> {

    /**
     * 访问成功
     */
    @Override
    public void onDataSuccess(GuideWebBean data) {
        showGuide(data);
    }

    Context context;
    public void showGuide(GuideWebBean guideWebBean){
        // A null response or null data counts as failure and shows the same toast as onJsonSuccess
        // and onFailure.
        if(guideWebBean == null || guideWebBean.getData() == null){
            T.showToast(context, "获取内容失败");
        }else {
            WebViewActivity.startWithData(context, "使用指南", guideWebBean.getData());
        }
    }

    @Override
    public void onJsonSuccess(int l, String s, String t) {
        T.showToast(context, "获取内容失败");
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String t) {
        T.showToast(context, "获取内容失败");
    }
}
