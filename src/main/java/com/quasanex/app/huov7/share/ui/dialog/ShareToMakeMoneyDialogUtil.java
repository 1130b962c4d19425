/*
 * Shows a full-screen dialog with a QR code image and six actions: five share to social platforms
 * through ShareUtil, and one copies the share link to the clipboard. showMakeMoneyDialog stores
 * the context and share info, binds the views and click handler with ButterKnife, loads the code
 * image, and writes a notice to tv_info while the link is blank. A platform tap goes through
 * onClick to shareToPlatform, and a completed share is reported to share/notify with the share id.
 * Each action closes the dialog right after it starts.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import java.util.HashMap;

public class ShareToMakeMoneyDialogUtil {

    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Overwritten on each showMakeMoneyDialog call, even when the share info is null, and read by
     * the click path, the share callback and the copy action.
     */
    Context context;
    ShareResultBean.DateBean shareInfo;

    private Dialog dialog;

    private Handler handler = new Handler();

    public void showMakeMoneyDialog(Context context, ShareResultBean.DateBean shareInfo) {

        // Closes the dialog from an earlier call before the dialog field is replaced.
        dismissDialog();
        this.context = context;
        this.shareInfo = shareInfo;
        // Null share info shows a toast and opens no dialog, but the fields have already been set
        // to the new values.
        if (shareInfo == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option_make_money,
                null);
        // Rebinds the annotated fields and onClick to this newly inflated layout, so the code
        // image and info text set below belong to the new dialog.
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        //加载二维码
        GlideDisplay.display(ivCode,shareInfo.getCodeurl(),R.mipmap.icon_load);
        // A blank url only changes the info text and does not stop the dialog from opening. A
        // later share then falls back to BASE_URL, while copy still uses the blank url.
        if(TextUtils.isEmpty(shareInfo.getUrl())){
            tvInfo.setText("正在生成分享链接，请稍后再试...");
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window takes the device width and a MATCH_PARENT height.
        layoutParams.width = BaseAppUtil.getDeviceWidth(context);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * No cancel id is listed here, so the dialog closes after an action, on an outside touch, or
     * by the dialog's default back handling.
     */
    @OnClick({R.id.ll_qq, R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_weibo, R.id.ll_qzone, R.id.ll_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.ll_wx:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.ll_wx_circle:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.ll_weibo:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case R.id.ll_qzone:
                shareToPlatform(QZone.NAME);
                break;
            case R.id.ll_copy:
                copyShareLink();
                break;
        }
        dismissDialog();
    }

    private void shareToPlatform(String platformName) {
        if (shareInfo == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }

        ShareDataEvent shareDataEvent = new ShareDataEvent();
        // The fallbacks match the invite dialog: a blank url gives BASE_URL, a blank title gives
        // the app name, and blank text gives a fixed text. For example, url "" and sharetext "Y"
        // are shared as BASE_URL with the text "Y".
        shareDataEvent.titleUrl = TextUtils.isEmpty(shareInfo.getUrl()) ? SdkConstant.BASE_URL : shareInfo.getUrl();//标题跳转
        shareDataEvent.title = TextUtils.isEmpty(shareInfo.getTitle()) ? context.getString(R.string.app_name) : shareInfo.getTitle();
        shareDataEvent.text = TextUtils.isEmpty(shareInfo.getSharetext()) ? "游戏分享" : shareInfo.getSharetext();
        shareDataEvent.url = TextUtils.isEmpty(shareInfo.getUrl()) ? SdkConstant.BASE_URL : shareInfo.getUrl();

        shareDataEvent.platformName = platformName;
        // Only the launcher icon is set as the image here, and the bean's icon is not read.
        shareDataEvent.imageResId = R.mipmap.ic_launcher;
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();

        shareUtil.share(context.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.log(getClass().getSimpleName(), "分享成功！：" + hashMap);
                // shareInfo is read when the share completes, not when it starts, so a
                // showMakeMoneyDialog call made in between changes which share id is reported.
                notifyShareOk(shareInfo.getShareid());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.log(getClass().getSimpleName(), "失败！");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.log(getClass().getSimpleName(), "取消！");
            }
        });

    }


    /**
     * Sends only the share id, serialised with Gson, to share/notify. Loading and the other flags
     * are switched off, so the report shows no UI.
     */
    private void notifyShareOk(String shareId) {
        NotifyShareOkRequestBean requestBean = new NotifyShareOkRequestBean();
        requestBean.setShareid(shareId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback receives the authkey from the same HttpParamsBuild that produced the posted
        // params.
        HttpCallbackDecode<ShareResultBean> callbackDecode = new HttpCallbackDecode<ShareResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShareResultBean data) {
                handleShareResult(data);
            }

            public void handleShareResult(ShareResultBean result) {

            }
        };
        callbackDecode.setShowTs(false);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("share/notify"), httpParamsBuild.getHttpParams(),
                callbackDecode);
    }

    /**
     * Copies the url exactly as stored, without the BASE_URL fallback that shares use, and
     * confirms with a toast. Null share info gets the same toast as the share path.
     */
    private void copyShareLink() {
        if(shareInfo != null){
            //复制链接
            BaseAppUtil.copyToClipboard(context,shareInfo.getUrl());

            T.show(context, "链接已复制到剪贴板");

        }else{
            T.show(context, "暂未获取到分享信息，请稍后再试");
        }
    }

}
