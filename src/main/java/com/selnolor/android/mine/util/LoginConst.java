package com.selnolor.android.mine.util;

/**
 * Login request and result codes, and the preference key of the saved user.
 */
public class LoginConst {

    //打开登录页的请求码
    public static final int REQUEST_CODE_LOGIN = 100;
    //未登录返回
    public static final int REQUEST_CODE_UNLOGIN = 101;
    //登录成功（extra "loginStatus"，也作结果码）
    public static final int CODE_SUCCESS = 200;
    //用户信息的 SharedPreferences 键
    public static final String FLAG_USER = "flag_user";
}
