package com.quasanex.app.huov7.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.liang530.log.L;

import java.util.HashMap;

public class ShareActionListener implements PlatformActionListener {

    SpreadGameDetailDownView view;

    public ShareActionListener(SpreadGameDetailDownView view) {
        this.view = view;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        L.log(SpreadGameDetailDownView.logTag, "分享成功！：" + hashMap);
        // Both view and its shareData must already be set when a share completes, since the
        // shareid is read from them.
        view.notifyShareOk(view.shareData.getShareid());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        L.log(SpreadGameDetailDownView.logTag, "失败！");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        L.log(SpreadGameDetailDownView.logTag, "取消！");
    }
}
