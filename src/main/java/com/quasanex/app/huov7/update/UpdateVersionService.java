/*
 * Runs one download at a time, guarded by the downloading flag. onStartCommand starts a
 * FileDownloader task that writes to a fixed file name. The task's listener installs the file on
 * completion or gives up on pause or error, then calls finish to clear the flag and stop. The
 * service cannot be bound, and since it returns START_NOT_STICKY the system does not recreate it
 * after killing it.
 */
package com.quasanex.app.huov7.update;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.quasanex.app.huov7.down.DownloadHelper;
import com.liang530.log.T;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * Downloads the new APK from the "url" extra with FileDownloader and hands the file to the package
 * installer, then stops. A second start while a download runs is ignored.
 */
public class UpdateVersionService extends Service {
    /**
     * Set when a task starts and cleared only in finish, so it stays true for the whole download.
     */
    private boolean downloading = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated the same as a missing url.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // An empty start stops only an idle service; a running download is left alone.
            if (!downloading) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        if (downloading) {
            return START_NOT_STICKY;
        }
        downloading = true;
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files dir is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        File apk = new File(dir, "update.apk");
        FileDownloader.getImpl().create(url)
                .setPath(apk.getAbsolutePath())
                // A file left by an earlier update must not be taken for this one.
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        DownloadHelper.installApk(UpdateVersionService.this, new File(task.getTargetFilePath()));
                        // Clears the flag and stops the service once the installer has been handed
                        // the file.
                        finish();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        finish();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        T.show(UpdateVersionService.this, "新版本下载失败，请稍后再试");
                        finish();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
        return START_NOT_STICKY;
    }

    private void finish() {
        downloading = false;
        stopSelf();
    }
}
