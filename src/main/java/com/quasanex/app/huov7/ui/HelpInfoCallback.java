/*
 * Receives a decoded help-info response and copies the first element of its qq array into the
 * shared static SdkConstant.qq, while failures are only logged.
 */
package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.model.HelpInfoBean;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.liang530.log.L;

class HelpInfoCallback extends HttpCallbackDecode<HelpInfoBean> {
    protected HelpInfoCallback() {
        super(null, null);
    }

    public void applyHelpInfo(HelpInfoBean data){
        // Null data, a null array or an empty array all leave SdkConstant.qq unchanged.
        if(data != null && data.getQq() != null && data.getQq().length>0){
            SdkConstant.qq = data.getQq()[0];
        }
    }

    @Override
    public void onDataSuccess(HelpInfoBean data) {
        applyHelpInfo(data);
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        L.error(errorNo+" "+strMsg);
    }
}
