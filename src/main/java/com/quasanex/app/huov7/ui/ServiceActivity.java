/*
 * Shows the customer service number stored in SdkConstant.qq and lets the user open a chat with
 * it. onCreate first shows whatever value is already stored, then posts help/info. When that reply
 * arrives, the HelpInfoCallback superclass updates the stored value and showQq reads it again. The
 * contact click reads the same shared field, so it uses the latest value.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

/**
 * 客服中心: fetches the help info (the service QQ) and opens a QQ chat with it.
 */
public class ServiceActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        tvTitleName.setText("客服中心");
        showQq();
        loadHelpInfo();
    }

    private void showQq() {
        // The ternary turns a null into an empty string; without it the label would read
        // "客服QQ：null".
        tvQq.setText("客服QQ：" + (TextUtils.isEmpty(SdkConstant.qq) ? "" : SdkConstant.qq));
    }

    /**
     * HelpInfoCallback stores the first QQ in SdkConstant.qq; the screen then shows it.
     */
    private void loadHelpInfo() {
        // The request body is the JSON of a fresh BaseRequestBean, wrapped by HttpParamsBuild.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        RxVolley.post(AppApi.getUrl("help/info"), httpParamsBuild.getHttpParams(), new HelpInfoCallback() {
            @Override
            public void onDataSuccess(HelpInfoBean data) {
                // super has to run first, because showQq only reads SdkConstant.qq and would
                // otherwise show the old value.
                super.onDataSuccess(data);
                showQq();
            }
        });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_contact:
                // With no number stored yet, a toast is shown in place of the chat call.
                if (TextUtils.isEmpty(SdkConstant.qq)) {
                    T.show(mContext, "暂无客服QQ");
                } else {
                    ShareUtil.contactQq(mContext, "1", SdkConstant.qq, null);
                }
                break;
        }
    }
}
