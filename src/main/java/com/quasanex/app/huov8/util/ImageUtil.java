/*
 * Writes a bitmap as a JPEG at quality 90 into an "images" folder under the app cache directory
 * and returns the new file. A write failure surfaces as an IllegalStateException carrying the
 * path.
 */
package com.quasanex.app.huov8.util;

import android.graphics.Bitmap;

import com.liang530.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picked photo as a JPEG file in the app's cache, for upload.
 */
public class ImageUtil {

    public static File createImageFile(Bitmap photo) {
        File dir = new File(BaseApplication.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save the photo to " + file, e);
        } finally {
            // Closing is attempted even after a failed write, and a close error is swallowed so it
            // cannot replace the first exception.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }
}
