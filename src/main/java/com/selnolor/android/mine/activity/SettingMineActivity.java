/*
 * Shows the account settings screen: setup measures the cache and shows its size, and shows the
 * remove-account and logout entries only while an auto-login record exists. Clicks on the four
 * bound items all reach clickView, which either opens another screen or builds a confirmation
 * dialog. Confirming the cache dialog wipes application data and resets the shown size. Confirming
 * logout calls the logout API, and on success clears the auto-login record, posts logout events
 * and closes the screen. The cacheSize field is shared by setup, the dialog text and the clear
 * action.
 */
package com.selnolor.android.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.CacheClear;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.SettingItem;
import com.selnolor.android.widget.SimpleEditDialog;

import java.io.File;

public class SettingMineActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.setting_item_clear_cache)
    SettingItem settingItemClearCache;
    @BindView(R.id.setting_item_about_us)
    SettingItem settingItemAboutUs;
    @BindView(R.id.setting_item_remove_account)
    SettingItem settingItemRemoveAccount;
    @BindView(R.id.tv_btn_login_out)
    TextView tvLoginOut;

    /**
     * Formatted size text shown both in the cache item and inside the clear-cache dialog message;
     * after a clear it is set to "0KB" directly rather than measured again.
     */
    private String cacheSize = "0KB";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_mine;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initView() {
        // The size is measured here during setup, and the same text is later quoted in the
        // clear-cache dialog.
        cacheSize = CacheClear.getDataSize(this);
        settingItemClearCache.setContent(cacheSize);
        // Both entries depend on an existing auto-login record, so a visitor without one sees
        // neither the remove-account item nor the logout button.
        if (LoginService.isAutoLogin()) {
            Utils.showView(settingItemRemoveAccount, tvLoginOut);
        } else {
            Utils.hideView(settingItemRemoveAccount, tvLoginOut);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all four bound views and dispatches on the clicked view's id; the binding
     * class routes each item's clicks here.
     */
    @OnClick({R.id.setting_item_clear_cache, R.id.setting_item_about_us, R.id.tv_btn_login_out, R.id.setting_item_remove_account})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.setting_item_clear_cache: {
                String title = ResourceUtils.getString(R.string.title_clear_cache);
                // The current cacheSize text is formatted into the tip, so the dialog quotes the
                // same figure the item shows.
                String message = ResourceUtils.getString(R.string
                        .tips_clear_cache, cacheSize);
                SpannableString ss = new SpannableString(message);
                // The first eight characters are greyed and the rest made bold, so the text after
                // that prefix stands out.
                ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_C2C2C2)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new TypefaceSpan("default-bold"), 8,message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle(title);
                // An empty plain message is set here, and the styled text reaches the dialog
                // through setMessageSpan once the dialog is showing.
                dialog.setMessage("");
                dialog.setMessageColor(R.color.tv_ball_fan_status);
                dialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                // Dismisses first, then wipes data and resets both the field and the item to
                // "0KB", so opening the dialog again quotes zero.
                dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                    dialog1.dismiss();
                    CacheClear.cleanApplicationData(this);
                    ToastUtils.showCenter(R.string.clear);
                    cacheSize = "0KB";
                    settingItemClearCache.setContent("0KB");
                });
                dialog.show();
                dialog.setMessageSpan(ss);
                break;
            }
            case R.id.setting_item_about_us: {
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            }
            case R.id.setting_item_remove_account: {
                RemoveAccountActivity.enterActivity(this);
                break;
            }
            case R.id.tv_btn_login_out: {
                //登出
                CustomDialog dialog = new CustomDialog(this);
                // Logout is requested only after the user confirms; cancelling leaves the login
                // state untouched.
                dialog.setTitle(ResourceUtils.getString(R.string.tip_login_out));
                dialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                    dialog1.dismiss();
                    loginOut();
                });
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adds nothing beyond the base behaviour: item visibility and cache size are computed in
     * initView, not here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loginOut() {
        // Asks the server to end the session; local login state changes only in onSucceed, so a
        // failed or errored request leaves the user logged in with just a toast.
        Api.logout(new RequestCallback<String>() {
            @Override
            public void onSucceed(String s) {
                // The auto-login record is removed and the LOGOUT and MINE_COUNT_CLEAR events are
                // posted before the destroyed check, so other subscribers learn of the logout even
                // if this screen has already closed.
                LoginService.deleteAutoLogin();
                BusUtils.post("LOGOUT", 0);
                BusUtils.post("MINE_COUNT_CLEAR");
                // If the screen is already gone, its views are not touched.
                if (isDestroyed) {
                    return;
                }
                // Hiding the button and finishing are queued on the view's UI thread instead of
                // running directly inside the callback.
                tvLoginOut.post(() -> {
                    tvLoginOut.setVisibility(View.GONE);
                    finish();
                });
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Shows the server's message; the screen stays open and nothing local is cleared.
                toast(errorMsg);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    private void showHostEdit() {
        SimpleEditDialog dialog = new SimpleEditDialog(this);
        dialog.show();
        dialog.setTitle("手动输入Host");
        dialog.setEditClickListener(new SimpleEditDialog.EditClickListener() {
            @Override
            public void onConfirm(String host) {
                if (TextUtils.isEmpty(host)) {
                    return;
                }
                if (!(URLUtil.isHttpsUrl(host) || URLUtil.isHttpUrl(host))) {
                    ToastUtils.showCenter("Host格式错误");
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_change_base_url, host));
                if (!host.equalsIgnoreCase(Api.getHOST())) {
                    if (LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_out_by_change_base_url);
                        SettingMineActivity.this.loginOut();
                    }
                    SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP("key_zhibo_url", host);
                    SharedPreferencesUtil.getInstance(MyApp.getContext()).saveGift(null);
                    deleteGift();
                    MyApp.getContext().exit();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
    }

    private void deleteGift() {
        File giftFileDir = MyApp.getContext().getExternalFilesDir("gift");
        if (giftFileDir != null && giftFileDir.isDirectory()) {
            File[] files = giftFileDir.listFiles();
            if (!Utils.isEmpty(files)) {
                for (File file : files) {
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs the redelivered intent; no screen state is rebuilt from it.
        Log.w(TAG, "onNewIntent");
    }
}
