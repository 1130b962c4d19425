/*
 * Receives the outcome of a ShareSDK platform action and logs each outcome under the download
 * view's tag. Only a completed share makes the view report the stored share id to the server.
 */
package com.quasanex.app.huov7.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.liang530.log.L;

import java.util.HashMap;

public class ShareActionListener implements PlatformActionListener {

    /**
     * The view that owns the share; its notifyShareOk posts the report.
     */
    SpreadGameDetailDownView view;
    /** The promoted game's share (promotion/shareinfo), reported once the share completes. */
    String shareid;

    public ShareActionListener(SpreadGameDetailDownView view, String shareid) {
        this.view = view;
        this.shareid = shareid;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        L.log(SpreadGameDetailDownView.logTag, "分享成功！：" + hashMap);
        // Error and cancel only log, so the server hears of a share only through this call.
        view.notifyShareOk(shareid);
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
