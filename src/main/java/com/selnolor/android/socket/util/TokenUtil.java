/*
 * Fetches a socket token through Api.getBBScoreSocketToken and builds the socket URL to connect
 * with. Both getToken overloads go through request and differ only in the group, the address head
 * and the query parameter name. The result reaches OnTokenInterface as onSuccess with the URL and
 * the raw token, or as onFail on any failure.
 */
package com.selnolor.android.socket.util;

import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.socket.entity.SocketEntityRes;
import com.vise.log.ViseLog;

public class TokenUtil {
    /**
     * Group names sent to the server; GROUP_CHAT_GPT also changes the token value placed in the
     * URL.
     */
    public static final String GROUP_FOOTBALL = "football";
    public static final String GROUP_BASKETBALL = "basketball";
    public static final String GROUP_CHAT_GPT = "chatGPT";

    public interface OnTokenInterface {
        void onSuccess(String url, String token);
        void onFail();
    }

    public static void getToken(String group, OnTokenInterface onTokenInterface) {
        request(group, HttpConst.ADDRESS_HEAD_SOCKET, "token", onTokenInterface);
    }

    public static void getToken(OnTokenInterface onTokenInterface) {
        request(null, HttpConst.ADDRESS_HEAD_SOCKET_GROUP, "groupToken", onTokenInterface);
    }

    private static void request(String group, String addressHead, String tokenParam, OnTokenInterface onTokenInterface) {
        Api.getBBScoreSocketToken(group, addressHead, new RequestCallback<SocketEntityRes>() {
            @Override
            public void onSucceed(SocketEntityRes response) {
                try {
                    String t = response.getData().getToken();
                    // Only the first address entry is used; an empty list or a null field throws
                    // inside the try and is reported as onFail.
                    String protocol = response.getData().getLotteryAddress().get(0).getProtocol();
                    String host = response.getData().getLotteryAddress().get(0).getHost();
                    int port = response.getData().getLotteryAddress().get(0).getPort();
                    String url;
                    // For the chatGPT group the token value gets the "chat_gtp_" prefix, so token
                    // abc becomes ?token=chat_gtp_abc. onSuccess still receives the unprefixed
                    // token.
                    if (GROUP_CHAT_GPT.equals(group)) {
                        url = protocol + "://" + host + ":" + port + "?"+tokenParam+"=chat_gtp_" + t;
                    } else {
                        url = protocol + "://" + host + ":" + port + "?"+tokenParam+"=" + t;
                    }
                    onTokenInterface.onSuccess(url, t);
                } catch (Exception e) {
                    ViseLog.e("获取Token失败，开始重新连接...");
                    onTokenInterface.onFail();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ViseLog.e("获取Token失败，开始重新连接...");
                onTokenInterface.onFail();
            }

            @Override
            public void onError() {
                ViseLog.e("获取Token失败，开始重新连接...");
                onTokenInterface.onFail();
            }
        });
    }
}
