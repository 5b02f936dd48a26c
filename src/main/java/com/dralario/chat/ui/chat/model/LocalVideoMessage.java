/*
 * Marks a picked video by type alone. It adds no fields or behavior to LocalImageMessage and
 * reuses its constructors and parcel layout, but declares its own CREATOR so that unparceling
 * yields a LocalVideoMessage rather than the base class.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;

/**
 * 本地待发送的视频消息
 */
public class LocalVideoMessage extends LocalImageMessage {

    public LocalVideoMessage() {
    }

    public LocalVideoMessage(long messageId, String path) {
        super(messageId, path);
    }

    protected LocalVideoMessage(Parcel in) {
        super(in);
    }

    public static final Creator<LocalVideoMessage> CREATOR = new Creator<LocalVideoMessage>() {
        @Override
        public LocalVideoMessage createFromParcel(Parcel in) {
            return new LocalVideoMessage(in);
        }

        @Override
        public LocalVideoMessage[] newArray(int size) {
            return new LocalVideoMessage[size];
        }
    };
}
