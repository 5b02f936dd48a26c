/*
 * Wraps a single content string with its getter and setter, nothing more.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 群系统提示
 */
public class SystemMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
