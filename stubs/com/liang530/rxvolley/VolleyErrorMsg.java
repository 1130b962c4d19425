// Stand-in for the liang530 base library (not served): user-facing text for a failed request.
package com.liang530.rxvolley;

public class VolleyErrorMsg {

    /** errorNo is the HTTP status, or -1 when the server could not be reached. */
    public static String getMsg(int errorNo, String strMsg) {
        if (errorNo <= 0) {
            return "网络连接失败，请检查网络";
        }
        if (errorNo >= 500) {
            return "服务器繁忙，请稍后再试(" + errorNo + ")";
        }
        return "请求失败(" + errorNo + ")";
    }
}
