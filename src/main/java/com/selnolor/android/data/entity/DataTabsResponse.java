package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the league tabs of the data pages. Subclasses fix T, so the parser knows what each tab
 * is.
 */
public class DataTabsResponse<T extends DataTab> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
