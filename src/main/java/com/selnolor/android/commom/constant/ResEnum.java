/*
 * Lists the login and token error codes 20001 to 20007 with their messages. It offers a lookup by
 * code, a dump of all pairs, and a check of whether a code is login-related.
 */
package com.selnolor.android.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ResEnum {
    //一些错误码处理
    E_20001(20001,"令牌已过期,请重新登录"),
    E_20002(20002,"令牌已重置"),
    E_20003(20003,"被迫下线"),
    E_20004(20004,"未登录,请重新登录后操作"),
    E_20005(20005,"令牌校验失败"),
    E_20006(20006,"授权信息为空"),
    E_20007(20007,"令牌刷新失败");

    private String value;

    private  int key;

    ResEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Enum constants are single shared instances, so changing a key or value here changes every
     * later lookup in the app.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }




    /**
     * 功能描述: 查询全部
     * @Return java.util.List<java.util.Map<java.lang.Integer,java.lang.String>> 对象集合数据
     */
    public static List<Map<Integer, String>> queryAll() {
        // Produces one single-entry map per constant, in declaration order, rather than one
        // combined map.
        List<Map<Integer, String>> list = new ArrayList<>();
        for (ResEnum re : ResEnum.values()){
            Map<Integer, String> map = new HashMap<>();
            map.put(re.getKey(), re.getValue());
            list.add(map);
        }
        return list;
    }




    /**
     * 功能描述: 根据key查询value
     */
    public static String getValueByKey(int key){
        for (ResEnum re : ResEnum.values()){
            if (re.getKey() == key){
                return re.getValue();
            }
        }
        // Unknown codes yield an empty string, not null.
        return "";
    }


    /**
     * 功能描述: 返回码属于登录相关的错误码时返回false，否则返回true
     * @Param [code] 错误码
     * @Return boolean
     */
    public static boolean isLogin(int code){
       // Any of the seven codes returns false, and every other code, including 200, returns true.
       for (ResEnum re : ResEnum.values()){
              if (re.getKey()==code){
                return false;
              }
       }
       return true;
    }
}
