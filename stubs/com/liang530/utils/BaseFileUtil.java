// Stand-in for the liang530 base library (not served): file size text.
package com.liang530.utils;

import java.text.DecimalFormat;

public class BaseFileUtil {

    /** A byte count as text: "512B", "1.50KB", "3.20MB", "1.05GB". */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
