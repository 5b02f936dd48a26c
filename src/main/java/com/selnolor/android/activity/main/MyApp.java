/*
 * Application class that sets up process-wide services when the process starts. These cover
 * storage, fragment navigation, video playback, logging, crash handling, analytics, activity
 * tracking, HTTP and rich-text image loading, and then an optional API host saved on the device.
 * It holds the logged-in UserInfo in memory, saving each non-null value through DbController, and
 * answers id, VIP and token queries from it or from LoginService. Foreground state and the
 * current, last and top activities come from the SimpleActivityLifecycleCallbacks registered in
 * initApp. Full analytics start only once key_can_init_app has been stored.
 */
package com.selnolor.android.activity.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.multidex.MultiDex;

import com.selnolor.android.R;
import com.selnolor.android.base.SimpleActivityLifecycleCallbacks;
import com.selnolor.android.commom.util.MyUncaughtExceptionHandler;
import com.selnolor.android.http.Api;
import com.selnolor.android.live.viewbinder.StickerViewBinder;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shengrendan.xrich.XRichText;
import com.somi.keyborad.EmotionKit;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.ZApplication;
import com.vise.log.ViseLog;
import com.vise.log.inner.LogcatTree;
import com.zhy.http.okhttp.OkHttpUtils;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.OkHttpClient;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApp extends ZApplication {

    static {
        // Set in a static initializer so the default header and footer exist before any
        // SmartRefreshLayout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }


    /**
     * Returns the instance stored by onCreate; the constructor branch only runs if nothing has
     * been stored yet.
     */
    public static MyApp getContext() {
        if (application == null) {
            application = new MyApp();
        }
        return application;
    }

    private static MyApp application;

    private UserInfo userInfo;
    /**
     * isBackground follows the lifecycle listener. isFromBackground becomes true on each return to
     * the foreground and keeps that value until setFromBackground changes it.
     */
    private boolean isBackground = false;
    private boolean isFromBackground = false;
    private SimpleActivityLifecycleCallbacks callBack;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before initApp so that getContext() returns this instance to everything
        // initialized below.
        application = this;
        MultiDex.install(this);
        initApp();
    }

    public void initApp() {
        initMMKV(this);
        initFragmentation();
        initVideoConfig();
        initViseLog();
        MyUncaughtExceptionHandler.getInstance().init(this);

        Log.e("UmengPush", "initUmeng start!! ");

        preInitUmeng();
        initLifeCycle();
        initOkHttp();
        //表情键盘
        EmotionKit.init(this, context -> new StickerViewBinder(context));


        XRichText.getInstance().setImageLoader((imagePath, imageView, width) -> {
            Log.w("加载图片", "imagePath:" + imagePath);
            // http and https paths go to the network loader with a placeholder; any other string
            // is treated as a local file path.
            if (URLUtil.isHttpUrl(imagePath) || URLUtil.isHttpsUrl(imagePath)) {
                ImageUtils.loadImage(imageView, imagePath, R.drawable.picture_image_placeholder);
            } else {
                ImageUtils.loadFileImage(imageView, imagePath);
            }
        });

        // A non-empty URL saved under key_zhibo_url replaces the Api host for this run; an empty
        // or missing value keeps the default.
        String zhibo = SharedPreferencesUtil.getInstance(MyApp.this).getString("key_zhibo_url");
        if (!TextUtils.isEmpty(zhibo)) {
            Api.setHOST(zhibo);
        }
    }

    private boolean isMMKVInit = false;

    private void initMMKV(Context context) {
        // The flag belongs to this instance, so it only blocks repeat calls on the same MyApp.
        if (isMMKVInit) {//不能重复初始化
            return;
        }
        isMMKVInit = true;
        MMKV.initialize(context);
    }

    private void initOkHttp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    private void initLifeCycle() {
        registerActivityLifecycleCallbacks(callBack = new SimpleActivityLifecycleCallbacks());
        // Going to the background only sets isBackground; isFromBackground is left as it was.
        callBack.addListener(new SimpleActivityLifecycleCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                isFromBackground = true;
                isBackground = false;
            }

            @Override
            public void onBecameBackground() {
                isBackground = true;
            }
        });
    }

    //初始化视频播放器
    private void initVideoConfig() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(ExoMediaPlayerFactory.create()).build());
    }

    public int getMyId() {

        // Returns 0 when no user is held or the user has no id.
        if (userInfo != null && userInfo.getId() != null) {
            return userInfo.getId().intValue();
        }
        return 0;
    }


    public boolean getIsVip() {
        if (userInfo == null) {
            return false;
        }
        // Only a value of exactly 1 counts as VIP; 0 or any other number returns false.
        return userInfo.getIsVip() == 1;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Passing null clears only the in-memory user; nothing is written to DbController.
        if (userInfo == null) {
            this.userInfo = null;
        } else {
            // A user without a token takes the token of the current LoginService login, if there
            // is one.
            if (TextUtils.isEmpty(userInfo.getToken()) && LoginService.getLogin() != null) {
                userInfo.setToken(LoginService.getLogin().getToken());
            }

            DbController.getInstance(this).clearLoginStatus();
            userInfo.setLoginStatus(1);
            DbController.getInstance(this).saveUser(userInfo);
            this.userInfo = userInfo;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The LoginService login takes priority over the held UserInfo, and null is returned only when
     * neither exists. For example, if a login is present, its token is returned even when userInfo
     * holds a different one.
     */
    public String getToken(){
        if(userInfo == null && LoginService.getLogin() == null){
            return null;
        }
        if(LoginService.getLogin() != null) {
            return LoginService.getLogin().getToken();
        }
        return userInfo.getToken();
    }

    private void initViseLog() {
        ViseLog.getLogConfig()
                .configAllowLog(false)//是否输出日志
                .configShowBorders(true)//是否排版显示
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}")//日志的全局tag
                .configLevel(Log.VERBOSE);//日志级别
        ViseLog.plant(new LogcatTree());
    }

    private void initFragmentation() {
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .install();
    }

    private void preInitUmeng() {
        UMConfigure.setLogEnabled(false);//设置组件化的Log开关
        // Pre-init runs on every start. Full init waits for key_can_init_app, which
        // WelcomeActivity sets once the user accepts the privacy dialog.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", AppUtil.getChannelId());

        if (!SharedPreferencesUtil.getInstance(MyApp.this).getBoolean("key_can_init_app")) {
            return;
        }
        // Full init runs on a separate thread so it does not hold up onCreate.
        new Thread(() -> {
            initUmeng(getApplicationContext());
        }).start();
    }

    /**
     * Static so WelcomeActivity can call it right after the user accepts, since this process's
     * preInitUmeng has already returned early.
     */
    public static void initUmeng(Context mContext) {
        UMConfigure.init(mContext, "YOUR_UMENG_APPKEY", AppUtil.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setCatchUncaughtExceptions(true);//异常统计
    }

    public Activity getLastActivity() {
        // callBack is set only in initApp, so these three methods need initApp to have run.
        return callBack.getLastActivity();
    }

    public Activity getCurrentActivity() {
        return callBack.getCurrentActivity();
    }

    public Activity getTopActivity() {
        return callBack.getTopActivity();
    }

    public void exit() {
        if (null != callBack) {
            callBack.finishAllActivity();
        }
        // Finishing the activities alone would leave the process running; System.exit ends it, and
        // no code after this call runs.
        System.exit(0);
    }

    public boolean isBackground() {
        return isBackground;
    }

    public boolean isFormBackground() {
        return isFromBackground;
    }

    public void setFromBackground(boolean isFromBackground) {
        this.isFromBackground = isFromBackground;
    }

    public String getUserPhone() {
        // Requires a current login: unlike getToken, this does not check LoginService.getLogin()
        // for null.
        return LoginService.getLogin().getPhone();
    }
}
