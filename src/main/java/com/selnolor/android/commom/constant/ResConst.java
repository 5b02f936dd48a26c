/*
 * Response status codes: 200 for a successful request and 100 for a failed one.
 */
package com.selnolor.android.commom.constant;

public class ResConst {

    //请求成功
    public static final int RES_CODE_SUCCESS = 200;
    //请求失败
    public static final int RES_CODE_FAIL = 100;
}
