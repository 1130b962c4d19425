// Stand-in for the RxVolley HTTP library (not served): request callback, every method runs on the main thread.
package com.kymjs.rxvolley.client;

import com.kymjs.rxvolley.http.VolleyError;

/**
 * Order of calls: onPreStart(), then onSuccess(String) or onFailure(VolleyError), then onFinish().
 */
public abstract class HttpCallback {

    public void onPreStart() {
    }

    public void onSuccess(String t) {
    }

    /** By default hands the error on to {@link #onFailure(int, String)}. */
    public void onFailure(VolleyError error) {
        onFailure(error.getErrorNo(), error.getMessage());
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
