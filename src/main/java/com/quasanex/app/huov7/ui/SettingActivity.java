/*
 * Shows and stores one boolean, DownloadHelper.SP_ALLOW_MOBILE_DOWN, through a switch. onCreate
 * loads the stored value into the switch, false when it was never saved, and then writes every
 * change straight back with SP.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.liang530.log.SP;

/**
 * 设置: whether games may be downloaded over mobile data (2G/3G/4G).
 */
public class SettingActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.sw_4g_down)
    Switch sw4gDown;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvTitleName.setText("设置");
        // DownloadHelper reads the same setting before each download.
        sw4gDown.setChecked(SP.getBoolean(DownloadHelper.SP_ALLOW_MOBILE_DOWN, false));
        // The listener is attached after setChecked, so loading the stored value does not write
        // the same value back.
        sw4gDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is committed at once; there is no separate save step when leaving
                // the screen.
                SP.putBoolean(DownloadHelper.SP_ALLOW_MOBILE_DOWN, isChecked).commit();
            }
        });
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        finish();
    }
}
