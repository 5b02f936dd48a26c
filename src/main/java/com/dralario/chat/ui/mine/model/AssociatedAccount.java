/*
 * One link between two users: the row id, userId and otherUserId. All three are boxed Longs and
 * stay null until set.
 */
package com.dralario.chat.ui.mine.model;

/**
 * 关联账户: two accounts of this device linked to each other
 */
public class AssociatedAccount {
    private Long id;
    private Long userId;
    private Long otherUserId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(Long otherUserId) {
        this.otherUserId = otherUserId;
    }

}
