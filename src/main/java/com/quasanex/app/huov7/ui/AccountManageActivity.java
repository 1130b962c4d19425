/*
 * Shows the logged-in account and keeps it current. onCreate binds the views and fills the user
 * name from the stored login; onResume posts user/detail, and the reply fills the nickname and the
 * phone row. The back arrow finishes the screen, and the phone row opens the binding screen.
 * Returning from that screen runs onResume again, so a newly bound number shows with no extra
 * wiring.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;

/**
 * My account: user name, nickname and bound phone (user/detail, read again on every resume so a
 * phone bound meanwhile shows); the phone row opens BindPhoneActivity.
 */
public class AccountManageActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountManageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        tvTitleName.setText("账号管理");
        // The user name comes from the stored login, not from the server, so it is set once here
        // and is not refreshed on resume.
        tvUsername.setText(LoginControl.getUsername());
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The request body is an empty BaseRequestBean serialized to JSON. The auth key built from
        // it is also handed to the callback, so the reply is decoded with the same key.
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null payload leaves both rows as they were.
                if (data != null) {
                    tvNickname.setText(data.getNickname());
                    // A null or empty mobile shows "未绑定"; any other value shows the number itself.
                    tvMobile.setText(TextUtils.isEmpty(data.getMobile()) ? "未绑定" : data.getMobile());
                }
            }
        };
        callback.setShowTs(true);
        // No loading dialog is shown, since this request runs on every return to the screen.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), paramsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.iv_titleLeft, R.id.ll_bind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_bind_phone:
                BindPhoneActivity.start(mContext);
                break;
        }
    }
}
