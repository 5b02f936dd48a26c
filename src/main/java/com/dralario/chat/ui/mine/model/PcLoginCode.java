/*
 * The content of a desktop login QR code: a nested QmtPcLogin holding a uuid string. Both stay
 * null when absent from the data.
 */
package com.dralario.chat.ui.mine.model;

/**
 * 电脑端登录二维码的内容
 */
public class PcLoginCode {
    private QmtPcLogin qmtPcLogin;

    public QmtPcLogin getQmtPcLogin() {
        return qmtPcLogin;
    }

    public void setQmtPcLogin(QmtPcLogin qmtPcLogin) {
        this.qmtPcLogin = qmtPcLogin;
    }

    /**
     * 扫码登录
     */
    public static class QmtPcLogin {
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

    }
}
