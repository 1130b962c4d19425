/*
 * Shows the invite screen. onCreate sets the title and starts one share/detail request for the
 * app's own id; a result with data is kept in shareInfo, and its share text, when present,
 * replaces tvInfo's text. The confirm button hands shareInfo, which may still be null, to a
 * ShareToMakeMoneyDialogUtil held for the activity's lifetime. The record row opens a web page.
 * onDestroy dismisses the dialog.
 */
package com.quasanex.app.huov7.share.ui;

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
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

/**
 * 邀请好友赚钱: the app's share info (share/detail), "立即邀请" opens the share dialog with its QR
 * code and share targets, and the share records page.
 */
public class MakeMoneyActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.ll_share_record)
    LinearLayout llShareRecord;

    /**
     * Null until share/detail returns data, and stays null if it never does.
     */
    private ShareResultBean.DateBean shareInfo;
    /**
     * One helper for the activity's whole life, so onDestroy can dismiss whatever dialog it shows.
     */
    private ShareToMakeMoneyDialogUtil shareDialog = new ShareToMakeMoneyDialogUtil();

    public static void start(Context context) {
        Intent starter = new Intent(context, MakeMoneyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        tvTitleName.setText("邀请好友赚钱");
        // Runs after binding, since the callback writes to tvInfo.
        loadShareInfo();
    }

    private void loadShareInfo() {
        HttpParams params = AppApi.getCommonHttpParams("share/detail");
        // The app's own share link, as on the game pages.
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        // Missing data leaves shareInfo unchanged, and empty share text leaves
                        // tvInfo as the layout set it.
                        if (data != null && data.getData() != null) {
                            shareInfo = data.getData();
                            if (!TextUtils.isEmpty(shareInfo.getSharetext())) {
                                tvInfo.setText(shareInfo.getSharetext());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_ok, R.id.ll_share_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_ok:
                // Without share info the dialog tells the user to try again later.
                shareDialog.showMakeMoneyDialog(mContext, shareInfo);
                break;
            case R.id.ll_share_record:
                // Opens the record page in WebViewActivity with the given title and this URL.
                WebViewActivity.start(mContext, "分享记录", AppApi.getUrl("web/share_record"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a showing dialog does not outlive the activity's
        // window.
        shareDialog.dismissDialog();
        super.onDestroy();
    }
}
