package com.dralario.chat.ui.chat.model;

import android.os.Parcelable;

/**
 * A message the media viewer can show: an image or a video, from a local path or a URL. Parcelable:
 * the viewer gets its list in the Intent.
 */
public interface PreViewMediaMessage extends Parcelable {
    int getMsgType();

    String getPath();

    String getUrl();
}
