/*
 * Plain data holder for one sent group message: its id, type, content, how many got it, the target
 * names and its send time.
 */
package com.selnolor.android.message.entity;

/**
 * One group message the user sent: its content (the picture address for msgType 10001) and how many got it.
 */
public class GroupMessageListBean {

    private int id;
    /**
     * Only 10001 is given a meaning: content then holds a picture address; other types are stored
     * the same way.
     */
    private int msgType;
    private String content;
    private int num;
    /**
     * targetNames is a single String, not a list, so it is kept as received.
     */
    private String targetNames;
    /**
     * createTime is a String kept as received; nothing here parses it.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTargetNames() {
        return targetNames;
    }

    public void setTargetNames(String targetNames) {
        this.targetNames = targetNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
