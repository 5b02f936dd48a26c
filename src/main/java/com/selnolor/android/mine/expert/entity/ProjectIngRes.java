/*
 * Holds one page of an expert's plans as code, message and data; data wraps the plans as
 * RecListBean items, the same item type the recommend lists use.
 */
package com.selnolor.android.mine.expert.entity;

import com.selnolor.android.recommend.entity.RecListBean;
import java.util.List;

/**
 * Reply of an expert's plans (ongoing or history), one page.
 */
public class ProjectIngRes {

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
     * Wraps the page's plans in recList, which stays null until setRecList is called.
     */
    public static class DataBean {

        private List<RecListBean> recList;

        public List<RecListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<RecListBean> recList) {
            this.recList = recList;
        }
    }
}
