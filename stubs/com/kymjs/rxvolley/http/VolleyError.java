// Stand-in for the RxVolley HTTP library (not served): the error handed to HttpCallback.onFailure.
package com.kymjs.rxvolley.http;

/**
 * A failed request: errorNo is the HTTP status code, or -1 when no answer came back (no network,
 * timeout, bad url). body holds the text the server sent with a failing status, if any.
 */
public class VolleyError extends Exception {
    private final int errorNo;
    private final String body;

    public VolleyError(int errorNo, String message, String body, Throwable cause) {
        super(message, cause);
        this.errorNo = errorNo;
        this.body = body;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public String getBody() {
        return body;
    }
}
