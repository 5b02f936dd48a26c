/*
 * Reply wrapper whose only field is a DataBean. The DataBean holds the replay title and video url,
 * a list of highlight clips each with its own url and a checked flag, and a list of further
 * entries with an id and backTitle.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * Reply of a replay's detail: its video, its highlights and the recommended replays.
 */
public class ReplayDetailRes {

    /**
     * Null until set; readers must check it before reaching the title or url.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the reply; either list may be null or empty.
     */
    public static class DataBean {

        private String title;
        /**
         * Url of the main video, separate from the per-clip urls in highlights.
         */
        private String url;
        private List<HighlightsBean> highlights;
        private List<NewHighlightsBean> newHighlights;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<HighlightsBean> getHighlights() {
            return highlights;
        }

        public void setHighlights(List<HighlightsBean> highlights) {
            this.highlights = highlights;
        }

        public List<NewHighlightsBean> getNewHighlights() {
            return newHighlights;
        }

        public void setNewHighlights(List<NewHighlightsBean> newHighlights) {
            this.newHighlights = newHighlights;
        }

        public static class HighlightsBean {

            private String title;
            private String url;
            /**
             * Selection flag kept on the entity, false by default. Checking one highlight does not
             * clear the others, so any single-choice rule is up to the caller.
             */
            private boolean checked;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class NewHighlightsBean {

            /**
             * Only an int id and a title are held here, with no url.
             */
            private int id;
            private String backTitle;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBackTitle() {
                return backTitle;
            }

            public void setBackTitle(String backTitle) {
                this.backTitle = backTitle;
            }
        }
    }
}
