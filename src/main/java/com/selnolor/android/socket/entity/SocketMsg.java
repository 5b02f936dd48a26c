package com.selnolor.android.socket.entity;

/**
 * A score socket frame: data is the MsgBean as JSON text, beanData the parsed bean.
 */
public class SocketMsg {

    private String data;
    private MsgBean beanData;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public MsgBean getBeanData() {
        return beanData;
    }

    public void setBeanData(MsgBean beanData) {
        this.beanData = beanData;
    }
}
