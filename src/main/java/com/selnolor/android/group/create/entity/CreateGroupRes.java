/*
 * Reply to group creation: code and message wrap a nested DataBean that carries the new group's id
 * and topic, and data stays null until setData is called.
 */
package com.selnolor.android.group.create.entity;

/**
 * The group just created: its id and topic.
 */
public class CreateGroupRes {
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading id or topic; a reply without data gives no group
     * id to pass on to a topic request.
     */
    private DataBean data;

    public static class DataBean {
        private int id;
        private int topic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopic() {
            return topic;
        }

        public void setTopic(int topic) {
            this.topic = topic;
        }
    }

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
}
