// A stand-in for the wheelview library's ConvertUtils, written for this app: only what its callers use.
package com.shengrendan.wheelview.util;

import java.text.DecimalFormat;

public class ConvertUtils {

    /** A byte count as text in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.50KB". */
    public static String toFileSizeString(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024L * 1024) {
            return df.format(fileSize / 1024d) + "KB";
        } else if (fileSize < 1024L * 1024 * 1024) {
            return df.format(fileSize / (1024d * 1024)) + "MB";
        }
        return df.format(fileSize / (1024d * 1024 * 1024)) + "GB";
    }
}
