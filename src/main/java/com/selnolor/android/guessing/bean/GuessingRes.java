/*
 * Reply holding the live room's guessing entries as a list of DataBean, each with an id, a state
 * flag, a logo, a type and a url. code and message come with it, and data stays null until set.
 */
package com.selnolor.android.guessing.bean;

import java.util.List;

/**
 * The guessing entries shown as floating icons in the live room (state 1 shows).
 */
public class GuessingRes {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private int id;
        private int state;//1显示
        private String logo;
        private int type;//2彩票 3任务 其他网页
        /**
         * The type comment marks only values other than 2 and 3 as web pages; url is a plain
         * string and is not checked here.
         */
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
