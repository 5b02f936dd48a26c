package com.selnolor.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.entity.DomainConfigRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share links on the share host (Api.requestShareHost), and sharing text and images through the
 * system's share sheet.
 */
public class ShareUtil {

    //分享域名，取到之前用接口域名
    private static String shareServerUrl = HttpConst.getIpHeader();

    /**
     * Fetches the share host; the share reply names it as its sportDomain.
     */
    public static void getShareServerUrl() {
        Api.requestShareHost(new RequestCallback<DomainConfigRes>() {
            @Override
            public void onSucceed(DomainConfigRes result) {
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getSportDomain())) {
                    shareServerUrl = result.getData().getSportDomain();
                }
            }

            @Override
            public void onFailed(int resCode, String resultMsg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The share link of a kind, to which callers append the id: 1 the app, 2 a football match,
     * 3 a basketball match, 4 a post, 7 an invitation (invite code), 8 the guessing page.
     */
    public static String getUrl(int type) {
        switch (type) {
            case 2:
                return shareServerUrl + "/share/football/";
            case 3:
                return shareServerUrl + "/share/basketball/";
            case 4:
                return shareServerUrl + "/share/post/";
            case 7:
                return shareServerUrl + "/share/invite?code=";
            case 8:
                return shareServerUrl + "/share/guessing";
            default:
                return shareServerUrl + "/share/app";
        }
    }

    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareImage(Context context, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Writes the bitmap as JPEG to dir/name; null when it cannot be written.
     */
    public static File saveBitmapToFile(String dir, String name, Bitmap bitmap) {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
