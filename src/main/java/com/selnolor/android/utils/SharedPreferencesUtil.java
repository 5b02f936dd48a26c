/*
 * Stores app settings and a cached gift list in one private SharedPreferences file named after the
 * package. The constructor, reached through getInstance, fills the static preferences and editor
 * fields that every instance and static method shares. So getInstance must run before any static
 * helper such as putSP, getSize or getLocalGiftInfo, or those calls throw NullPointerException.
 * Each write commits synchronously. Gift data goes in through saveGift as fastjson text under
 * KEY_LOCAL_GIFT and comes back through getGift or getLocalGiftInfo; getGift falls back to an
 * asset file and then to a built-in JSON array.
 */
package com.selnolor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.commom.entity.GiftListResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * @Description: SharedPreferences操作类
 */
public class SharedPreferencesUtil {

    /**
     * Key for the serialized GiftListResponse. getGift and getLocalGiftInfo read the same text
     * through a literal string, so renaming only this constant would split writes from reads.
     */
    private static final String KEY_LOCAL_GIFT = "key_local_gift";

    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;
    /**
     * Evaluated when the class first loads, so MyApp.getContext() must already return a context by
     * then. The value also serves as the preferences file name.
     */
    public static final String mTAG = MyApp.getContext().getPackageName();
    /**
     * 获取到SharedPreferences对象
     *
     * @param context
     */
    public SharedPreferencesUtil(Context context) {
        // Each constructor call replaces the shared static preferences and editor, so every
        // existing instance switches to the new ones.
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * 获取到实例对象
     *
     * @param context
     * @return
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        // Lazy and unsynchronized. The context is used only on the first call, and later arguments
        // are ignored.
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 获得所有值的数量
     *
     * @return
     */
    public static int getSize() {
        return mPreferences.getAll().size();
    }

    /**
     * 清除所有SharedPreferences所保存的数据
     */
    public static void clearAll() {
        // commit writes synchronously on the calling thread and returns once the file is updated.
        mEditor.clear().commit();
    }

    /**
     * 保存字符串
     *
     * @param key
     * @param value
     */
    public static void putSP(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * 保存Int值
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * 保存Boolean值
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * 得到String值
     *
     * @param key
     * @return
     */
    public String getString(String key) {
        // Missing keys read as an empty string here, as 0 from getInt and as false from
        // getBoolean.
        return getString(key, "");
    }

    /**
     * 得到String值
     *
     * @param key
     * @return
     */
    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }


    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * 移除
     *
     * @param key
     */
    public void removeSP(String key) {
        // Failures while removing or committing are only printed, so callers get no signal that
        // the key survived.
        try {
            mEditor.remove(key);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<GiftBean> getGift(Context context) {
        // When stored text is present it is parsed twice. If the parsed object is non-null,
        // whatever getList holds is returned, with no fallback to the asset.
        String sp = mPreferences.getString("key_local_gift", "");
        if(!TextUtils.isEmpty(sp)) {
            if (JSON.parseObject(sp, GiftListResponse.class) != null) {
                return JSON.parseObject(sp, GiftListResponse.class).getList();
            }
        }
        // Reached when nothing is stored or parsing gives null. getJson returns an empty string
        // when the asset is missing or unreadable, and that triggers the built-in list below.
        String gifts = getJson(context, "gift");
        Log.w("礼物加载", "Asset加载：" + gifts);
        if (TextUtils.isEmpty(gifts)) {
            // Built-in JSON array of gift entries, in the shape parseArray expects, so the method
            // still returns a list when the asset load fails.
            gifts = "[{\"id\":1,\"giftName\":\"666\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500," +
                    "\"gold\":66,\"img\":\"http://static.example/prd/gift/20200827/1598510987438.png?Expires=1913870979&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":2,\"giftName\":\"稳如狗\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":88,\"img\":\"http://static.example/prd/gift/20200827/1598511115116.png?Expires=1913871109&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"3\",\"isEnable\":1},{\"id\":3,\"giftName\":\"么么哒\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":520,\"img\":\"http://static.example/prd/gift/20200827/1598511156327.png?Expires=1913871155&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":4,\"giftName\":\"表白气球\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":520,\"img\":\"http://static.example/prd/gift/20200827/1598511236340.png?Expires=1913871235&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":5,\"giftName\":\"角球\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":20,\"img\":\"http://static.example/prd/gift/20200827/1598511268187.png?Expires=1913871265&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":6,\"giftName\":\"黑哨\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":50,\"img\":\"http://static.example/prd/gift/20200827/1598511292097.png?Expires=1913871292&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"3\",\"isEnable\":1},{\"id\":7,\"giftName\":\"绝杀\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":188,\"img\":\"http://static.example/prd/gift/20200827/1598511328745.png?Expires=1913871320&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":8,\"giftName\":\"换人\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":20,\"img\":\"http://static.example/prd/gift/20200827/1598511350892.png?Expires=1913871349&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":9,\"giftName\":\"好棒！\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":88,\"img\":\"http://static.example/prd/gift/20200827/1598511387577.png?Expires=1913871383&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1}]";
            Log.w("礼物加载", "Asset 加载错误 备用：" + gifts);
        }
        // Asset and fallback text are a bare JSON array of GiftBean objects, unlike the stored
        // form, which is a GiftListResponse wrapper.
        return JSON.parseArray(gifts, GiftBean.class);
    }

    public static GiftListResponse getLocalGiftInfo() {
        // Returns null when nothing is stored or parsing yields null, so callers must check the
        // result.
        String sp = mPreferences.getString("key_local_gift", "");
        if(!TextUtils.isEmpty(sp)) {
            if (JSON.parseObject(sp, GiftListResponse.class) != null) {
                return JSON.parseObject(sp, GiftListResponse.class);
            }
        }
        return null;
    }

    public static void saveGift(GiftListResponse resp) {
        // Overwrites any earlier gift cache in one synchronous commit. getGift and
        // getLocalGiftInfo then read it back ahead of the asset.
        putSP(KEY_LOCAL_GIFT, JSON.toJSONString(resp));
    }

    public static final String KEY_SHOW_DANMU = "key_show_danmu";
    public static final String KEY_DANMU_TEXT_SIZE = "key_danmu_text_size";
    public static final String KEY_DANMU_TEXT_TRANS = "key_danmu_text_trans";
    public static final String KEY_AUTO_PLAY_ON_WIFI = "key_auto_play_on_wifi";
    public static final String KEY_FLOAT_PLAYER = "key_float_player";
    public static final String KEY_SHOW_GIFT_MESSAGE = "key_show_gift_message";
    public static final String KEY_SHOW_WELCOME_MESSAGE = "key_show_welcome_message";
    public static final String KEY_SHOW_NOBLE_MESSAGE = "key_show_noble_message";
    public static final String KEY_SEARCH_HISTORY_LIVE = "key_search_history_live";
    public static final String KEY_SEARCH_HISTORY_EXPERT = "key_search_history_expert";
    public static final String KEY_SEARCH_HISTORY_MATCH = "key_search_history_match";
    public static final String KEY_CAN_INIT_APP = "key_can_init_app";
    public static final String KEY_STARTLIVING_TIP = "key_startliving_tip";
    public static final String KEY_CHANNEL_CODE = "key_channel_code";
    public static final String KEY_APP_SKIN = "key_app_skin";//皮肤
    public static final String KEY_QUALITY_TYPE = "KEY_QUALITY_TYPE";//画质
    public static final String KEY_SAVE_POSTING = "key_save_posting";//草稿箱
    public static final String KEY_SAVE_POSTING_TITLE = "KEY_SAVE_POSTING_TITLE";//草稿箱
    public static final String KEY_ZHIBO_URL = "key_zhibo_url";
    public static String getJson(Context context, String fileName) {
        // Lines are appended without separators, so line breaks in the asset are dropped. JSON
        // still parses: for example "[\n{...}\n]" becomes "[{...}]".
        StringBuilder stringBuilder = new StringBuilder();
        try {

            AssetManager assetManager = context.getAssets();
            //用输入流读取assets文件夹下的指定文件
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including a missing file, is printed and turned into an empty
            // result, which getGift treats as no asset.
            return "";
        }
        return stringBuilder.toString();
    }
}
