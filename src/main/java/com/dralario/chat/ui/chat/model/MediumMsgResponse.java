/*
 * Holds one page of ChatMessage records and an int total; records stays null if never set, and
 * total defaults to 0.
 */
package com.dralario.chat.ui.chat.model;

import java.util.List;

/**
 * 一页文件或图片视频消息 (ApiService.requestMediumMsg)
 */
public class MediumMsgResponse {
    private List<ChatMessage> records;
    private int total;

    public List<ChatMessage> getRecords() {
        return records;
    }

    public void setRecords(List<ChatMessage> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
