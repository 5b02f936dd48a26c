/*
 * Tracks a picked file while it is sent. The five-argument constructor fixes its id, name, local
 * path, size and MD5, while url, ok and message stay null or false until their setters run
 * afterwards. Nothing here performs the upload or checks the values.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 本地待发送的文件消息 (upload state: ok when the upload finished)
 */
public class LocalFileMessage {
    private long id;
    private String path;
    private String fileName;
    private long size;
    private String md5;
    private String url;
    private boolean ok;
    private String message;

    public LocalFileMessage() {
    }

    /**
     * The parameters put the name before the path, unlike the field order; passing them swapped
     * stores the path as the name.
     */
    public LocalFileMessage(long id, String fileName, String path, long size, String md5) {
        this.id = id;
        this.fileName = fileName;
        this.path = path;
        this.size = size;
        this.md5 = md5;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
