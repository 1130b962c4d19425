/*
 * Keeps one download task per game id, stores them between runs as a JSON array in
 * SharedPreferences, runs them on FileDownloader and passes each game's events to the views
 * registered under its id. init reads the stored tasks once, and start puts a task in the map,
 * saves it and hands it to FileDownloader with one shared callback object. The callbacks find the
 * model through the task's tag, update it, save on pause, completion and error, and then notify
 * copies of that game's listener list. save writes only the in-memory map, so calling start or
 * removeTask before init replaces whatever was stored.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.quasanex.app.huov7.base.AileApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the game download tasks (saved between runs), runs them on FileDownloader and tells the
 * views registered under a game id about that game's download.
 */
public class TasksManager {
    /**
     * One preferences file holds a single key whose value is the JSON array of every task.
     */
    private static final String PREFS_NAME = "download_tasks";
    private static final String PREFS_KEY_TASKS = "tasks";

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static TasksManager instance;

    /**
     * LinkedHashMap keeps insertion order, which getAllTasks and the saved JSON follow; putting an
     * existing game id again keeps its first position.
     */
    private final Map<String, TasksManagerModel> tasks = new LinkedHashMap<>();
    private final Map<String, List<ApklDownloadListener>> listeners = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    /**
     * Set before parsing, so even an empty or unreadable store is not read a second time.
     */
    private boolean loaded;

    public static synchronized TasksManager getInstance() {
        if (instance == null) {
            instance = new TasksManager();
        }
        return instance;
    }

    private Context getContext() {
        return AileApplication.getInstance();
    }

    /** Loads the saved tasks. A task that was running when the app ended counts as paused. */
    public void init() {
        if (loaded) {
            return;
        }
        loaded = true;
        String json = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PREFS_KEY_TASKS, null);
        if (json == null) {
            return;
        }
        // Gson returns null when the stored text is the JSON literal null, which the next check
        // handles.
        List<TasksManagerModel> saved = gson.fromJson(json, new TypeToken<List<TasksManagerModel>>() {
        }.getType());
        if (saved == null) {
            return;
        }
        for (TasksManagerModel model : saved) {
            // Downloads do not outlive the process, so a task stored while pending or downloading
            // comes back as paused; its button then shows 继续, and a tap goes through
            // onDownloadRequested.
            if (model.getDownStatus() == TasksManagerModel.STATUS_PENDING
                    || model.getDownStatus() == TasksManagerModel.STATUS_DOWNLOADING) {
                model.setDownStatus(TasksManagerModel.STATUS_PAUSED);
            }
            // When two stored entries share a game id, the later one wins.
            tasks.put(model.getGameId(), model);
        }
    }

    private void save() {
        SharedPreferences.Editor editor = getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // apply writes asynchronously; speed is transient, so it is left out of the JSON.
        editor.putString(PREFS_KEY_TASKS, gson.toJson(new ArrayList<>(tasks.values())));
        editor.apply();
    }

    public void addDownloadListener(String gameId, ApklDownloadListener listener) {
        List<ApklDownloadListener> list = listeners.get(gameId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(gameId, list);
        }
        // A view that registers twice is kept once, so it does not receive each event twice.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeDownloadListener(String gameId, ApklDownloadListener listener) {
        List<ApklDownloadListener> list = listeners.get(gameId);
        if (list != null) {
            list.remove(listener);
            // Empty lists are dropped, so ids with no views do not stay in the map.
            if (list.isEmpty()) {
                listeners.remove(gameId);
            }
        }
    }

    private List<ApklDownloadListener> listenersOf(String gameId) {
        List<ApklDownloadListener> list = listeners.get(gameId);
        // Returns a copy, so a listener can add or remove itself during a callback without
        // disturbing the loop; an id with no views gives an empty list.
        return list == null ? new ArrayList<ApklDownloadListener>() : new ArrayList<>(list);
    }

    /** Every kept task, in the order they were added. */
    public List<TasksManagerModel> getAllTasks() {
        // A copy, so the caller cannot change the map through it.
        return new ArrayList<>(tasks.values());
    }

    /** The game's task, or null when it has none (or its finished file is gone). */
    public TasksManagerModel getTask(String gameId) {
        TasksManagerModel model = tasks.get(gameId);
        // A finished task with a null path or a deleted file is removed here, which also saves and
        // sends onDownloadReset to that game's views, so a plain lookup can trigger those events.
        if (model != null && model.getDownStatus() == TasksManagerModel.STATUS_COMPLETED
                && (model.getPath() == null || !new File(model.getPath()).exists())) {
            removeTask(gameId);
            return null;
        }
        return model;
    }

    /**
     * Text of the game's download button: "下载" without a task, the percentage (a number, the
     * views add "%") while pending or downloading, "继续" when paused, "重试" after an error,
     * "安装" or, once installed, "打开" when finished.
     */
    public String getStatusText(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model == null) {
            return "下载";
        }
        switch (model.getDownStatus()) {
            case TasksManagerModel.STATUS_PENDING:
            case TasksManagerModel.STATUS_DOWNLOADING:
                return String.valueOf(getPercent(model));
            case TasksManagerModel.STATUS_PAUSED:
                return "继续";
            case TasksManagerModel.STATUS_ERROR:
                return "重试";
            case TasksManagerModel.STATUS_COMPLETED:
                return isInstalled(model) ? "打开" : "安装";
            default:
                return "下载";
        }
    }

    private int getPercent(TasksManagerModel model) {
        if (model.getTotalBytes() <= 0) {
            return 0;
        }
        // The multiplication is done in long arithmetic and the division rounds down: 2,500,000 of
        // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, and 99.9% shows as 99. A total of
        // zero or less gives 0.
        return (int) (model.getSoFarBytes() * 100 / model.getTotalBytes());
    }

    /** Whether the app in the model's finished APK is installed on the phone. */
    public boolean isInstalled(TasksManagerModel model) {
        String packageName = model.getPackageName();
        // packageName is set only when a finished APK could be parsed, so earlier tasks always
        // count as not installed.
        if (packageName == null) {
            return false;
        }
        try {
            // Throws NameNotFoundException when no app with that package is installed.
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts or resumes the model's download into the app's download folder. */
    public void start(TasksManagerModel model) {
        if (model.getPath() == null) {
            // The path is chosen only once, as gameId.apk in the download folder; it is kept on
            // later starts, so a resumed download writes to the same file.
            model.setPath(new File(getDownloadDir(), model.getGameId() + ".apk").getAbsolutePath());
        }
        // The task is marked pending and saved before FileDownloader starts, so if the process
        // dies before any callback, init restores it as paused.
        model.setDownStatus(TasksManagerModel.STATUS_PENDING);
        tasks.put(model.getGameId(), model);
        save();
        // The tag carries the model into the shared callbacks; progress events come at most every
        // 300 ms and speed is updated every 400 ms.
        BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                .setPath(model.getPath())
                .setTag(model)
                .setCallbackProgressMinInterval(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(downloadListener);
        // The id returned by start is what pause and clear use later.
        model.setDownloadId(task.start());
    }

    public void pause(TasksManagerModel model) {
        // Only asks FileDownloader to stop; the paused callback then sets the status, saves and
        // notifies the views.
        FileDownloader.getImpl().pause(model.getDownloadId());
    }

    /** Removes the game's task and its file; the game's views are told to reset. */
    public void removeTask(String gameId) {
        TasksManagerModel model = tasks.remove(gameId);
        if (model == null) {
            return;
        }
        // Clears FileDownloader's record of the download, then deletes the target file.
        FileDownloader.getImpl().clear(model.getDownloadId(), model.getPath());
        if (model.getPath() != null) {
            new File(model.getPath()).delete();
        }
        save();
        // The views are notified after the save, so a view that reloads sees the task already
        // gone.
        for (ApklDownloadListener listener : listenersOf(gameId)) {
            listener.onDownloadReset();
        }
    }

    /** An app was installed or removed: refreshes the games whose APK holds that package. */
    public void onPackageChanged(String packageName) {
        // Iterates over a copy, so a listener may change the tasks map while the loop runs.
        for (TasksManagerModel model : new ArrayList<>(tasks.values())) {
            // Tasks with no package name never match.
            if (packageName.equals(model.getPackageName())) {
                for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                    listener.onDownloadRefresh();
                }
            }
        }
    }

    private File getDownloadDir() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable; the fallback is a
        // folder in internal storage.
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), "download");
        }
        // Creates the folder if it is missing, and does nothing if it exists.
        dir.mkdirs();
        return dir;
    }

    private void update(BaseDownloadTask task, int status, long soFarBytes, long totalBytes) {
        TasksManagerModel model = (TasksManagerModel) task.getTag();
        model.setDownStatus(status);
        // Counts are kept only when the total is known, so a callback that reports 0 or -1 leaves
        // the last known progress in place.
        if (totalBytes > 0) {
            model.setSoFarBytes(soFarBytes);
            model.setTotalBytes(totalBytes);
        }
        model.setSpeed(task.getSpeed());
    }

    /**
     * A single listener serves every task; which game an event belongs to comes only from the
     * task's tag.
     */
    private final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            update(task, TasksManagerModel.STATUS_PENDING, soFarBytes, totalBytes);
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                listener.onDownloadPending(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            update(task, TasksManagerModel.STATUS_DOWNLOADING, soFarBytes, totalBytes);
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                listener.onDownloadProgress(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            update(task, TasksManagerModel.STATUS_PAUSED, soFarBytes, totalBytes);
            // Only pause, completion and error are saved; progress ticks change the model in
            // memory without writing to storage.
            save();
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                listener.onDownloadPaused(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            // The total is passed as both values, so the percentage of a finished task reads 100.
            update(task, TasksManagerModel.STATUS_COMPLETED, task.getLargeFileTotalBytes(),
                    task.getLargeFileTotalBytes());
            // The package name is read from the downloaded APK; isInstalled and onPackageChanged
            // rely on it.
            PackageInfo info = getContext().getPackageManager()
                    .getPackageArchiveInfo(model.getPath(), 0);
            if (info != null) {
                model.setPackageName(info.packageName);
            }
            save();
            for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                listener.onDownloadFinished(model);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            TasksManagerModel model = (TasksManagerModel) task.getTag();
            // Only the status changes here; the byte counts keep their last values, so a retry
            // resumes from the same progress.
            model.setDownStatus(TasksManagerModel.STATUS_ERROR);
            save();
            for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                listener.onDownloadError(model, e);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // The same download is already running; its own events keep the views up to date.
        }
    };
}
