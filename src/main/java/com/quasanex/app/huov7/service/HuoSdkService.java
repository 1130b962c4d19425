/*
 * Runs once per start command. It builds the device identity from ANDROID_ID and the http.agent
 * system property, refreshes PhoneInfoMap, then posts a startup request. Any non-null update info
 * is posted as a sticky EventBus event, and the service stops itself whether the request succeeds
 * or fails. It cannot be bound.
 */
package com.quasanex.app.huov7.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.domain.DeviceBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

/**
 * Start-up work, started by StartActivity: reads the device identity the requests carry, then
 * asks the server for the app's update info and posts it as a sticky event for
 * MainActivity.checkUpdate.
 */
public class HuoSdkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Device info is set before the request is built, so the request goes out with it.
        readDevice();
        requestStartup();
        // If the process is killed the service is not recreated; it runs again only on the next
        // start.
        return START_NOT_STICKY;
    }

    private void readDevice() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String userua = System.getProperty("http.agent");
        // Nulls become empty strings; the second and third fields are always empty here.
        SdkConstant.deviceBean = new DeviceBean(deviceId == null ? "" : deviceId, "", "",
                userua == null ? "" : userua);
        // Called after deviceBean is replaced, so the update sees the new identity.
        PhoneInfoMap.getInstance().updateParams();
    }

    private void requestStartup() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<StartupResultBean.UpdateInfo> callback =
                new HttpNoLoginCallbackDecode<StartupResultBean.UpdateInfo>(this, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(StartupResultBean.UpdateInfo data) {
                        if (data != null) {
                            // Sticky, so a subscriber that registers after this post still
                            // receives the latest update info.
                            EventBus.getDefault().postSticky(data);
                        }
                        // Stopping on both paths ends the service once its single request is
                        // answered.
                        stopSelf();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        stopSelf();
                    }
                };
        // Startup runs silently, with no toasts and no loading dialog.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/startup"), httpParamsBuild.getHttpParams(), callback);
    }
}
