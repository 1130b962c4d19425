package com.quasanex.app.huov7.base;

import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.game.sdk.HuosdkManager;
import com.liang530.application.BaseApplication;
import com.liang530.control.LoginControl;
import com.liulishuo.filedownloader.FileDownloader;

import me.drakeet.multitype.GlobalMultiTypePool;

/**
 * The app's Application (its instance: the inherited static getInstance()): sets up the
 * downloader and the list rows every list shares.
 */
public class AileApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FileDownloader.setup(this);
        // SDK requests carry the token of the login kept from an earlier run.
        HuosdkManager.getInstance().setToken(LoginControl.getToken());
        // Divider rows appear in lists whose adapters take the global pool.
        GlobalMultiTypePool.register(SplitLine.class, new SplitLineViewProvider());
    }
}
