/*
 * A serializable event carrying one type string, set at construction and read through its getter.
 */
package com.selnolor.android.widget.selectableText;

import java.io.Serializable;

public class SelectTextEvent implements Serializable {

    private String mEventType;

    /**
     * Kept private so code outside this class cannot create an event without a type.
     */
    private SelectTextEvent() {

    }

    public SelectTextEvent(String eventType) {
        mEventType = eventType;
    }

    public String getEventType() {
        return mEventType;
    }
}
