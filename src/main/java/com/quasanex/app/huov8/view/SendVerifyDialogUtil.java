/*
 * Shows a modal dialog that asks for an SMS verification code for one phone number, lets the user
 * request that code from one of two server endpoints, and hands the typed code to a
 * caller-supplied listener. showVerifyDialog builds the dialog and wires its three buttons.
 * Tapping the verify text starts a 60-second countdown, then calls requestSmsCode or
 * requestSmsCodeCommon depending on commonParamsMode. The context, mobile, dialog and timer live
 * in fields, so each showVerifyDialog call replaces the previous dialog and timer, and the request
 * callbacks and the countdown read those fields later.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.VerifyCodeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

/** 短信发送dialog
 */
public class SendVerifyDialogUtil {
    /**
     * Context from the latest showVerifyDialog call; the request callbacks use it for their
     * toasts, and the JSON request passes it to its callback.
     */
    private Context context;
    private Dialog dialog;
    private EditText codeEdit;
    private TextView verifyTextView;
    /**
     * startCountDown and showVerifyDialog cancel the previous timer before replacing it, so only
     * one countdown drives verifyTextView at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Number the SMS requests are sent to; only showVerifyDialog sets it, so no request should run
     * before that call.
     */
    private String mobile;
    /**
     * Read on every verify tap: false uses the JSON sms/send request and true uses the
     * common-parameter v8/sms/send request.
     */
    private boolean commonParamsMode = false;

    public void showVerifyDialog(final Context context, String mobile, final UpdateTextDialogListener listener) {
        // Closing the old dialog and cancelling its timer first stops a second call from leaving a
        // stale dialog behind or a countdown writing into a detached view.
        dismissDialog();
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        this.mobile = mobile;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_verify_text, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        TextView cancelTextView = view.findViewById(R.id.dialog_cancel);
        TextView okTextView = view.findViewById(R.id.dialog_ok);
        verifyTextView = view.findViewById(R.id.tv_verify);
        TextView textView = view.findViewById(R.id.tv_title);
        codeEdit = view.findViewById(R.id.et_content);
        String phone;
        // Only 11-character numbers are masked, keeping the first three and last four characters,
        // so 13812345678 becomes 138****5678; any other length is shown unchanged.
        if(mobile.length() == 11){
            // 隐藏手机号中间四位
            phone = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }else{
            phone = mobile;
        }
        textView.setText(String.format("已向你手机号：%s发送验证码", phone));
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if(countDownTimer != null){
                    countDownTimer.cancel();
                }
            }
        });
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and keeps the dialog open; with a null listener, a
                // non-empty code does nothing and the dialog is not dismissed.
                if(TextUtils.isEmpty(codeEdit.getText().toString())){
                    T.show(context, "请输入验证码");
                } else {
                    if (listener != null) {
                        listener.onTextConfirmed( codeEdit.getText().toString());
                        dismissDialog();
                    }
                }
            }
        });
        verifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the response arrives, which disables the button
                // while waiting; a successful response restarts it at 60 seconds.
                startCountDown(60);
                if(commonParamsMode){
                    requestSmsCodeCommon();
                }else{
                    requestSmsCode();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the device width minus 70 dp, which leaves a margin on both sides; height wraps
        // the content.
        lp.width = BaseAppUtil.getDeviceWidth(context)
                - BaseAppUtil.dip2px(context, 70.0F); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // This later call is the one in effect, so touching outside closes the dialog, and closing
        // it that way leaves any running countdown going.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /** 设置提交参数
     * @param commonParamsMode
     */
    public void setCommonParamsMode(boolean commonParamsMode) {
        // Takes effect on the next verify tap, because the click handler reads the field each
        // time.
        this.commonParamsMode = commonParamsMode;
    }

    /**
     * Receives the non-empty code the user typed when OK is tapped; the dialog is dismissed right
     * after the call returns.
     */
    public interface UpdateTextDialogListener {
        void onTextConfirmed(String codeRes);

    }

    private void requestSmsCode() {
        VerifyCodeRequestBean requestBean = new VerifyCodeRequestBean();
        requestBean.setMobile(mobile);
        // The SMS type is sent as the string "4" here and as the integer 4 in the common-parameter
        // request.
        requestBean.setSmstype("4");
        // The request object is serialized to JSON and wrapped by HttpParamsBuild; its auth key is
        // passed to the callback so the response is handled with the same key.
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(context, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                handleResult(data);
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                handleResult(data, code, msg);
            }

            // The single-argument success path does nothing; only the overload that receives the
            // code and message reacts.
            public void handleResult(ResultBean data) {

            }

            public void handleResult(ResultBean data, String code, String msg) {
                // Code "200" restarts the countdown at 60 seconds; any other code shows the server
                // message as a toast.
                if("200".equals(code)){
                    startCountDown(60);
                } else{
                    T.show(SendVerifyDialogUtil.this.context, msg);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(SendVerifyDialogUtil.this.context, msg);
            }
        };
        // Shows a loading dialog with the text below while the request runs, and the user cannot
        // cancel it.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在发送...");
        RxVolley.post(AppApi.getUrl("sms/send"), paramsBuild.getHttpParams(), callback);
    }

    /** 请求验证码, 公参
     */
    private void requestSmsCodeCommon(){
        // Starts from the shared common parameters and adds the SMS type and the mobile number
        // under hyphenated keys.
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("sms-type", 4);
        params.put("sms-mobile", mobile);
        NetRequest.request(this).setParams(params).post(
                AppApi.getCommonParamsUrl("v8/sms/send"), new H5HttpJsonCallBackDialog<BaseModel>() {
                    @Override
                    public void onDataSuccess(BaseModel data) {
                        handleModel(data);
                    }
                    public void handleModel(BaseModel model) {
                        // A null model gets a generic failure toast; otherwise code "200" restarts
                        // the countdown and any other code shows the model's message.
                        if(model != null){
                            if ("200".equals(model.getCode())) {
                                startCountDown(60);
                            } else{
                                T.show(SendVerifyDialogUtil.this.context, model.getMsg());
                            }
                        } else{
                            T.show(SendVerifyDialogUtil.this.context, "发送失败，请稍后再试");
                        }
                    }
                    @Override
                    public void onFailure(int errorNo, String strMsg, String responseString) {
                        T.show(SendVerifyDialogUtil.this.context, strMsg);
                    }
                });
    }

    /***
     * 倒计时
     */
    private void startCountDown(int total){
        // Cancelling first stops an older timer from also writing to verifyTextView.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        // Runs for total seconds with one tick per second, so 60 gives 60000 ms; each tick shows
        // the whole seconds left by integer division, so 42500 ms shows 42秒.
        countDownTimer = new CountDownTimer(total * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick rather than once; onFinish restores both
                // the label and clickability.
                verifyTextView.setClickable(false);
                verifyTextView.setText(millisUntilFinished / 1000 + "秒");
            }
            @Override
            public void onFinish() {
                verifyTextView.setText("获取验证码");
                verifyTextView.setClickable(true);
            }
        }.start();
    }

    /**
     * Null-safe, so it can run before any dialog exists; it does not stop the countdown timer.
     */
    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
