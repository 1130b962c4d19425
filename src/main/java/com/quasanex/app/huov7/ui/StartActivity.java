/*
 * Launch screen that asks for four runtime permissions before it moves on. Once all are granted,
 * it starts HuoSdkService, turns off swipe-back and, after 1.5 seconds, opens the main screen and
 * finishes. If any permission is denied, it opens the app's permission settings instead and stays
 * on this screen. shouldShowGuide always returns false, so the guide branches are never taken and
 * the delayed path is the one that runs.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.service.HuoSdkService;
import com.jaeger.library.StatusBarUtil;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class StartActivity extends ImmerseActivity {

    @BindView(R.id.activity_start)
    RelativeLayout activityStart;
    @BindView(R.id.iv_start_img)
    ImageView ivStartImg;

    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        AndPermission.with(this)
                .permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        onPermissionsGranted();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Denial sends the user to the system settings for this app. The next
                        // screen is not opened in this case.
                        AndPermission.permissionSetting(mActivity);
                    }
                })
                .start();

    }

    private void onPermissionsGranted() {
        openNextScreen();
        // Swipe-back is turned off once navigation is scheduled, so the user cannot swipe this
        // screen away during the delay.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    @Override
    protected void setStatusBarColor() {
        // opaque black
        StatusBarUtil.setColor(this, -16777216, 100);
    }


    private void openNextScreen() {
        startTime = System.currentTimeMillis();
        // The service is started in both branches, before either screen opens.
        startService(new Intent(this, HuoSdkService.class));
        // This is always false, so execution goes to the delayed else branch.
        if(shouldShowGuide(mContext)) {
            GuideActivity.start(mContext);
            finish();
        }else{
            // The handler comes from the base activity. The 1500 ms delay keeps the start image
            // visible before MainActivity opens with argument 0.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();

                    if (shouldShowGuide(mContext)) {
                        GuideActivity.start(mContext);
                    } else {
                        MainActivity.launch(mContext, 0);
                    }
                    finish();
                }
            }, 1500);
        }

    }

    /**
     * Always returns false, whatever the context, so the guide is never shown.
     */
    public static boolean shouldShowGuide(Context context) {
        return false;
    }
}
