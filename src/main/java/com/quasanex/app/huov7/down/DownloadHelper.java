package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.quasanex.app.huov7.base.AileApplication;
import com.liang530.log.SP;

import java.io.File;

/**
 * What a tap on a game's download button does, by the state of its task: pause a running
 * download, install (or open) a finished one, and otherwise hand the request back to the view,
 * which fetches the address when there is no task yet and then calls start.
 */
public class DownloadHelper {
    /** Setting (SP boolean, default false): downloads may run on mobile data. */
    public static final String SP_ALLOW_MOBILE_DOWN = "allowMobileDown";
    /** Authority of the FileProvider that hands finished APKs to the installer. */
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    public static void handleClick(String gameId, ApklDownloadListener listener) {
        TasksManager manager = TasksManager.getInstance();
        TasksManagerModel model = manager.getTask(gameId);
        Context context = AileApplication.getInstance();
        if (model != null) {
            switch (model.getDownStatus()) {
                case TasksManagerModel.STATUS_PENDING:
                case TasksManagerModel.STATUS_DOWNLOADING:
                    manager.pause(model);
                    return;
                case TasksManagerModel.STATUS_COMPLETED:
                    if (manager.isInstalled(model)) {
                        openApp(context, model);
                    } else {
                        installApk(context, new File(model.getPath()));
                    }
                    return;
                default:
                    break;
            }
        }
        listener.onDownloadRequested(model, isMobileDownBlocked(context));
    }

    public static void start(TasksManagerModel model) {
        TasksManager.getInstance().start(model);
    }

    private static boolean isMobileDownBlocked(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean mobile = info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
        return mobile && !SP.getBoolean(SP_ALLOW_MOBILE_DOWN, false);
    }

    /** Hands an APK file to the package installer (also used for the app's own update). */
    public static void installApk(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static void openApp(Context context, TasksManagerModel model) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(model.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
