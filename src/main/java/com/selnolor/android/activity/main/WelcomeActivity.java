/*
 * Launch screen that either shows a privacy agreement dialog on first run or resolves the server
 * domains, then opens MainActivity after a three-second delay. Domain config is requested from
 * each entry of BuildConfig.domainUrls in turn until one returns data. The returned sport, TV,
 * message API and message server URLs are then pushed into the HTTP helpers and MMKV storage.
 * Accepting the dialog stores key_can_init_app, starts analytics, asks for notification permission
 * where needed, sends a watch-time cleanup request and runs the same domain lookup; refusing
 * finishes the activity.
 */
package com.selnolor.android.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.example.verificationcodejavademo.network.RetrofitUtils;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.BaseRequest;
import com.selnolor.android.http.DomainConfig;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.AgreementPrivacyActivity;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomUserDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.utils.MMKVUtils;

/**
 * 引导页
 */
public class WelcomeActivity extends AppCompatActivity {

    private CustomUserDialog customDialog;
    /**
     * Index into BuildConfig.domainUrls of the next endpoint to try. It only grows, so each URL is
     * tried at most once per activity instance.
     */
    private int domainIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).navigationBarColor(R.color.white).init();
        setContentView(R.layout.activity_welcome);

        // The flag stored in logPermissions means the user has already agreed, so later launches
        // skip the dialog.
        if (SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_can_init_app")) {
            queryUrls();
        } else {
            readPrivate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void enterMain() {
        // Posted on the decor view so MainActivity opens after 3000 ms; finish() then removes this
        // screen from the back stack.
        getWindow().getDecorView().postDelayed(() -> {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }, 3000);
    }


    private void requestData() {
        //刷新动态菜单
        MenuUtil.getMenu();
        ShareUtil.getShareServerUrl(); //获取分享域名
        enterMain();
    }

    /**
     * 获取最新的域名地址
     */
    private void queryUrls() {
        // After every URL has failed, an error toast is shown and startup continues with the hosts
        // already set, so the app still reaches MainActivity. Example: with three URLs, three
        // failures bring domainIndex to 3 and land here.
        if (domainIndex >= BuildConfig.domainUrls.length) {
            ToastUtils.show(R.string.domain_config_fail);
            requestData();
            return;
        }
        Api.requestDomainConfig(BuildConfig.domainUrls[domainIndex], new RequestCallback<DomainConfig>() {
            @Override
            public void onSucceed(DomainConfig d) {
                Log.w("requestDomainConfig", "onSucceed");
                if (d != null) {
                    // Each domain is applied only if isNetworkUrl accepts it, so a missing or
                    // malformed field keeps its previous host while the other fields still update.
                    if (URLUtil.isNetworkUrl(d.getSportDomain())) {
                        Log.w("requestDomainConfig", "reset SportDomain");
                        BaseRequest.setIpHeader(d.getSportDomain());
                        RetrofitUtils.BaseUrl_release = d.getSportDomain() + "/inform/";

                        HttpUtils.setIpHeader(d.getSportDomain());
                    }

                    if (URLUtil.isNetworkUrl(d.getTvDomain())) {
                        Log.w("requestDomainConfig", "reset TvDomain");
                        BaseRequest.setLiveHeader(d.getTvDomain());
                        HttpUtils.setLiveHeader(d.getTvDomain());
                    }

                    if (URLUtil.isNetworkUrl(d.getMsgApiDomain())) {
                        Log.w("requestDomainConfig", "reset MsgApiDomain");
                        MMKVUtils.setBaseUrl(d.getMsgApiDomain());
                        BaseRequest.setMessageHeader(d.getMsgApiDomain());
                        HttpUtils.setMessageHeader(d.getMsgApiDomain());
                    }

                    if (URLUtil.isNetworkUrl(d.getMsgServerDomain())) {
                        Log.w("requestDomainConfig", "reset MsgServerDomain");
                        MMKVUtils.saveDynamicsHost(d.getMsgServerDomain());
                    }
                    // Reached even when none of the four URLs passed the check; any non-null
                    // response ends the search.
                    requestData();
                } else {
                    // A null body counts as a failure and moves on to the next URL, the same as
                    // onFailed and onError.
                    domainIndex += 1;
                    queryUrls();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Log.w("requestDomainConfig", "onFailed code " + code + "::" + message);
                domainIndex += 1;
                queryUrls();
            }

            @Override
            public void onError() {
                Log.w("requestDomainConfig", "onError " );
                domainIndex += 1;
                queryUrls();
            }
        });
    }

    /**
     * Both flags are set only by the dialog's single checkbox listener, so they always hold the
     * same value.
     */
    private boolean redAgreement = false;
    private boolean redPrivacy = false;

    private void readPrivate() {
        if (customDialog == null) {
            String privacySummary = ResourceUtils.getString(R.string.privacy_main_popup);

            customDialog = new CustomUserDialog(this);
            customDialog.setTitle("用户隐私政策概要");
            customDialog.setMessage(privacySummary);
            customDialog.setBtn_color_confirm(R.color.colorPrimary);//确定按钮颜色
            // Refusing closes the screen without storing key_can_init_app, so the dialog appears
            // again on the next launch.
            customDialog.setCancel("拒绝", dialog -> {
                customDialog.dismiss();
                finish();
            });
            customDialog.setConfirm("同意", dialog -> {
                // Until the checkbox is checked, Confirm only shows a hint and leaves the dialog
                // open.
                if (!redAgreement) {
                    ToastUtils.show("请先阅读《用户协议》");
                    return;
                }
                if (!redPrivacy) {
                    ToastUtils.show("请先阅读《隐私政策》");
                    return;
                }
                customDialog.dismiss();
                logPermissions();
            });
            customDialog.setUserListener(dialog -> AgreementPrivacyActivity.enter(WelcomeActivity.this, "用户协议", 0));
            customDialog.setOnPrivateListener(dialog -> AgreementPrivacyActivity.enter(WelcomeActivity.this, "隐私政策", 1));
        }
        customDialog.show();
        customDialog.setCheckListener((button, checked) -> {
            redAgreement = checked;
            redPrivacy = checked;
        });
    }

    /**
     * Set after a failed or errored cleanTime request; once true, cleanTime returns without
     * sending anything.
     */
    boolean hasTry = false;

    private void cleanTime() {
        if (hasTry) {
            return;
        }
        Api.cleanWatchTime(new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {

            }

            @Override
            public void onFailed(int code, String message) {
                hasTry = true;
                cleanTime();
            }

            @Override
            public void onError() {
                hasTry = true;
                cleanTime();
            }
        });
    }

    /**
     * 这里处理权限申请
     */
    private void logPermissions() {
        // POST_NOTIFICATIONS is requested only when both the device and the app's target SDK are
        // at TIRAMISU or above. The code does not wait for the answer before continuing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
        }
        // Stored first so that later launches take the queryUrls path in onCreate and the full
        // analytics path in MyApp.preInitUmeng.
        SharedPreferencesUtil.getInstance(getApplicationContext()).putBoolean("key_can_init_app", true);
        // Analytics are initialized fully here, because this process's preInitUmeng found the flag
        // still false and stopped after pre-init.
        MyApp.initUmeng(getApplicationContext());
        cleanTime();
        queryUrls();
    }
}
