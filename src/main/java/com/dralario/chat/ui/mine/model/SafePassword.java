/*
 * A safe-password row with an id, the owning userId, a type and the password string. id and userId
 * are boxed Longs that stay null until set, while type defaults to 0.
 */
package com.dralario.chat.ui.mine.model;

/**
 * 安全密码 of a user: type 0 锁定密码, 1 销毁密码
 */
public class SafePassword {
    private Long id;
    private Long userId;
    private int type;
    private String password;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
