/*
 * Generic envelope pairing an int code with a payload of any type T; code and data are set
 * independently, with no check between them.
 */
package com.dralario.chat.ui.chat.model;

/**
 * Socket 消息帧: a code and its data
 */
public class Message<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
