/*
 * Listens for package added and removed broadcasts while registered, and passes the package name
 * of each one to TasksManager.onPackageChanged. register and unregister must be called as a pair
 * on the same context.
 */
package com.quasanex.app.huov7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.quasanex.app.huov7.down.TasksManager;

/**
 * Hears apps being installed or removed, so the download buttons of those games switch between
 * "安装" and "打开".
 */
public class AppInstallReceiver extends BroadcastReceiver {

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry "package:" data, and a filter with no data scheme would not
        // match them.
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        // Calling this when not registered makes unregisterReceiver throw
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // For data "package:com.example.game" the scheme-specific part is "com.example.game".
        if (data != null && data.getSchemeSpecificPart() != null) {
            TasksManager.getInstance().onPackageChanged(data.getSchemeSpecificPart());
        }
    }
}
