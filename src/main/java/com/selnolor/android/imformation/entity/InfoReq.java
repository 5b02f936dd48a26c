package com.selnolor.android.imformation.entity;

/**
 * Article list request; only its page part is built as an object, the rest goes in a map.
 */
public class InfoReq {

    public static class PageParamBean {

        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
