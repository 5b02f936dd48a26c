/*
 * Pairs a file, by its id and MD5, with a local path for one user id. There are only getters and
 * setters; id and userId are boxed Long and stay null until set, whereas fileId is a primitive
 * that defaults to 0.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 下载过的文件在本机的路径 (per user and file)
 */
public class FilePath {
    private Long id;
    private Long userId;
    private long fileId;
    private String fileMD5;
    private String filePath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
