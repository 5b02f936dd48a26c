/*
 * The status sits one level down in DataBean, so callers read getData().getAuditStatus(). data is
 * null until set, and that call would then throw NullPointerException.
 */
package com.selnolor.android.live.entity;

/**
 * Reply of the user's creator application; auditStatus 0 means none yet.
 */
public class ApplyAuthorResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int auditStatus;
        /**
         * failReason stays null unless it is set, and nothing ties it to auditStatus.
         */
        private String failReason;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }
    }
}
