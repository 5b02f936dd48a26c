/*
 * Runs the personal-information screen, showing avatar, nickname, user ID, welcome text, real-name
 * status, password and bio rows and letting the user change them. initData starts three requests,
 * and their callbacks fill the rows and the fields realName, idCard, words and copyContent, which
 * later clicks read. Clicks open editor screens, mostly for a result; onActivityResult writes the
 * returned value into its row and, for nickname and welcome text, sends it to the server through
 * setUserInfo(String,String,String). A new avatar goes through a camera-or-gallery menu, a runtime
 * permission check, an upload and two follow-up saves, and a failed save falls back to
 * onUpdateFailed, which reloads user and person info.
 */
package com.selnolor.android.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.ImageSelectorUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.http.UploadCallback;
import com.selnolor.android.mine.entity.AuthCheckRes;
import com.selnolor.android.mine.entity.PersonInfoRes;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.PermissionUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CommonRationale;
import com.selnolor.android.widget.RadiusBackgroundSpan;
import com.selnolor.android.widget.SettingItem;
import com.selnolor.android.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.setting_item_change_user_icon)
    SettingItem settingItemIcon;//切换头像
    @BindView(R.id.setting_item_nick_name)
    SettingItem settingItemNick;//修改昵称
    @BindView(R.id.setting_item_user_id)
    SettingItem settingItemUserId;//用户ID
    @BindView(R.id.setting_item_welcome_words)
    SettingItem settingItemWords;//欢迎语
    @BindView(R.id.setting_item_real_name_auth)
    SettingItem settingItemRealName;//实名认证
    @BindView(R.id.setting_item_change_password)
    SettingItem settingItemChangePwd;//修改密码
    @BindView(R.id.setting_item_profile)
    SettingItem settingItemProfile;//个人简介

    /**
     * Set only from an auth response that has a real name, or from the auth screen's result;
     * clickRealName needs both values non-empty to open the details screen instead of the auth
     * flow.
     */
    private String realName, idCard;//真实姓名
    /**
     * Welcome text handed to the editor screen; it starts empty and keeps its last value when the
     * server sends an empty welcome.
     */
    private String words = "";

    /**
     * Request codes for startActivityForResult; they must stay distinct so onActivityResult can
     * tell which editor returned.
     */
    private static final int RQ_UPDATE_PROFILE = 1001;
    private static final int RQ_CHANGE_NICK = 1123;
    private static final int RQ_REAL_NAME = 1245;
    private static final int RQ_WELCOME_WORDS = 1246;
    private static final int RQ_CHANGE_PHONE = 1234;

    private String copyContent;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * The three requests each update their own rows, so the order their answers arrive in does not
     * matter; only the user-info callbacks call hideLoading.
     */
    @Override
    protected void initData() {
        showLoading();
        requestUserInfo();
        requestAuthState();
        requestPersonInfo();
    }

    /**
     * 获取个人信息
     */
    private void requestPersonInfo() {
        // On failure or error nothing is changed, so the user-ID and welcome rows keep whatever
        // they showed before.
        Api.requestPersonInfo(new RequestCallback<PersonInfoRes>() {
            @Override
            public void onSucceed(PersonInfoRes result) {
                // copyContent stays null until this succeeds, and the user-ID row copies nothing
                // while it is empty.
                copyContent = result.getData().getNumber();
                settingItemUserId.setContent(result.getData().getNumber());
                settingItemUserId.setArrowStyle(R.mipmap.icon_copy_text);
                // An empty welcome clears the row but leaves words at its previous value, so the
                // editor still opens with the old text.
                if (!TextUtils.isEmpty(result.getData().getWelcome())) {
                    words = result.getData().getWelcome();
                    settingItemWords.setContent(result.getData().getWelcome());
                }else {
                    settingItemWords.setContent("");
                }
            }
            @Override
            public void onError() {
            }
            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * 获取个人用户信息
     */
    private void requestUserInfo() {
        // Also called from onUpdateFailed to put the server's avatar, nickname and bio back after
        // a failed save.
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes userRes) {
                // A callback can arrive after the screen has closed; returning here keeps it from
                // touching the closed screen's views.
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                if (userRes != null) {
                    setUserInfo(userRes);
                    // The saved user is what the password row reads through LoginService.getUser()
                    // to choose between the change and add screens.
                    LoginService.saveUser(JSON.toJSONString(userRes));
                    LoginService.updateAutoLogin(userRes.getData().getId());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                // A server message takes priority; an empty one falls back to the generic network
                // error text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 获取实名认证信息
     */
    private void requestAuthState() {
        Api.requestUserAuthState(new RequestCallback<AuthCheckRes>() {
            @Override
            public void onSucceed(AuthCheckRes data) {
                if (isDestroyed) {
                    return;
                }
                // Missing response, missing data or an empty real name all count as not
                // authenticated, and realName and idCard are left unchanged.
                if (data == null||data.getData()==null|| !StringUtils.isNotNull(data.getData().getRealName())) {
                    settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
                }else {
                    String content = ResourceUtils.getString(R.string.args_have_real_name, data.getData().getRealName());
                    SpannableString spannableString = new SpannableString(content);
                    RadiusBackgroundSpan span = new RadiusBackgroundSpan(ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.sp2px(12));
                    // The span covers the last three characters of the formatted text, so
                    // args_have_real_name must end with a three-character label; for a
                    // 12-character result it covers indices 9 to 12. Text shorter than three
                    // characters would make setSpan throw.
                    spannableString.setSpan(span, content.length() - 3, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    settingItemRealName.setContent(spannableString);
                    realName = data.getData().getRealName();
                    idCard = data.getData().getIdentityCard();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
            }
        });

    }

    /**
     * 渲染用户数据到页面
     */
    private void setUserInfo(UserRes result) {
        // The avatar URL prefers getPortraitNew, then getPortrait, and otherwise clears the icon
        // with an empty URL.
        UserRes.DataBean user = result.getData();
        if (!TextUtils.isEmpty(user.getPortraitNew())) {
            settingItemIcon.setIconUrl(user.getPortraitNew());
        } else if (!TextUtils.isEmpty(user.getPortrait())) {
            settingItemIcon.setIconUrl(user.getPortrait());
        } else {
            settingItemIcon.setIconUrl("");
        }

        // An audit value other than 0, 1 or 2 leaves the row's text and colour as they were.
        if (result.getData().getPortraitAudit() == 1) {//1 合格
            settingItemIcon.setContent("");
        }else if (result.getData().getPortraitAudit() == 0) {//待审核
            settingItemIcon.setContent(ResourceUtils.getString(R.string.audit));
            settingItemIcon.setContentTextColor(Color.parseColor("#F51712"));
        } else if (result.getData().getPortraitAudit() == 2) {//不合格
            settingItemIcon.setContent(ResourceUtils.getString(R.string.icon_is_refused));
            settingItemIcon.setContentTextColor(Color.parseColor("#F26565"));
        }
        // If both nickname and mobile are empty the nickname row keeps its current text.
        if (!TextUtils.isEmpty(user.getNickName())) {
            settingItemNick.setContent(user.getNickName());
        } else if (!TextUtils.isEmpty(user.getMobile())) {
            settingItemNick.setContent(user.getMobile());
        }

        if (StringUtils.isNotNull(user.getDescription())){
            settingItemProfile.setContent(user.getDescription());
        }else {
            settingItemProfile.setContent(ResourceUtils.getString(R.string.hint_profile));
        }

        // The nickname can be edited only while getUpdateCount() is 0; after one change the count
        // is 1, so the row stops taking clicks and loses its arrow.
        settingItemNick.setClickable(result.getData().getUpdateCount() == 0);
        if (result.getData().getUpdateCount() != 0) {
            settingItemNick.hideArrow();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_setting_item_mine_info);
        findViewById(R.id.ll_base_header).setBackgroundColor(Color.WHITE);
    }

    @OnClick({R.id.setting_item_change_user_icon, R.id.setting_item_nick_name,
            R.id.setting_item_user_id, R.id.setting_item_change_password, R.id.setting_item_real_name_auth
    ,R.id.setting_item_welcome_words,R.id.setting_item_profile})
    public void onClick(View v) {
        // Nickname, welcome, bio and, when not yet verified, real-name editors are started for a
        // result and handled in onActivityResult; the password screens are started without one.
        switch (v.getId()) {
            case R.id.setting_item_change_user_icon://修改头像
                setUserIcon();
                break;
            case R.id.setting_item_nick_name://修改昵称
                startActivityForResult(new Intent(this, UpdateNickNameActivity.class), RQ_CHANGE_NICK);
                break;
            case R.id.setting_item_user_id://用戶ID
                // Nothing is copied until requestPersonInfo has filled copyContent.
                if (TextUtils.isEmpty(copyContent)) {
                    break;
                }
                CommonUtils.copyToClipboard(this,copyContent);
                ToastUtils.showCenter("已复制用户ID到剪切板");
                break;
            case R.id.setting_item_real_name_auth://实名认证
                clickRealName();
                break;
            case R.id.setting_item_change_password://修改密码
                // Reads the cached user: a hasPassword of 1 opens the change screen, and any other
                // value opens the add screen.
                if (LoginService.getUser().getData().getHasPassword()==1){
                    startActivity(new Intent(this,UpdatePwdActivity.class));
                }else {
                    startActivity(new Intent(this,AddPwdActivity.class));
                }
                break;
            case R.id.setting_item_welcome_words://欢迎语
                Intent intent = new Intent(this, WelcomeWordsActivity.class);
                // The editor starts from the last welcome text the screen knows.
                intent.putExtra("welcomeWords",words);
                startActivityForResult(intent,RQ_WELCOME_WORDS);
                break;
            case R.id.setting_item_profile://个人简介
                Intent intent2 = new Intent(this, PersonalProfileActivity.class);
                // The hint shown for an empty bio is not sent as an old value, so the editor gets
                // old_profile only for a real bio.
                if (!ResourceUtils.getString(R.string.hint_profile).equals(settingItemProfile.getContent())){
                    intent2.putExtra("old_profile",settingItemProfile.getContent());
                }
                startActivityForResult(intent2,RQ_UPDATE_PROFILE);
                break;

            default:
                break;
        }
    }

    /** 修改头像 (拍照/相册) */
    private void setUserIcon() {
        // Position 0 takes a photo and every other position picks from the gallery, so the list
        // order below must match.
        final IOSBottomListPopupWindow popupMenu = new IOSBottomListPopupWindow(this);
        popupMenu.show();
        List<String> list = new ArrayList<>(2);
        list.add("拍照");
        list.add("从手机相册选择");
        IOSMenuItemViewBinder itemViewBinder = new IOSMenuItemViewBinder();
        itemViewBinder.setOnItemClickListener(position -> {
            popupMenu.dismiss();
            if (position == 0) {
                camera();
            } else {
                photo();
            }
        });
        popupMenu.register(String.class, itemViewBinder);
        popupMenu.addAll(list);
    }
    /** 選擇圖片 */
    private void photo() {
        String[] permisstion = null;
        // Android 13 (TIRAMISU) and later ask for the media-read permissions; older versions ask
        // for external-storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permisstion = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permisstion = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // With the permissions already held, one picked image path goes straight to uploadFile;
        // cancelling does nothing.
        if (AndPermission.hasPermissions(this, permisstion)) {
            ImageSelectorUtils util = new ImageSelectorUtils(true);
            util.selectPhoto(PersonInfoActivity.this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.w(TAG, "photo:" + s);
                    uploadFile(s);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // The explanation is shown before the system prompt; onResume and
            // onRequestPermissionsResult hide it again.
            PermissionUtils.showPermissionDesc(PersonInfoActivity.this, ResourceUtils.getString(R.string.permission_desc_pics));
            // On grant photo() runs again, so it re-checks the permissions and then opens the
            // picker; on denial a dialog offers to open this app's system settings page.
            AndPermission.with(this)
                    .runtime()
                    .permission(permisstion)
                    .onGranted(permissions -> photo())
                    .onDenied(permissions -> {
                                CustomDialog customDialog = new CustomDialog(PersonInfoActivity.this);
                                customDialog.setTitle("权限申请");
                                customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics));
                                customDialog.setCancel("取消", dialog -> dialog.dismiss());
                                customDialog.setConfirm("确定", dialog -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                                });
                                customDialog.show();
                            }
                    ).rationale(new CommonRationale())
                    .start();
        }
    }
    /**
     * 拍照,选取图片
     */
    private void camera() {
        // Same flow as photo(), but with only the CAMERA permission and takePhoto.
        if (AndPermission.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            ImageSelectorUtils util = new ImageSelectorUtils(true);
            util.takePhoto(PersonInfoActivity.this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.w(TAG, "camera:" + s);
                    uploadFile(s);
                }
                @Override
                public void onCancel() {
                }
            });
        } else {
            // The camera explanation is formatted with the app name, both here and in the denial
            // dialog.
            PermissionUtils.showPermissionDesc(PersonInfoActivity.this,
                    ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(permissions -> camera())
                    .onDenied(permissions -> {
                                CustomDialog customDialog = new CustomDialog(PersonInfoActivity.this);
                                customDialog.setTitle("权限申请");
                                customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                                customDialog.setCancel("取消", dialog -> dialog.dismiss());
                                customDialog.setConfirm("确定", dialog -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                                });
                                customDialog.show();
                            }
                    ).rationale(new CommonRationale())
                    .start();
        }
    }
    /**
     * 上传用户头像
     */
    private void uploadFile(final String filePath) {
        // An upload failure only shows a toast, with the server message when there is one, and
        // leaves the avatar row untouched.
        Api.uploadImage("1", filePath, new UploadCallback<String>() {
            @Override
            public void onSucceed(String url) {
                if (isDestroyed) {
                    return;
                }
                // The local file and the audit text are shown right away. If either request below
                // fails, the rows are reloaded from the server.
                ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_success));
                settingItemIcon.setContent(ResourceUtils.getString(R.string.icon_is_audit));
                settingItemIcon.setIconFilePath(filePath);
                setUserIcon(url);
                // Only the portrait argument is filled; the other callers likewise pass only the
                // field they change and empty strings for the rest.
                setUserInfo("",url,"");

            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_fail));
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void inProgress(float progress, long total, int index) {

            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_fail));
            }
        });
    }
    /**
     * 修改个人信息
     */
    private void setUserInfo(String nickName,String portrait,String welcome) {
        // On failure the user is told and the rows are reloaded from the server.
        Api.updateInfo(nickName,portrait,welcome, new RequestCallback<ResString>() {
            // Success needs no action because every caller has already shown the new value in its
            // row.
            @Override
            public void onSucceed(ResString data) {

            }

            @Override
            public void onFailed(int code, String message) {
                onUpdateFailed(message);
            }

            @Override
            public void onError() {
                onUpdateFailed(null);
            }
        });
    }

    /**
     * 保存设置好的头像
     */
    private void setUserIcon(String url) {
        // Stores the uploaded URL as the avatar; as with updateInfo, success needs no action and
        // failure goes through onUpdateFailed.
        Api.setUserIcon(url, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {

            }

            @Override
            public void onFailed(int code, String message) {
                onUpdateFailed(message);
            }

            @Override
            public void onError() {
                onUpdateFailed(null);
            }
        });
    }

    /**
     * Shared failure path for both saves: it shows the server message or a generic network error,
     * then reloads user and person info so rows filled ahead of the save show server values again.
     * If both saves after one upload fail, it runs twice.
     */
    private void onUpdateFailed(String message) {
        if (isDestroyed) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showCenter(R.string.net_request_error);
        } else {
            ToastUtils.showCenter(message);
        }
        requestUserInfo();
        requestPersonInfo();
    }
    /**
     * 实名认证
     */
    private void clickRealName() {
        // Both name and ID card must be non-empty to show the details; otherwise the auth screen
        // is opened and its result handled under RQ_REAL_NAME.
        if (StringUtils.isNotNull(realName) && StringUtils.isNotNull(idCard)){
            Intent intent = new Intent(this,AuthDetailActivity.class);
            intent.putExtra("realName",realName);
            intent.putExtra("idCard",idCard);
            startActivity(intent);
        }else {
            startActivityForResult(new Intent(this, AuthActivity.class), RQ_REAL_NAME);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK or without data are ignored, so backing out of an editor
        // changes nothing.
        if (resultCode==RESULT_OK&&data!=null){
            switch (requestCode){
                case RQ_CHANGE_NICK:
                    String nickName = data.getStringExtra("extra_nick_name");
                    settingItemNick.setContent(nickName);
                    // The row is updated before the save; if the save fails, onUpdateFailed
                    // reloads it from the server.
                    setUserInfo(nickName,"","");
                    break;
                case RQ_UPDATE_PROFILE:
                    String profile = data.getStringExtra("update_profile");
                    // Only the row is updated; this screen sends no save for the bio.
                    settingItemProfile.setContent(profile);
                    break;
                case RQ_REAL_NAME:
                    realName = data.getStringExtra("extra_real_name");
                    idCard = data.getStringExtra("extra_id_card");
                    // Same three-character highlight as in requestAuthState, applied to the name
                    // the auth screen returned.
                    String content = ResourceUtils.getString(R.string.args_have_real_name, realName);
                    SpannableString spannableString = new SpannableString(content);
                    RadiusBackgroundSpan span = new RadiusBackgroundSpan(ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.sp2px(12));
                    spannableString.setSpan(span, content.length() - 3, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    settingItemRealName.setContent(spannableString);
                    break;
                case RQ_WELCOME_WORDS:
                    // getStringExtra returns null when the extra is missing, so words can become
                    // null here.
                    words = data.getStringExtra("welcome");
                    settingItemWords.setContent(words);
                    setUserInfo("","",words);
                    break;
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the permission explanation when the screen comes back to the front, for example
        // after the settings page.
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }

    private void hideLoading() {
    }

    private void showLoading() {
    }
}
