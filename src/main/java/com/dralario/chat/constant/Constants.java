package com.dralario.chat.constant;

/**
 * Hosts of the chat module. The app rewrites addresses on getBaseUrl() to the message API domain
 * of the domain config (BaseRequest/HttpUtils), and stores that domain in MMKVUtils.
 */
public class Constants {
    private static final String BASE_URL = "https://api.msg.example";
    private static final String BASE_MESSAGE_URL = "https://server.msg.example";

    /**
     * 消息接口域名(未下发域名配置时)
     */
    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * 消息发送服务域名(未下发域名配置时)
     */
    public static String getBaseMessageUrl() {
        return BASE_MESSAGE_URL;
    }
}
