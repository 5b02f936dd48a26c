package com.dralario.chat.ui.chat.model;

/**
 * A message the media viewer can show: an image or a video, from a local path or a URL.
 */
public interface PreViewMediaMessage {
    int getMsgType();

    String getPath();

    String getUrl();
}
