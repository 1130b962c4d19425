/*
 * Shows a static notice screen: onCreate inflates activity_deal_notice, binds the annotated views
 * and sets the title text, and tapping the left title icon closes the activity.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

public class DealNoticeActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.activity_about_us)
    LinearLayout activityAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_notice);
        // Binding must come after setContentView, because ButterKnife finds the annotated ids in
        // the inflated layout, and initTitle needs tvTitleName to be bound already.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle(){
        tvTitleName.setText("交易须知");
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
