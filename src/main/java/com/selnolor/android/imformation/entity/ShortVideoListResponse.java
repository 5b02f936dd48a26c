/*
 * Holds one page of ShortVideo records together with the page count and the total item count, all
 * as the reply gives them.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * One page of short videos with the page count and total.
 */
public class ShortVideoListResponse {

    private List<ShortVideo> records;
    /**
     * pages and total are stored, not computed from records, so a caller can compare its page
     * number with pages to tell when no further page exists.
     */
    private int pages;
    private int total;

    public List<ShortVideo> getRecords() {
        return records;
    }

    public void setRecords(List<ShortVideo> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
