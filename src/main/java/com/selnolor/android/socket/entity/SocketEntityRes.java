/*
 * Models the token reply as nested beans. The outer object carries code and message, DataBean
 * holds the token and a list of server addresses, and each LotteryAddressBean splits one address
 * into protocol, host and port. All fields are plain mutable properties with no checks, so getData
 * or getLotteryAddress return null when the reply lacks them.
 */
package com.selnolor.android.socket.entity;

import java.util.List;

/**
 * The socket-token reply: the token and the addresses of the socket servers.
 */
public class SocketEntityRes {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        private String token;
        private List<LotteryAddressBean> lotteryAddress;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns the held list itself, so changes a caller makes to it show up in this bean.
         */
        public List<LotteryAddressBean> getLotteryAddress() {
            return lotteryAddress;
        }

        public void setLotteryAddress(List<LotteryAddressBean> lotteryAddress) {
            this.lotteryAddress = lotteryAddress;
        }


        /**
         * Static nested class, so it can be created without an enclosing DataBean.
         */
        public static class LotteryAddressBean {
            private String protocol;
            private String host;
            /**
             * An unset port reads as 0.
             */
            private int port;

            public String getProtocol() {
                return protocol;
            }

            public void setProtocol(String protocol) {
                this.protocol = protocol;
            }

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }
        }
    }
}
