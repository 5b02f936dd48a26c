/*
 * Plain bean for the result of the version check, with a getter and setter per field: a status
 * code and message at the top, and the update details nested in DataBean under data.
 */
package com.selnolor.android.entity;

/**
 * The newest version of the app, from the version check; no downloadUrl means no update.
 */
public class Version {

    /**
     * Status code of the check as a whole, kept apart from the update details in data.
     */
    private int code;
    /**
     * Text that goes with code.
     */
    private String message;
    /**
     * Update details; null when the result carries none.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Details of the newest version: where to get it, how it opens, whether it is forced, and the
     * text to show.
     */
    public static class DataBean {
        private String downloadUrl;
        private int updateUrlType;//1应用内下载 其他浏览器打开
        private int updateForce;//1强制更新
        private String updateTitle;
        private String updateDesc;
        /**
         * Version name shown to the user, kept as text.
         */
        private String versionName;
        /**
         * Name and URL of a further link, held together as one pair next to the download.
         */
        private String extraLinkName;
        private String extraLinkUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getUpdateUrlType() {
            return updateUrlType;
        }

        public void setUpdateUrlType(int updateUrlType) {
            this.updateUrlType = updateUrlType;
        }

        public int getUpdateForce() {
            return updateForce;
        }

        public void setUpdateForce(int updateForce) {
            this.updateForce = updateForce;
        }

        public String getUpdateTitle() {
            return updateTitle;
        }

        public void setUpdateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getExtraLinkName() {
            return extraLinkName;
        }

        public void setExtraLinkName(String extraLinkName) {
            this.extraLinkName = extraLinkName;
        }

        public String getExtraLinkUrl() {
            return extraLinkUrl;
        }

        public void setExtraLinkUrl(String extraLinkUrl) {
            this.extraLinkUrl = extraLinkUrl;
        }
    }
}
