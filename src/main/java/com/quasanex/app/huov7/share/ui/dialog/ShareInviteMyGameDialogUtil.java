/*
 * Shows a device-wide, full-height invite dialog built from a ShareResultBean.DateBean and shares
 * that data to one of four social platforms through ShareUtil. showInviteDialog stores the context
 * and share info in fields, inflates the layout, and binds its views and click handler with
 * ButterKnife. A tap on a platform row goes through onClick to shareToPlatform, which fills a
 * ShareDataEvent and uses fallbacks for blank fields. When the platform reports a completed share,
 * notifyShareOk posts the share id to the share/notify endpoint. showInviteDialog must run first,
 * because the click and network paths read the context and share info it stores.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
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

import java.util.HashMap;

public class ShareInviteMyGameDialogUtil {

    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    /**
     * Set on each showInviteDialog call, even when the share info is null, and read later by the
     * click path, the share callback and the notify request.
     */
    Context context;
    ShareResultBean.DateBean shareInfo;

    private Dialog dialog;

    public void showInviteDialog(Context context, ShareResultBean.DateBean shareInfo) {

        // Closes the dialog from an earlier call before the dialog field is replaced, so repeated
        // calls do not stack dialogs from this instance.
        dismissDialog();
        this.context = context;
        this.shareInfo = shareInfo;
        // Null share info shows a toast and no dialog, but the context and shareInfo fields above
        // have already been overwritten by then.
        if (shareInfo == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_invite_friend,
                null);
        // Binds the annotated row fields and onClick to views in this newly inflated layout, so
        // each call rebinds to the newest layout.
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window takes the full device width and a MATCH_PARENT height, which replaces
        // whatever size the dialog style would set.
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
     * tv_cancel has no case in the switch, so a tap on it only reaches the dismiss below. Each
     * platform row starts its share and then closes the dialog without waiting for the share
     * result.
     */
    @OnClick({R.id.ll_qq, R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_weibo, R.id.tv_cancel})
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
        }
        dismissDialog();
    }

    private void shareToPlatform(String platformName) {
        if (shareInfo == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }

        ShareDataEvent shareDataEvent = new ShareDataEvent();
        // A blank url falls back to SdkConstant.BASE_URL for both titleUrl and url, a blank title
        // falls back to the app name, and blank text falls back to a fixed text. For example, a
        // bean with url "" and title "X" is shared as BASE_URL with the title "X".
        shareDataEvent.titleUrl = TextUtils.isEmpty(shareInfo.getUrl()) ? SdkConstant.BASE_URL : shareInfo.getUrl();//标题跳转
        shareDataEvent.title = TextUtils.isEmpty(shareInfo.getTitle()) ? context.getString(R.string.app_name) : shareInfo.getTitle();
        shareDataEvent.text = TextUtils.isEmpty(shareInfo.getSharetext()) ? "游戏分享" : shareInfo.getSharetext();
        shareDataEvent.url = TextUtils.isEmpty(shareInfo.getUrl()) ? SdkConstant.BASE_URL : shareInfo.getUrl();

        shareDataEvent.platformName = platformName;
        // The launcher icon is always set as imageResId, and imageUrl is added only when the bean
        // has a non-blank icon.
        shareDataEvent.imageResId = R.mipmap.ic_launcher;
        if(!TextUtils.isEmpty(shareInfo.getIcon())){
            shareDataEvent.imageUrl = shareInfo.getIcon();
        }
        // setShareTitle is called on the class, not on the shareUtil instance created below.
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        final String shareId = shareInfo.getShareid();

        // The share itself gets the application context, while the context field is still used for
        // toasts and for the notify request callback.
        shareUtil.share(context.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.log(getClass().getSimpleName(), "分享成功！：" + hashMap);

                // Only a completed share is reported, while errors and cancels are just logged.
                // The share id is taken when the share starts, so a newer showInviteDialog call
                // does not change which share id is sent.
                notifyShareOk(shareId);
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
     * Serialises a NotifyShareOkRequestBean that holds only the share id with Gson and wraps it in
     * HttpParamsBuild. It then posts the params to share/notify with a decode callback. The three
     * flags are switched off first so that this report shows no loading UI.
     */
    private void notifyShareOk(String shareId) {
        NotifyShareOkRequestBean requestBean = new NotifyShareOkRequestBean();
        requestBean.setShareid(shareId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback receives the authkey from the same HttpParamsBuild that produces the posted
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

}
