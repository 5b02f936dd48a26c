/*
 * Wraps the headline page's banner list: a status code and message around the banners. Each banner
 * carries the id of the article it opens, a title and a cover image.
 */
package com.selnolor.android.score.hot.entity;

import java.util.List;

/**
 * The banners of the headlines page (Api.getHeadlineBannerList).
 */
public class HeadlineBannerRes {
    private int code;
    private String message;
    /**
     * Null or empty when the reply has no banners, so callers check it before showing a carousel.
     */
    private List<HeadlineBannerBean> data;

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

    public List<HeadlineBannerBean> getData() {
        return data;
    }

    public void setData(List<HeadlineBannerBean> data) {
        this.data = data;
    }

    /** A banner: the article it opens (id), its title and picture. */
    public static class HeadlineBannerBean {
        /**
         * The id of the article a tap opens; an int, so it is 0 when the reply leaves it out.
         */
        private int id;
        private String title;
        private String cover;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

    }

}
