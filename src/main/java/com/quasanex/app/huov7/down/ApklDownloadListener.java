package com.quasanex.app.huov7.down;

/**
 * Download events of one game, delivered by TasksManager to the views registered under the
 * game's id, on the main thread.
 */
public interface ApklDownloadListener {
    /** The download is queued or starting. */
    void onDownloadPending(TasksManagerModel model, int soFarBytes, int totalBytes);

    void onDownloadProgress(TasksManagerModel model, int soFarBytes, int totalBytes);

    void onDownloadPaused(TasksManagerModel model, int soFarBytes, int totalBytes);

    /** The file is complete and can be installed. */
    void onDownloadFinished(TasksManagerModel model);

    void onDownloadError(TasksManagerModel model, Throwable e);

    /**
     * The user asked for the download (DownloadHelper.handleClick). model is null when the game
     * has no task yet, so its address must be fetched first; showHint is true when the phone is
     * on mobile data and downloads on mobile data are off, so only the hint is shown.
     */
    void onDownloadRequested(TasksManagerModel model, boolean showHint);

    /** The game's task was removed; the game is back to "not downloaded". */
    void onDownloadReset();

    /** The game's state changed outside the download (installed or uninstalled). */
    void onDownloadRefresh();
}
