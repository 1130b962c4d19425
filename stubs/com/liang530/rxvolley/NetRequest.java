// Stand-in for the liang530 base library (not served): one request of the plain-JSON family, sent through RxVolley.
package com.liang530.rxvolley;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * NetRequest.request(owner).setParams(p).setShowDialog(..).setShowErrorToast(..).execute(url, callback).
 * The owner (an Activity, a Fragment, a View or anything else) only gives the Activity that the
 * progress dialog is shown on; without one no dialog is shown.
 */
public class NetRequest {
    private final Object owner;
    private HttpParams params;
    private boolean showDialog = true;
    private boolean showErrorToast = true;
    private Dialog dialog;

    private NetRequest(Object owner) {
        this.owner = owner;
    }

    public static NetRequest request(Object owner) {
        return new NetRequest(owner);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public NetRequest setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public NetRequest setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The progress dialog of this request, or null when none is to be shown. */
    public Dialog getDialog() {
        if (dialog == null && showDialog) {
            Activity activity = findActivity();
            if (activity != null) {
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("加载中...");
                dialog = progressDialog;
            }
        }
        return dialog;
    }

    public void execute(String url, HttpJsonCallBackDialog<?> callback) {
        send(url, callback);
    }

    public void post(String url, HttpJsonCallBackDialog<?> callback) {
        send(url, callback);
    }

    /** Same as post; the params' File entries make the body multipart. */
    public void upload(String url, HttpJsonCallBackDialog<?> callback) {
        send(url, callback);
    }

    private void send(String url, HttpJsonCallBackDialog<?> callback) {
        callback.setNetRequest(this);
        RxVolley.post(url, params, callback);
    }

    private Activity findActivity() {
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        if (owner instanceof View && ((View) owner).getContext() instanceof Activity) {
            return (Activity) ((View) owner).getContext();
        }
        return null;
    }
}
