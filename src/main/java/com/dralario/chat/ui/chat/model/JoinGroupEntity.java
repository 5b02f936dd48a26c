package com.dralario.chat.ui.chat.model;

/**
 * 扫码进群: state 1 已在群中, 2 未加入, 3 审核中
 */
public class JoinGroupEntity {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
