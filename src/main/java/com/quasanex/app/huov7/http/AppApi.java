package com.quasanex.app.huov7.http;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * Builds the backend URLs and the common request parameters. Every base comes from the one
 * server-address setting, SdkConstant.BASE_URL: the app API lives under "app/", the H5 API under
 * "h5/".
 */
public class AppApi {
    private static final String APP_PATH = "app/";
    private static final String H5_PATH = "h5/";

    private static String getServer() {
        String server = SdkConstant.BASE_URL;
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getUrl(String path) {
        return getServer() + APP_PATH + path;
    }

    public static String getH5Url(String path) {
        return getServer() + H5_PATH + path;
    }

    /** Web pages are served by the app API. */
    public static String getWebUrl(String path) {
        return getUrl(path);
    }

    /** URL of a request sent with the common (PhoneInfoMap) parameters: the H5 API. */
    public static String getCommonParamsUrl(String path) {
        return getH5Url(path);
    }

    /**
     * Parameters for a request to path, filled with the common fields (app, client, token,
     * device); the caller adds its own.
     */
    public static HttpParams getCommonHttpParams(String path) {
        return PhoneInfoMap.getInstance().getCommonParams();
    }

    public static HttpParams getHttpParams(String path) {
        return getCommonHttpParams(path);
    }

    public static HttpParams getCommonParams(String path) {
        return getCommonHttpParams(path);
    }
}
