// Stand-in for the RxVolley HTTP library (not served): request fields, files and headers.
package com.kymjs.rxvolley.client;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HttpParams {
    private final Map<String, String> urlParams = new TreeMap<String, String>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<Map.Entry<String, File>>();
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public HttpParams() {
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        urlParams.put(key, value == null ? "" : value);
    }

    /** A file part; the same key may be given several times (e.g. "image[]"). */
    public void put(String key, File file) {
        fileParams.add(new AbstractMap.SimpleEntry<String, File>(key, file));
    }

    public void putHeaders(String key, String value) {
        headers.put(key, value == null ? "" : value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The text fields sorted by key, URL-encoded, as "?k=v&k2=v2" (just "?" when there are none). */
    public StringBuilder getUrlParams() {
        return new StringBuilder("?").append(encodeFields());
    }

    /** The form body "k=v&k2=v2" (what getUrlParams gives, without the "?"). */
    public String encodeFields() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public Map<String, String> getUrlParamsMap() {
        return urlParams;
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return fileParams;
    }

    public boolean hasFiles() {
        return !fileParams.isEmpty();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
