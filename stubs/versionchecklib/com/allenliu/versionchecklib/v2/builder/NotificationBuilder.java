/*
 * Stand-in for AllenVersionChecker's NotificationBuilder (com.allenliu.versionchecklib.v2), written for this app: the texts of the download's progress notification.
 */
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    private String ticker;
    private String contentTitle;
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public String getTicker() {
        return ticker;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }
}
