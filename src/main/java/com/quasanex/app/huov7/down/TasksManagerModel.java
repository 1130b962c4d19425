/*
 * Holds one game's download: display fields, source URL, local file, FileDownloader id, status and
 * byte counts. TasksManager changes it from download callbacks, and Gson stores every
 * non-transient field by its field name, so renaming a field loses that value for tasks saved
 * earlier.
 */
package com.quasanex.app.huov7.down;

/**
 * One game's download task. Kept by TasksManager and saved between runs.
 */
public class TasksManagerModel {
    /**
     * These numbers are stored in the JSON; the default of 0 matches no status, and getStatusText
     * shows 下载 for it.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_COMPLETED = 5;

    private String gameId;
    private String gameName;
    private String gameIcon;
    private String gameDesc;
    private String gameSize;
    private String downCount;
    /** 1 when the download was asked for outside mobile data (the hint case gives 0). */
    private int netType;
    private String url;
    /**
     * Absolute path of the APK, set the first time the task starts.
     */
    private String path;
    /**
     * Stays null until a completed download is parsed as an APK.
     */
    private String packageName;
    /**
     * A new id is taken from FileDownloader on each start, overwriting the saved one.
     */
    private int downloadId;
    private int downStatus;
    /**
     * The byte counts are long to hold large files; the final total comes from
     * getLargeFileTotalBytes.
     */
    private long soFarBytes;
    private long totalBytes;
    /** Current speed in KB/s, while downloading. */
    private transient int speed;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Being transient, speed is not stored, so it reads 0 for tasks reloaded by init until a
     * callback sets it.
     */
    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
