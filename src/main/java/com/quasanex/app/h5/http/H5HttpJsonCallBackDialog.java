/*
 * Handles an HTTP response whose JSON carries a numeric code and a message. It takes its progress
 * dialog, toast flag and params from the NetRequest in setNetRequest, which must run before
 * onPreStart or onFinish because both read the dialog reference it creates. onPreStart shows the
 * dialog and onFinish dismisses it. Codes of 400 and above go to onJsonSuccess, which may show a
 * toast. Other codes have the whole body converted by Gson into the subclass's type argument and
 * passed to onDataSuccess.
 */
package com.quasanex.app.h5.http;

import android.app.Dialog;
import android.content.Context;

import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.rxvolley.VolleyErrorMsg;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import org.json.JSONObject;

/** 默认的msg代码解析
 *
 * 常用json返回code解析类
 */
public class H5HttpJsonCallBackDialog<E> extends HttpJsonCallBackDialog<E> {
    /**
     * http交互默认的code的json字段标识
     */
    public static final String HTTP_CODE = "code";
    /**
     * http交互默认的data的json字段标识
     */
    public static final String HTTP_DATA = "data";
    /**
     * http交互默认的msg的json字段标识
     */
    public static final String HTTP_MSG = "msg";

    /**
     * Weak, so this callback does not keep the dialog alive; show and dismiss are skipped once it
     * has been collected.
     */
    private WeakReference<Dialog> wdialog; // 进度条对话框的弱引用
    private boolean showErrorToast;  //控制错误信息是否弹出Toast, 由NetRequest对象的isShowToastMsg传参
    /**
     * Static, so setToken_invalid changes the login-expired code for every instance at once.
     */
    private static int token_invalid = 1002;// 令牌失效
    private boolean gotoLogin = true;// 令牌失效是否跳到登陆页面 true允许，false不允许
    HttpParams params;

    public H5HttpJsonCallBackDialog(){
    }

    public H5HttpJsonCallBackDialog(boolean gotoLogin){
        this.gotoLogin = gotoLogin;
    }

    public static int getToken_invalid() {
        return token_invalid;
    }

    public static void setToken_invalid(int token_invalid) {
        H5HttpJsonCallBackDialog.token_invalid = token_invalid;
    }

    @Override
    public void setNetRequest(NetRequest request) {
        this.wdialog = new WeakReference<Dialog>(request.getDialog());
        showErrorToast = request.isShowErrorToast();
        params =request.getParams();
    }

    @Override
    public void onPreStart()
    {
        if(wdialog.get() != null)
            wdialog.get().show();
    }

    @Override
    public void onSuccess(String t)
    {
        L.log("netnet-success",t);
        try {
            JSONObject object = new JSONObject(t);
            int code = object.getInt(HTTP_CODE);
            // A code of 1002 with gotoLogin true opens the login page first, then still reports
            // the message through onJsonSuccess.
            if (code >= 400)
            {
                if(code==token_invalid&& gotoLogin ==true){//登陆失效，跳到登陆页面
                    // With no activity on the stack, the application object is used as the
                    // starting context.
                    if(AppManager.getActivityStack().size()==0){
                        LoginActivityV1.start(BaseApplication.getInstance());
                    }else {
                        LoginActivityV1.start(AppManager.getInstance().currentActivity());
                    }
                }

                onJsonSuccess(code, object.getString(HTTP_MSG), t);
            }else {
                // The whole body, not just the data field, is deserialized, so the target type
                // must model the full envelope.
                onDataSuccess(new Gson().fromJson(t,getTClass()));
            }
        } catch (Exception e) {

            // Any exception in the try, including a missing code or msg field or one thrown inside
            // onDataSuccess, is reported as code 0 with a fixed message.
            onJsonSuccess(0,"数据异常",t);
            L.error("json解析异常");
            e.printStackTrace();

        }
    }

    @Override
    public void onJsonSuccess(int code, String msg, String t) {
        // The toast uses the activity at index 0 of the stack, and is skipped when the stack is
        // empty.
        if(showErrorToast && AppManager.getActivityStack().size()!=0)
            T.show((Context) AppManager.getActivityStack().get(0),msg);
    }

    @Override
    public void onFailure(int errorNo, String strMsg,String t)
    {
        L.logTag("netnet-error", t);
        if(showErrorToast && AppManager.getActivityStack().size()!=0)
        {
            T.show((Context) AppManager.getActivityStack().get(0), VolleyErrorMsg.getMsg(errorNo,strMsg));
        }
    }


    @Override
    public void onFinish()
    {
        if(wdialog.get() != null)
            wdialog.get().dismiss();
    }


    @Override
    protected Class<E> getTClass() {
        // 取子类声明的泛型参数
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<E> entityClass;
        if (type instanceof Class) {
            entityClass = (Class<E>) type;
        } else {
            try {
                Field field = type.getClass().getDeclaredField("rawTypeName");
                field.setAccessible(true);
                Object o = field.get(type);
                entityClass = (Class<E>)Class.forName((String) o);
            } catch (Exception e) {
                entityClass = (Class<E>)Collection.class;
            }
        }
        return entityClass;
    }
}
