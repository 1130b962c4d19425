// Stand-in for the HuoSDK core (not served): reads a {code,msg,data} reply and hands data, parsed into E, to the caller.
package com.game.sdk.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reply: {"code": 200, "msg": "...", "data": ...}, data as plain JSON (nothing is encrypted).
 * code 200: data (null when absent) is parsed into E, the type argument of the subclass, and goes
 * to onDataSuccess(E, code, msg), which by default calls onDataSuccess(E).
 * Any other code, a reply that is not such an object, or a network error: onFailure(code, msg);
 * code 1002 (not signed in) first opens the sign-in screen, except in HttpNoLoginCallbackDecode.
 */
public abstract class HttpCallbackDecode<E> extends HttpCallback {
    private static final String LOGIN_ACTIVITY = "com.quasanex.app.huov7.ui.LoginActivityV1";
    private static final String TOKEN_INVALID = "1002";

    private final Context callbackContext;
    private final String requestKey;
    private final boolean openLogin;
    private boolean showTs;
    private boolean showLoading;
    private boolean loadingCancel;
    private String loadMsg = "正在加载...";
    private LoadWaitDialogUtil loadingDialog;

    public HttpCallbackDecode(Context context, String authkey) {
        this(context, authkey, true);
    }

    HttpCallbackDecode(Context context, String authkey, boolean openLogin) {
        this.callbackContext = context;
        this.requestKey = authkey;
        this.openLogin = openLogin;
    }

    public abstract void onDataSuccess(E data);

    public void onDataSuccess(E data, String code, String msg) {
        onDataSuccess(data);
    }

    /** Toasts msg when setShowTs(true). */
    public void onFailure(String code, String msg) {
        if (showTs) {
            T.show(callbackContext, msg);
        }
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    @Override
    public void onPreStart() {
        if (showLoading && callbackContext instanceof Activity) {
            loadingDialog = new LoadWaitDialogUtil(loadingCancel, loadMsg);
            loadingDialog.show((Activity) callbackContext);
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onSuccess(String t) {
        L.d("HttpCallbackDecode", requestKey + " " + t);
        String code;
        String msg;
        E data;
        try {
            JsonObject reply = new JsonParser().parse(t).getAsJsonObject();
            code = reply.get("code").getAsString();
            JsonElement msgElement = reply.get("msg");
            msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
            if (!"200".equals(code)) {
                failWith(code, msg);
                return;
            }
            data = GsonUtil.getGson().fromJson(reply.get("data"), dataType());
        } catch (RuntimeException e) {
            L.e("HttpCallbackDecode", requestKey + " " + e);
            failWith("0", "数据异常");
            return;
        }
        onDataSuccess(data, code, msg);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(String.valueOf(errorNo), strMsg);
    }

    private void failWith(String code, String msg) {
        if (openLogin && TOKEN_INVALID.equals(code) && callbackContext != null) {
            Intent intent = new Intent();
            intent.setClassName(callbackContext.getPackageName(), LOGIN_ACTIVITY);
            if (!(callbackContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            callbackContext.startActivity(intent);
        }
        onFailure(code, msg);
    }

    /** E as the subclass names it; Object (Gson's maps and lists) when it names none. */
    private Type dataType() {
        for (Class<?> c = getClass(); c != null && c != HttpCallbackDecode.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
        }
        return Object.class;
    }
}
