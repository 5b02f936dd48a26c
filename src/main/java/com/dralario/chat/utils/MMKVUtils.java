package com.dralario.chat.utils;

import com.dralario.chat.constant.Constants;
import com.tencent.mmkv.MMKV;

/**
 * The chat module's key-value settings, kept in MMKV's default store (MyApp initializes MMKV).
 */
public class MMKVUtils {
    private static final String KEY_BASE_URL = "key_base_url";
    private static final String KEY_DYNAMICS_HOST = "key_dynamics_host";

    /**
     * 消息接口域名: the domain config's message API domain, else Constants.getBaseUrl().
     */
    public static String getBaseUrl() {
        return getString(KEY_BASE_URL, Constants.getBaseUrl());
    }

    public static void setBaseUrl(String baseUrl) {
        putString(KEY_BASE_URL, baseUrl);
    }

    /**
     * 消息发送服务域名; empty until the domain config gave one.
     */
    public static String getDynamicsHost() {
        return getString(KEY_DYNAMICS_HOST);
    }

    public static void saveDynamicsHost(String host) {
        putString(KEY_DYNAMICS_HOST, host);
    }

    /**
     * 草稿: one per logged-in user, chat type (0 private, 1 group) and chat id. A null draft
     * removes it.
     */
    public static void saveUserDraft(int myId, int chatType, int id, String draft) {
        putString(draftKey(myId, chatType, id), draft == null ? "" : draft);
    }

    public static String getUserDraft(int myId, int chatType, int id) {
        return getString(draftKey(myId, chatType, id));
    }

    private static String draftKey(int myId, int chatType, int id) {
        return "key_draft_" + myId + "_" + chatType + "_" + id;
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
