/*
 * Wraps data, whose list holds RoomBean entries from the live package, so live rooms can sit in
 * the article list without a type of their own.
 */
package com.selnolor.android.imformation.entity;

import com.selnolor.android.live.entity.RoomBean;
import java.util.List;

/**
 * Reply of the hot live rooms shown among the articles.
 */
public class InfoHotLiveRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the rooms are the live package's own beans, used as they are.
         */
        private List<RoomBean> list;

        public List<RoomBean> getList() {
            return list;
        }

        public void setList(List<RoomBean> list) {
            this.list = list;
        }
    }
}
