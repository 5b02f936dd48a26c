/*
 * Describes a quoted message by its content, numeric type and nickname. It is built either empty
 * and filled by setters, or in one step by the three-argument constructor.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 引用的消息
 */
public class QuoteBean {
    private String quoteContent;
    private int quoteMsgType;
    private String quoteNickName;

    public String getQuoteContent() {
        return quoteContent;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public int getQuoteMsgType() {
        return quoteMsgType;
    }

    public void setQuoteMsgType(int quoteMsgType) {
        this.quoteMsgType = quoteMsgType;
    }

    public String getQuoteNickName() {
        return quoteNickName;
    }

    public void setQuoteNickName(String quoteNickName) {
        this.quoteNickName = quoteNickName;
    }

    public QuoteBean() {
    }

    /**
     * Arguments come nickname first, then content, then type, which differs from the field order.
     */
    public QuoteBean(String quoteNickName, String quoteContent, int quoteMsgType) {
        this.quoteNickName = quoteNickName;
        this.quoteContent = quoteContent;
        this.quoteMsgType = quoteMsgType;
    }
}
