/*
 * Lets the user sign in for the day with one tap. The sign button posts user/sign/add with an
 * empty BaseRequestBean. The three-argument onDataSuccess of an HttpCallbackDecode then reads the
 * reply's status; on "2" it disables the button, relabels it and shows SignInOkDialogUtil's
 * dialog. No sign-in state is fetched when the screen opens, so the button starts in its layout
 * state each time.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserSignResultBean;
import com.quasanex.app.huov7.ui.dialog.SignInOkDialogUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

/**
 * 每日签到: signs the user in for today.
 */
public class SignInActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        tvTitleName.setText("每日签到");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_sign:
                requestSign();
                break;
        }
    }

    /**
     * Status "2": signed in (dialog); "1": failed; no data: the server's message.
     */
    private void requestSign() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The callback takes the authkey of the same HttpParamsBuild whose params are posted
        // below, so the key and the request come from one build.
        HttpCallbackDecode<UserSignResultBean> callback = new HttpCallbackDecode<UserSignResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            // Left empty; the three-argument overload below handles the reply.
            @Override
            public void onDataSuccess(UserSignResultBean data) {
            }

            @Override
            public void onDataSuccess(UserSignResultBean data, String code, String msg) {
                if (data == null) {
                    T.show(mContext, msg);
                } else if ("2".equals(data.getStatus())) {
                    tvSign.setText("已签到");
                    // Disabling the button stops a second request from this screen after a
                    // success.
                    tvSign.setEnabled(false);
                    new SignInOkDialogUtil().show(mActivity);
                } else if ("1".equals(data.getStatus())) {
                    T.show(mContext, "签到失败");
                }
            }
        };
        callback.setShowTs(true);
        // The loading indicator is shown and cannot be cancelled, so the user waits for the reply.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/sign/add"), httpParamsBuild.getHttpParams(), callback);
    }
}
