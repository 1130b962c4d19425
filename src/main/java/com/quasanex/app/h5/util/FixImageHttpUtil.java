package com.quasanex.app.h5.util;

import android.text.TextUtils;

import com.game.sdk.SdkConstant;

/**
 * Makes an image address from the server loadable: "//host/a.png" gets "http:", a path without
 * a host is taken as relative to the server, full http(s) addresses stay as they are.
 */
public class FixImageHttpUtil {

    public static String fixUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        String server = SdkConstant.BASE_URL.endsWith("/") ? SdkConstant.BASE_URL : SdkConstant.BASE_URL + "/";
        return server + (url.startsWith("/") ? url.substring(1) : url);
    }
}
