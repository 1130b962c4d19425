package com.quasanex.app.huov7.sharesdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a ShareDataEvent to the platform it names through ShareSDK; without a platform name the
 * system share sheet is offered, titled with the share title. Also opens QQ chats and groups.
 */
public class ShareUtil {
    private static String shareTitle = "分享";

    /** Title of the system share sheet for the next shares. */
    public static void setShareTitle(String title) {
        shareTitle = title;
    }

    public void share(Context context, ShareDataEvent data, PlatformActionListener listener) {
        share(context, data, listener, null);
    }

    /** image, when given, is shared as the picture instead of data's image. */
    public void share(Context context, ShareDataEvent data, PlatformActionListener listener, Bitmap image) {
        Platform platform = ShareSDK.getPlatform(data.platformName);
        if (platform == null) {
            shareBySystem(context, data);
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(data.title);
        params.setTitleUrl(data.titleUrl);
        params.setText(data.text);
        params.setUrl(data.url);
        params.setSiteUrl(data.url);
        if (image != null) {
            params.setImageData(image);
        } else if (!TextUtils.isEmpty(data.imageUrl)) {
            params.setImageUrl(data.imageUrl);
        } else if (data.imageResId != 0) {
            params.setImageData(BitmapFactory.decodeResource(context.getResources(), data.imageResId));
        }
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    private void shareBySystem(Context context, ShareDataEvent data) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(data.title)) {
            text.append(data.title).append('\n');
        }
        if (!TextUtils.isEmpty(data.text)) {
            text.append(data.text).append('\n');
        }
        if (!TextUtils.isEmpty(data.url)) {
            text.append(data.url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, data.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        Intent chooser = Intent.createChooser(send, shareTitle);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens QQ: qqType "2" joins the QQ group whose join key is key, any other type opens a chat
     * with the QQ number qq.
     */
    public static void contactQq(Context context, String qqType, String qq, String key) {
        String uri;
        if ("2".equals(qqType)) {
            uri = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                    + Uri.encode(key);
        } else {
            uri = "mqqwpa://im/chat?chat_type=wpa&uin=" + Uri.encode(qq);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }
}
