package com.selnolor.android.score.basketball.imdl.entity;

/**
 * The common head of a basketball socket push: which match and which kind (1, 3, 4, 5 score, 2 and 7
 * odds / players, 6 text live with its lines in text).
 */
public class BBEvent {
    private int id;//赛事id
    private int type;//推送类型
    private String text;//文字直播（type 6）：{"节": ["…^…"]}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
