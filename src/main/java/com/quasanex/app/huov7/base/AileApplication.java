package com.quasanex.app.huov7.base;

import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.liang530.application.BaseApplication;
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
        // Divider rows appear in lists whose adapters take the global pool.
        GlobalMultiTypePool.register(SplitLine.class, new SplitLineViewProvider());
    }
}
