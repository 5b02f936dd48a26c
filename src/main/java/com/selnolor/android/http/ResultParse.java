/*
 * Turns response text into a typed value; malformed JSON may raise JSONException.
 */
package com.selnolor.android.http;

import com.alibaba.fastjson.JSONException;

public interface ResultParse<T> {

    T parse(String data) throws JSONException;

}
