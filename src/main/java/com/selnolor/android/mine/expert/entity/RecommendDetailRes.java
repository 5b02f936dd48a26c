package com.selnolor.android.mine.expert.entity;

import com.selnolor.android.recommend.entity.RecListBean;

/**
 * Reply of a plan's detail: the plan as the lists show it, plus its analysis (content), which
 * comes only for a plan the user may read.
 */
public class RecommendDetailRes {

    private int code;
    private String message;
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

    public static class DataBean extends RecListBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
