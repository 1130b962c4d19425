package com.quasanex.app.huov7.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.liang530.log.T;

/**
 * QQ group joining; only the static helper is used.
 */
public class ServiceQqGroupAdapter {

    /**
     * Opens the QQ app on the "join group" page for the group's Android key, using QQ's public
     * join-group link.
     */
    public static void joinQqGroup(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                + Uri.encode(key)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.show(context, "未安装手机QQ或当前版本不支持");
        }
    }
}
