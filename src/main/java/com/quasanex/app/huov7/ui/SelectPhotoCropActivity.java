package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.liang530.log.T;
import com.liang530.photopicker.beans.SelectPhotoEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;

/**
 * 选择图片: opens the system picker for one image, scales it down and posts it as a
 * SelectPhotoEvent (code 1) under the tag it was started with, then closes.
 */
public class SelectPhotoCropActivity extends ImmerseActivity {
    private static final int REQUEST_PICK = 1;
    /** Longest side of the posted picture. */
    private static final int MAX_SIDE = 1280;

    private String tag;

    /**
     * @param colorRes colour resource of the status bar while the picker is up
     */
    public static void start(Activity activity, String tag, int colorRes) {
        Intent starter = new Intent(activity, SelectPhotoCropActivity.class);
        starter.putExtra("tag", tag);
        starter.putExtra("colorRes", colorRes);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getIntent().getStringExtra("tag");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getIntent().getIntExtra("colorRes", 0)));
        }
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap photo = decodePhoto(data.getData());
            if (photo != null) {
                EventBus.getDefault().post(new SelectPhotoEvent(tag, 1, photo));
            } else {
                T.show(mContext, "图片读取失败");
            }
        }
        finish();
    }

    /**
     * Reads the picture twice: once for its size, then decoded at a power-of-two fraction so that
     * its longest side is at most MAX_SIDE. Null when it can't be read.
     */
    private Bitmap decodePhoto(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            Bitmap photo = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return photo;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
