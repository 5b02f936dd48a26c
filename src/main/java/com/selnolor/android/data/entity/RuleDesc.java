package com.selnolor.android.data.entity;

/**
 * The rule text under a points table (HTML).
 */
public class RuleDesc {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public RuleDesc() {
    }

    public RuleDesc(String desc) {
        this.desc = desc;
    }
}
