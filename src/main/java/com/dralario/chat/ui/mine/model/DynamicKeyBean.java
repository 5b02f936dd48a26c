package com.dralario.chat.ui.mine.model;

/**
 * 动态密钥: AES key and iv for the next password request
 */
public class DynamicKeyBean {
    private String key;
    private String iv;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

}
