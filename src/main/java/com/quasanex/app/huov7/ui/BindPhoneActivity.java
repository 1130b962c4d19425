/*
 * Binds a phone number in two steps. sendCode checks the number and posts an SMS request; a reply
 * with code "200" starts a 60-second countdown that disables the send button, so no new code can
 * be requested until it ends. submit checks both fields, posts the number and the code, and on
 * success shows a toast and closes. onDestroy cancels any running countdown so that its ticks stop
 * updating the views of a closed screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.VerifyCodeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

/**
 * Binds a phone number to the account: an SMS code is sent to the number (sms/send, smstype 2),
 * then the number and the code go to user/phone/bind. Closes once bound.
 */
public class BindPhoneActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set only once a code has been sent; until then it stays null, which onDestroy checks.
     */
    private CountDownTimer countDownTimer;

    public static void start(Context context) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitleName.setText("绑定手机");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_send_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void sendCode() {
        // Surrounding spaces are trimmed, so a number made only of spaces counts as empty and no
        // request is sent.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            T.show(mContext, "请输入手机号");
            return;
        }
        VerifyCodeRequestBean requestBean = new VerifyCodeRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setSmstype("2");
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // Only code "200" starts the countdown. Any other code shows the server's message
                // and leaves the button usable, so the user can retry.
                if ("200".equals(code)) {
                    startCountDown();
                } else {
                    T.show(mContext, msg);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在发送...");
        RxVolley.post(AppApi.getUrl("sms/send"), paramsBuild.getHttpParams(), callback);
    }

    private void startCountDown() {
        // The button is disabled before the timer starts, so taps during the countdown do nothing.
        tvSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by integer division; for example, 45,700 ms left shows
                // "45秒".
                tvSendCode.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // The button is enabled again, with its original label, once the 60 seconds are
                // up.
                tvSendCode.setEnabled(true);
                tvSendCode.setText("获取验证码");
            }
        }.start();
    }

    private void submit() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The number is checked before the code, so with both fields empty only "请输入手机号" shows.
        if (TextUtils.isEmpty(mobile)) {
            T.show(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.show(mContext, "请输入验证码");
            return;
        }
        // This request is built from the route's common params plus mobile and smscode, unlike
        // sendCode, which posts a JSON body with an auth key.
        HttpParams params = AppApi.getCommonHttpParams("user/phone/bind");
        params.put("mobile", mobile);
        params.put("smscode", code);
        NetRequest.request(this).setParams(params)
                .post(AppApi.getUrl("user/phone/bind"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        T.show(mContext, "绑定成功");
                        // Closing returns to the screen that opened this one. When that is the
                        // account screen, its onResume reloads the profile and shows the new
                        // number.
                        finish();
                    }
                });
    }
}
