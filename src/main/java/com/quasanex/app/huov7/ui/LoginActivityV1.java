/*
 * Runs sign-in in one pass. onCreate reads gotoUrl from the intent and prefills the last saved
 * user name. The back icon closes the screen, and the login button runs login, which checks the
 * fields, posts them and handles the reply in its callback. gotoUrl is read once and used twice in
 * that callback: for the result intent and for the game page opened before the screen closes.
 * Nothing is saved unless the reply carries a non-empty token.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.HuosdkManager;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

/**
 * Sign-in: posts the user name and password to user/login; on success keeps the token (LoginControl
 * and HuosdkManager) and closes with RESULT_OK. When opened for a game page (start with a url, from
 * GameWebViewActivity.start without a login), that page opens now with the new token, and the
 * result carries the url as "gotoUrl".
 */
public class LoginActivityV1 extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private String gotoUrl;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivityV1.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Opened for a result from an activity (requestCode is handed back in onActivityResult);
     * from any other context it opens as a new task.
     */
    public static void start(Context context, String url, int requestCode) {
        Intent starter = new Intent(context, LoginActivityV1.class);
        starter.putExtra("gotoUrl", url);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, requestCode);
        } else {
            // No caller can receive a result here, so requestCode goes unused and only the opened
            // game page follows a login.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // This is null when the screen is opened through start(Context); a login then only saves
        // the token and closes.
        gotoUrl = getIntent().getStringExtra("gotoUrl");
        String username = LoginControl.getUsername();
        if (!TextUtils.isEmpty(username)) {
            etUsername.setText(username);
            // Puts the cursor after the prefilled name, at position 3 for abc.
            etUsername.setSelection(username.length());
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        // The user name is trimmed, but the password is sent as typed, spaces included.
        final String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            T.show(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            T.show(mContext, "请输入密码");
            return;
        }
        HttpParams params = AppApi.getCommonHttpParams("user/login");
        params.put("username", username);
        params.put("password", password);
        NetRequest.request(this).setParams(params)
                .post(AppApi.getUrl("user/login"), new HttpJsonCallBackDialog<LoginResultBean>(false) {
                    @Override
                    public void onDataSuccess(LoginResultBean data) {
                        // A reply without a token counts as a failure: nothing is saved and the
                        // screen stays open.
                        if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getToken())) {
                            T.show(mContext, "登录失败");
                            return;
                        }
                        String token = data.getData().getToken();
                        // The token is stored in LoginControl and handed to HuosdkManager, along
                        // with the name that prefills the next sign-in.
                        LoginControl.saveToken(token);
                        LoginControl.saveUsername(username);
                        HuosdkManager.getInstance().setToken(token);
                        T.show(mContext, "登录成功");
                        Intent result = new Intent();
                        result.putExtra("gotoUrl", gotoUrl);
                        // The result is set before finish, so the caller's onActivityResult gets
                        // RESULT_OK with the url, which is null when none was given.
                        setResult(RESULT_OK, result);
                        if (!TextUtils.isEmpty(gotoUrl)) {
                            // The game page opens from here with the token just saved, before
                            // finish.
                            GameWebViewActivity.start(mContext, "", gotoUrl, 5, true);
                        }
                        finish();
                    }
                });
    }

    /** Reply of user/login: data.token is the signed-in user's token. */
    public static class LoginResultBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String token;

            public String getToken() {
                return token;
            }
        }
    }
}
