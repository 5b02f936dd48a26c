package com.selnolor.android.commom.constant;

/**
 * Codes BaseStringCall and FileUploadCall hand to onFailed when no server code exists: negative, so
 * they never meet a code the server sends (200, 100, 20001 to 20007).
 */
public class ErrorCode {

    //请求取消
    public static final int REQUEST_CANCELED = -1;
    //请求失败（网络）
    public static final int REQUEST_ERROR = -2;
    //数据解析失败
    public static final int JSON_PARSE_ERROR = -3;
}
