/*
 * Keeps the logged-in state and the user's cached data in step across local storage and the
 * server. saveLoginStatus writes a fresh login row after deleteAutoLogin has wiped the old
 * session. initUserMsg then fetches the user, stores its JSON under LoginConst.FLAG_USER and
 * passes its id to updateAutoLogin. Once the user is known, it fetches contacts and groups into
 * the chat database. getLogin and isAutoLogin read the login row through a static cache that
 * deleteAutoLogin clears. deleteAutoLogin also stamps loginStateChangeTime, so callers can detect
 * a logout or relogin.
 */
package com.selnolor.android.mine.login.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.entity.AppModel;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.channel.dao.LoginDao;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.dao.GroupInfoDao;
import com.selnolor.android.message.entity.ContactAllListBean;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.message.entity.GroupListModel;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.Date;
import java.util.List;

public class LoginService {

    /**
     * Cached first login row; shared by getLogin, isAutoLogin and deleteAutoLogin and never
     * refreshed except when it is null or has no user id.
     */
    private static AutoLogin mAutoLogin;

    /**
     * Zero until the first deleteAutoLogin, then the wall-clock milliseconds of the latest session
     * reset.
     */
    private static long loginStateChangeTime;

    /**
     * 用户消息
     */
    public static void initUserMsg() {
        // Starts two independent requests, user and app resources, with no ordering between their
        // callbacks.
        Log.w("同步推送Token","initUserMsg");
        //获取用户信息
        Api.requestUser(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes data) {
                // Order matters: the user is stored and the app's user info set before the contact
                // and group requests, because those stamp getMyId() on every record and skip the
                // database write while it is 0.
                if (data.getData() != null) {
                    //保存到本地
                    LoginService.saveUser(JSON.toJSONString(data));
                    //更新状态数据
                    LoginService.updateAutoLogin(data.getData().getId());
                    // The user of a login made without UserViewModel (code, register, bind phone),
                    // which getMyId() reads; the password login has set its own already.
                    if (MyApp.getContext().getMyId() == 0) MyApp.getContext().setUserInfo(JSON.parseObject(JSON.toJSONString(data.getData()), UserInfo.class));
                    ViseLog.d("the user id is " + (data.getData().getId()));
                    ViseLog.d("the app id is " + MyApp.getContext().getMyId());
                    requestContactData();
                    requestGroupData();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
        // Resource images are fetched on a new thread because target.get() blocks until Glide has
        // the file; a failure on one resource is caught inside the loop so the rest still
        // download.
        Api.requestAppResource(new RequestCallback<AppModel>() {
            @Override
            public void onSucceed(AppModel appModel) {
                if (appModel != null && !Utils.isEmpty(appModel.getResources())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.picture_image_placeholder)
                                    .error(R.drawable.picture_image_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);
                            for (AppModel.ResourcesDTO resource : appModel.getResources()) {
                                try {
                                    FutureTarget<File> target = Glide.with(MyApp.getContext())
                                            .asFile()
                                            .load(resource.getImg())
                                            .apply(requestOptions)
                                            .submit();
                                    File file = target.get();
                                    String imgPath = CommonUtils.saveImageToCache(file);
                                    SharedPreferencesUtil.getInstance(MyApp.getContext());
                                    // Stores the cached image path under the resource's own flag,
                                    // so later screens look up an image by flag, not by URL.
                                    SharedPreferencesUtil.putSP(resource.getFlag(), imgPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }


    public static void requestContactData() {
        //获取联系人列表
        Api.getContactList(new RequestCallback<ContactAllListBean>() {
            @Override
            public void onSucceed(ContactAllListBean data) {
                if (!Utils.isEmpty(data.getContactList())) {
                    // Each letter group must have a non-empty relation list, since its last entry
                    // (index size - 1) is marked as the group's final row.
                    String[] letters = new String[data.getContactList().size()];
                    int index = 0;
                    for (ContactAllListBean.ContactListBean contactListBean : data.getContactList()) {
                        letters[index] = contactListBean.getLetter();
                        contactListBean.getRelationList().get(contactListBean.getRelationList().size() - 1).setLast(true);
                        for (Contact c : contactListBean.getRelationList()) {
                            c.setLetter(contactListBean.getLetter());
                            c.setUserId(MyApp.getContext().getMyId());
                        }
                        index++;
                        // Contacts are only written when a user id is known; with getMyId() at 0
                        // the response is processed but discarded.
                        if (MyApp.getContext().getMyId() > 0) {
                            DbController.getInstance(MyApp.getContext()).insertOrUpdateContact(contactListBean.getRelationList());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }


    public static void requestGroupData() {
        //获取群组列表
        Api.getGroupList(new RequestCallback<GroupListModel>() {
            @Override
            public void onSucceed(GroupListModel data) {
                if (!Utils.isEmpty(data.getData())) {
                    for (GroupInfoModel model : data.getData()) {
                        model.setUserId(MyApp.getContext().getMyId());
                        // Same guard as for contacts: groups are tagged with the current id and
                        // stored only when that id is positive.
                        if (MyApp.getContext().getMyId() > 0) {
                            GroupInfoDao.insertOrReplace(model);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 更新自动登录状态
     */
    public static void updateAutoLogin(int userId) {
        // Hands the server user id to the login row, which saveLoginStatus wrote without one, then
        // starts the match service for the logged-in session.
        LoginDao.update(userId);
        AppUtil.startMatchStartService();
    }

    /**
     * 保存用户信息
     */
    public static void saveUser(String userInfo) {
        Log.w("用户信息", userInfo);
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(LoginConst.FLAG_USER, userInfo);
    }

    /**
     * 获取用户信息
     */
    public static UserRes getUser() {
        // Returns null when nothing is stored, so after deleteAutoLogin this yields null.
        String userJson = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(LoginConst.FLAG_USER);
        if (StringUtils.isNotNull(userJson)) {
            return JSON.parseObject(userJson, UserRes.class);
        }
        return null;
    }

    /**
     * Reads the stored user JSON, sets the flag to 1 and writes the whole object back; it needs a
     * user saved earlier by initUserMsg.
     */
    public static void updateUserHasPwd() {
        UserRes userInfo = getUser();
        userInfo.getData().setHasPassword(1);
        LoginService.saveUser(JSON.toJSONString(userInfo));
    }

    public static void updateUserHasPayPwd() {
        UserRes userInfo = getUser();
        userInfo.getData().setHasPayPsw(1);
        LoginService.saveUser(JSON.toJSONString(userInfo));
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginStatus(String phone, String token) {
        AutoLogin autoBean = new AutoLogin();
        autoBean.setAuto(1);
        autoBean.setDate(new Date());
        autoBean.setPhone(phone);
        autoBean.setToken(token);
        // Resets everything first, including the cached row and the stored user JSON, so the new
        // row is the only one and getLogin rereads it.
        LoginService.deleteAutoLogin();
        LoginDao.insertOrReplace(autoBean);
    }


    /**
     * 删除自动登录
     */
    public static void deleteAutoLogin() {
        // Clearing the cache before the table keeps getLogin from returning the old session after
        // logout.
        mAutoLogin = null;
        LoginDao.deleteAll();
        AppUtil.stopMatchStartService();
        MyApp.getContext().setUserInfo(null);
        loginStateChangeTime = System.currentTimeMillis();
        //删除用户信息
        SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(LoginConst.FLAG_USER);
        //删除关注列表缓存
        SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.ATTENTION_LIST_INFO_BB);
    }

    /**
     * 获取登录状态
     */
    public static AutoLogin getLogin() {
        // The cache is trusted only once it has a user id; before updateAutoLogin runs, each call
        // rereads the first row from the table.
        if (mAutoLogin != null && mAutoLogin.getUserId() != null) {
            Log.w("登录问题", "getLogin return");
            return mAutoLogin;
        }
        List<AutoLogin> autoBeans = LoginDao.findAll();
        if (autoBeans == null || autoBeans.size() == 0) {
            Log.w("登录问题", "LoginDao.findAll null");
            return null;
        }
        mAutoLogin = autoBeans.get(0);
        return mAutoLogin;
    }

    /**
     * 获取登录中的手机号
     */
    public static String getPhone() {
        try {
            AutoLogin loginBean = LoginService.getLogin();
            // Masks the middle four digits of an 11-digit number: "12345678901" becomes
            // "123****8901". Without a login or with a number shorter than 11 characters, the
            // exception is caught and "" is returned.
            return loginBean.getPhone().substring(0, 3) + "****" + loginBean.getPhone().substring(7, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 是否自动登录
     */
    public static boolean isAutoLogin() {
        // Reloads through getLogin only when nothing is cached, so a cached row without a user id
        // still counts as logged in.
        if (mAutoLogin == null) {
            mAutoLogin = LoginService.getLogin();
        }

        Log.w("登录问题", "mAutoLogin != null" + (mAutoLogin != null));
        return mAutoLogin != null;
    }

    public static long getLoginStateChangeTime() {
        return loginStateChangeTime;
    }
}
