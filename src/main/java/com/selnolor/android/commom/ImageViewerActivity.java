package com.selnolor.android.commom;

import android.content.Context;
import android.content.Intent;

import com.selnolor.android.live.subactivity.ImagePreviewViewActivity;

import java.util.ArrayList;

/**
 * Full-screen viewer of a post's or a feedback's images, opened at the tapped one: the photo pager
 * of ImagePreviewViewActivity.
 */
public class ImageViewerActivity extends ImagePreviewViewActivity {

    /**
     * context must be an Activity.
     */
    public static void enter(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(IMAGE_POSITION, position);
        intent.putStringArrayListExtra(IMAGE_LIST, images);
        context.startActivity(intent);
    }
}
