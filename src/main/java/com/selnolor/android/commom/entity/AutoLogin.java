/*
 * Holds one saved login as plain fields with getter and setter pairs. The empty constructor leaves
 * the object fields null and auto at 0. The full constructor sets all six fields in parameter
 * order.
 */
package com.selnolor.android.commom.entity;

import java.util.Date;

/**
 * The saved login (greenDAO entity, table AUTO_LOGIN): one row while a user is logged in.
 */
public class AutoLogin {

    /**
     * Boxed Long, so it can be null, unlike the primitive auto.
     */
    private Long id;
    private String token;
    /**
     * Boxed Integer, so it can be null; auto is a primitive that defaults to 0, which per its
     * comment means no automatic login.
     */
    private Integer userId;
    private String phone;
    private int auto;//1自动登录
    private Date date;//登录时间

    public AutoLogin() {
    }

    public AutoLogin(Long id, String token, Integer userId, String phone, int auto, Date date) {
        this.id = id;
        this.token = token;
        this.userId = userId;
        this.phone = phone;
        this.auto = auto;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
