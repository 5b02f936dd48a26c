/*
 * Holds one page of the expert search reply as code, message and data, where data wraps the expert
 * list; the fields hold only what the reply parser sets through the setters.
 */
package com.selnolor.android.mine.expert.entity;

import com.selnolor.android.recommend.entity.ExpertBean;
import java.util.List;

/**
 * Reply of the expert search: one page of experts.
 */
public class ExpertRes {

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

    /**
     * Wraps the page's experts; the list is null until setExperts is called.
     */
    public static class DataBean {

        private List<ExpertBean> experts;

        public List<ExpertBean> getExperts() {
            return experts;
        }

        public void setExperts(List<ExpertBean> experts) {
            this.experts = experts;
        }
    }
}
