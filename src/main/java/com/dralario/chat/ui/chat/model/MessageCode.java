/*
 * Holds just the int code, without a data payload of any type.
 */
package com.dralario.chat.ui.chat.model;

/**
 * Socket 消息帧的 code
 */
public class MessageCode {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
