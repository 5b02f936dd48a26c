/*
 * Converts a JSON reply into T with fastjson, either whole or after walking down a chain of keys.
 * BaseStringCall and FileUploadCall call parse on success replies, and any exception it throws is
 * reported there as a parse error.
 */
package com.selnolor.android.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.selnolor.android.utils.Utils;

public class FastJsonResultParse<T> implements ResultParse<T> {

    private Class<T> clazz;
    /**
     * Path of object keys to descend before converting; an empty array means the whole reply is
     * converted.
     */
    private String[] keys;

    public FastJsonResultParse(Class<T> clazz) {
        this(clazz, new String[]{});
    }

    public FastJsonResultParse(Class<T> clazz, String... keys) {
        this.clazz = clazz;
        this.keys = keys;
    }

    @Override
    public T parse(String json) throws JSONException {
        if (Utils.isEmpty(keys)) {
            return JSON.parseObject(json, clazz);
        }

        JSONObject o = JSON.parseObject(json);
        // Each key steps one level down. A Boolean, Integer, Character or String value ends the
        // walk and is returned as is, with no check against T; an array is converted to clazz at
        // once. Example: keys data, list on {"data":{"list":[...]}} return the list converted to
        // clazz.
        for (String key :keys) {
            Log.w("解析",key);
            if (o.getInnerMap().get(key) instanceof Boolean) {
                return (T) TypeUtils.castToBoolean(o.getInnerMap().get(key));
            } else if (o.getInnerMap().get(key) instanceof Integer) {
                return (T) TypeUtils.castToInt(o.getInnerMap().get(key));
            }else if (o.getInnerMap().get(key) instanceof Character ||
                    o.getInnerMap().get(key) instanceof String){
                return (T) o.getInnerMap().get(key);
            }else if (o.getInnerMap().get(key) instanceof JSONArray) {
                return o.getJSONArray(key).toJavaObject(clazz);
            }
            o = o.getJSONObject(key);
        }
        try {
            Object ans = o.toJavaObject(clazz);
            // A null result becomes a JSONException, so this path never returns null.
            if (ans == null) {
                throw new JSONException("json parse error");
            }
            return (T) ans;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("解析", "Exception"+e.getMessage());
            throw new JSONException(e.getMessage());
        }
    }
}
