// Stand-in for the liang530 base library (not served): callback that parses the {code,msg,data} reply into E with Gson.
package com.liang530.rxvolley;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.manager.AppManager;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A reply whose code is 400 or more goes to onJsonSuccess(code, msg, body); code 1002 (token
 * invalid) also opens the login screen unless the callback was built with gotoLogin false. A
 * lower code parses the whole body into E (the type argument of the subclass) for onDataSuccess.
 * A body that cannot be parsed goes to onJsonSuccess(0, "数据异常", body). A transport error goes
 * to onFailure(errorNo, message, body).
 */
public abstract class HttpJsonCallBackDialog<E> extends HttpCallback {
    private static final int TOKEN_INVALID = 1002;
    private static final String LOGIN_ACTIVITY = "com.quasanex.app.huov7.ui.LoginActivityV1";

    private Dialog dialog;
    private boolean showErrorToast = true;
    private boolean gotoLogin = true;

    public HttpJsonCallBackDialog() {
    }

    public HttpJsonCallBackDialog(boolean gotoLogin) {
        this.gotoLogin = gotoLogin;
    }

    /** Called by NetRequest before the request starts. */
    public void setNetRequest(NetRequest request) {
        dialog = request.getDialog();
        showErrorToast = request.isShowErrorToast();
    }

    @Override
    public void onPreStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(String t) {
        int code;
        String msg;
        E data = null;
        try {
            JSONObject object = new JSONObject(t);
            code = object.getInt("code");
            msg = object.getString("msg");
            if (code < 400) {
                data = new Gson().fromJson(t, getTClass());
            }
        } catch (Exception e) {
            L.error("json解析异常: " + e);
            onJsonSuccess(0, "数据异常", t);
            return;
        }
        if (code >= 400) {
            if (code == TOKEN_INVALID && gotoLogin) {
                openLogin();
            }
            onJsonSuccess(code, msg, t);
        } else {
            onDataSuccess(data);
        }
    }

    /** The server answered with an error code. By default shows msg when error toasts are on. */
    public void onJsonSuccess(int code, String msg, String t) {
        if (showErrorToast) {
            T.show(BaseApplication.getInstance(), msg);
        }
    }

    @Override
    public void onFailure(VolleyError error) {
        onFailure(error.getErrorNo(), error.getMessage(), error.getBody());
    }

    /** The request failed (no answer or an HTTP error status). By default shows a toast when error toasts are on. */
    public void onFailure(int errorNo, String strMsg, String t) {
        if (showErrorToast) {
            T.show(BaseApplication.getInstance(), VolleyErrorMsg.getMsg(errorNo, strMsg));
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The parsed reply; subclasses override it (the H5 subclass is concrete, so this is not abstract). */
    public void onDataSuccess(E data) {
    }

    /** The type argument E given by the subclass. */
    @SuppressWarnings("unchecked")
    protected Class<E> getTClass() {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<E>) type;
    }

    private void openLogin() {
        Activity current = AppManager.getInstance().currentActivity();
        Context context = current != null ? current : BaseApplication.getInstance();
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
