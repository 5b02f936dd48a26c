/*
 * Downloads a voice message from its URL into the app's external cache under a voice folder,
 * naming the file with Utils.getVoiceFileName. A fresh OkHttp client runs each request
 * asynchronously. The response is streamed to disk in 2 KB chunks, and a partly written file is
 * removed when the request or the copy fails.
 */
package com.selnolor.android.message.util;

import android.util.Log;

import com.selnolor.android.activity.main.MyApp;
import com.dralario.chat.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheUtils {
    public static void cacheVoice(String url) {
        final String mPath = MyApp.getContext().getExternalCacheDir() + "/voice/" + Utils.getVoiceFileName(url);
        Log.w("缓存Voice", mPath);
        final File file = new File(mPath);
        // Gives up silently when the voice folder is missing and cannot be created.
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            return;
        }
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        // enqueue returns at once, and the callbacks below run on OkHttp's worker thread, not the
        // caller's.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("缓存Voice", "onFailure");
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx response writes nothing. The body is closed here because no stream is
                // opened on it.
                if (!response.isSuccessful()) {
                    Log.e("缓存Voice", "onResponse code " + response.code());
                    body.close();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = body.byteStream();
                    // Opening the file truncates any earlier copy at the same path.
                    fos = new FileOutputStream(mPath);
                    //小于0表示输入已被读取完毕。
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("缓存Voice", "Get下载异常");
                    // Deletes the partly written file so a truncated voice clip is not left in the
                    // cache.
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    Log.e("缓存Voice", "流关闭");
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the file output close.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }
}
