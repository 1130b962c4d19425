/*
 * Opens the destination of a tapped ad image. H5 game ads are dispatched on type_name: "game",
 * "url" or "gift". Other ads are dispatched on the type code "1" to "4": a browser, game detail,
 * gift detail or coupon detail. Any other value does nothing.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.GiftDetailActivity;

public class AdImageUtil {
    /**
     * The image must not be null, because it is dereferenced right away.
     */
    public static void openAd(Context context, AdImage image) {
        if (image.isH5game()) {
            if ("game".equals(image.getType_name())) {
                GameDetailV4Activity137.launchWithH5Flag(context, image.getTarget_id(), true);
            } else if ("url".equals(image.getType_name())) {
                Uri uri = Uri.parse(image.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is required when the context passed in is not an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } else if ("gift".equals(image.getType_name())) {
                GiftDetailActivity.start(context, image.getTarget_id(),image.isH5game());
            }
        } else {
            if ("1".equals(image.getType())) {
                Uri uri = Uri.parse(image.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } else if ("2".equals(image.getType())) {
                // Appending "" turns the target into the string id that the detail screens take.
                GameDetailV4Activity137.launch(context, image.getTarget() + "");
            } else if ("3".equals(image.getType())) {
                GiftDetailActivity.start(context, image.getTarget() + "");
            } else if ("4".equals(image.getType())) {
                CouponDetailActivity.start(context, image.getTarget() + "");
            }
        }
    }
}
