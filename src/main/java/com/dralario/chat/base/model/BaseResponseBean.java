package com.dralario.chat.base.model;

/**
 * Envelope of every reply of the chat module's API: a code (200 is success), a message and the
 * payload. Replies of the app's own API that share this shape extend it too.
 */
public class BaseResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
