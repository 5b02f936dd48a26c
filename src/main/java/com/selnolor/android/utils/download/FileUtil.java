package com.selnolor.android.utils.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saving exported files (downloaded videos, line-up pictures) where the device's gallery shows
 * them.
 */
public class FileUtil {

    /**
     * The folder pictures are written to before they go to the gallery.
     */
    public static String getExportDir() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }

    /**
     * Copies the file into the device's media store (videos, or pictures for an image file), so the
     * gallery lists it. Returns the new entry, or null when it could not be written.
     */
    public static Uri saveVideo(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "video/mp4";
        }
        boolean image = mimeType.startsWith("image/");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        return uri;
    }
}
