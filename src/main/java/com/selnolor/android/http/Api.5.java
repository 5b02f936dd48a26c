package com.selnolor.android.http;

import android.os.Build;
import android.text.TextUtils;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.entity.GiftListResponse;
import com.selnolor.android.commom.util.AesUtil;
import com.selnolor.android.data.entity.BasketBallDataTabsResponse;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.DataTabsResponse;
import com.selnolor.android.data.entity.FootBallDataTabsResponse;
import com.selnolor.android.entity.VerTokenRes;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.mine.entity.AuthCheckRes;
import com.selnolor.android.mine.entity.AuthorListResponse;
import com.selnolor.android.mine.entity.BannedUserResponse;
import com.selnolor.android.mine.entity.FansResponse;
import com.selnolor.android.mine.entity.LiveHistoryResponse;
import com.selnolor.android.mine.entity.NickNameRes;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.RoomAttendantResponse;
import com.selnolor.android.mine.entity.SignInResult;
import com.selnolor.android.mine.entity.SystemMessageResponse;
import com.selnolor.android.mine.login.entity.ForgetPwdRes;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.mine.login.entity.LoginRes;
import com.selnolor.android.mine.login.entity.RegRes;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.basketball.detail.entity.BBImdlIndexNum;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.score.basketball.detail.entity.BBScoreInfoRes;
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;
import com.selnolor.android.score.football.detail.data.entity.LiveImdlRes;
import com.selnolor.android.score.football.detail.data.entity.RefreshImdlIndex;
import com.selnolor.android.score.football.detail.imdl.entity.BBHistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.bottompopumenu.DateSelectPopupWindow;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static request helpers covering basketball and football data, live rooms, gifts,
 * user accounts, login, registration and messages. Each helper builds its parameter
 * map and hands it to BaseRequest.
 */
public class Api {

    /**
     * Read once when the class loads. The sign-in, sign-state and hot-anchor URLs below are built
     * from this copy, so a later change to HttpConst.getIpHeader() does not reach them.
     */
    private static String HOST = HttpConst.getIpHeader();

    /**
     * 篮球历史交锋
     */
    public static void requestBasketHistoryEngagement(long matchId, boolean byTeamId, boolean byEvent, int teamId, RequestCallback<BBHistoryRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        if (byTeamId) {
            map.put("byTeam", 1);
        }
        if (byEvent) {
            // The value sent under "byEvent" is the teamId, not a flag. teamId is ignored when
            // byEvent is false.
            map.put("byEvent", teamId);
        }
        // The three helpers that call ADDRESS_BB_DETAIL_DATA differ only in this value: 1 here, 2
        // for recent games and 3 for the schedule. All three parse into BBHistoryRes, so changing
        // one number switches which list the caller gets.
        map.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    /**
     * 篮球近期交战
     */
    public static void requestBasketballRecentlyEngagement(long matchId, boolean byTeamId, boolean byEvent, int teamId, RequestCallback<BBHistoryRes> callback) {
        Map<String, Object> map = new HashMap<>();

        map.put("matchId", matchId);
        if (byTeamId) {
            map.put("byTeam", 1);
        }
        if (byEvent) {
            map.put("byEvent", teamId);
        }
        map.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    /**
     * 赛程
     */
    public static void requestBasketballSchedule(long matchId, RequestCallback<BBHistoryRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    /**
     * 统计球员列表
     */
    public static void requestPlayerList(long matchId, RequestCallback<BBLiveImdlRes> callback) {
        // matchId is appended to the path. There is no query map, so nothing else is sent.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, null, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    /**
     * 篮球指数统计数量
     */
    public static void requestIndexInfo(long companyId, long matchId, int type, RequestCallback<BBImdlIndexNum> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("matchId", matchId);
        // Type 4 is fixed for this query whatever the caller's type argument is.
        map.put("type", 4);
        // Only a type from 2 to 9 inclusive adds hasRun=1. For example, 1 or 10 leaves it out. The
        // type argument has no other effect, since the request always sends type 4.
        if (type >= 2 && type <= 9) {
            map.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map, new FastJsonResultParse<>(BBImdlIndexNum.class), callback);
    }

    /**
     * 文字直播
     */
    public static void requestBasketTextLive(long matchId, RequestCallback<BBTextLive> callback) {
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, null, new FastJsonResultParse<>(BBTextLive.class), callback);
    }

    /**
     * 足球事件直播 广播
     */
    public static void requestFootballEventLive(long matchId, RequestCallback<RadioDatailRes.DataBean> callback) {
        // The parser is given "data", so the callback receives RadioDatailRes.DataBean rather than
        // the whole RadioDatailRes.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId, null, new FastJsonResultParse<>(RadioDatailRes.DataBean.class, "data"), callback);
    }

    /**
     * 实时指数
     */
    public static void requestFootballIndex(long matchId, int companyId, RequestCallback<LiveImdlRes.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        // matchId goes into the path and companyId into the query. refreshFootballIndex uses the
        // same split against the refresh address.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL+"/"+matchId, map, new FastJsonResultParse<>(LiveImdlRes.DataBean.class, "data"), callback);
    }

    /**
     * 刷新指数
     */
    public static void refreshFootballIndex(long matchId, int companyId, RequestCallback<RefreshImdlIndex.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH+"/"+matchId, map, new FastJsonResultParse<>(RefreshImdlIndex.DataBean.class, "data"), callback);
    }

    /**
     * 开播历史
     */
    public static void requestLiveHistory(int page, int pageSize, DateSelectPopupWindow.Date startDate, DateSelectPopupWindow.Date endDate, RequestCallback<LiveHistoryResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The date is sent as year, month and day joined with hyphens, with month and day passed
        // through DateUtils.dateFormat. A null startDate or endDate throws here before any request
        // is made.
        map.put("startDate", startDate.getYear()+"-"+DateUtils.dateFormat(startDate.getMonth())+"-"+DateUtils.dateFormat(startDate.getDay()));
        map.put("endDate", endDate.getYear()+"-"+DateUtils.dateFormat(endDate.getMonth())+"-"+DateUtils.dateFormat(endDate.getDay()));
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_HISTORY_LIST, map, new FastJsonResultParse<>(LiveHistoryResponse.class, "data"), callback);
    }

    /**
     * 获取粉丝列表
     */
    public static void requestMyFans(int page, int pageSize, RequestCallback<FansResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, map, new FastJsonResultParse<>(FansResponse.class, "data"), callback);
    }

    /**
     * 获取禁言列表
     */
    public static void requestBannedUsers(long roomId, int page, int pageSize, String content, RequestCallback<BannedUserResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The nickName filter is added only for non-empty content. Null or "" requests the whole
        // list for the room.
        if (!TextUtils.isEmpty(content))
            map.put("nickName", content);
        map.put("roomId", roomId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_LIST, map, new FastJsonResultParse<>(BannedUserResponse.class, "data"), callback);
    }

    /**
     * 获取管理员列表
     */
    public static void requestRoomAttendants(RequestCallback<RoomAttendantResponse> callback) {
        // A null map sends the request with no query parameters.
        Map<String, Object> map = null;
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_MANAGER_LIST, map, new FastJsonResultParse<>(RoomAttendantResponse.class, "data"), callback);
    }

    /**
     * 移除禁言用户
     */
    public static void removeBannedUser(long id, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_REMOVE, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }


    /**
     * 移除管理员
     */
    public static void removeRoomAttendant(long id, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_REMOVE_MANAGER, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 我开播的房间信息
     */
    public static void requestMyRoomInfo(RequestCallback<RoomBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Needs a logged-in user. The chain dereferences getUser() and getData() with no checks,
        // so it throws if either returns null.
        map.put("userId", LoginService.getUser().getData().getId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS_USERID, map, new FastJsonResultParse<>(RoomBean.class, "data"), callback);
    }

    /**
     * 签到
     */
    public static void requestSignIn(RequestCallback<SignInResult> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(HOST).append("/api/task/sign");
        // Posts an empty string as the body. The endpoint needs no fields beyond the session.
        BaseRequest.postContent(sb.toString(), "", new FastJsonResultParse<SignInResult>(SignInResult.class, "data"), callback);
    }

    /**
     * 用户信息
     */
    public static void requestUserInfo(RequestCallback<UserRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER, null, new FastJsonResultParse<>(UserRes.class), callback);
    }

    /**
     * 获取礼物列表
     */
    public static void requestGiftList(int giftVersion, RequestCallback<GiftListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftVersion", giftVersion);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_GIFT_LIST, map, new FastJsonResultParse<>(GiftListResponse.class, "data"), callback);
    }

    /**
     * 发送礼物
     */
    public static void sendGift(long roomId, int giftId, int giftNum, int giftType, String tvHistoryNum, long tvId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("giftNum", giftNum);
        map.put("giftId", giftId);
        map.put("giftType", giftType);
        // tvHistoryNum is passed as a String while tvId is a long. Both are sent as given, with no
        // check for null.
        map.put("tvHistoryNum", tvHistoryNum);
        map.put("tvId", tvId);
        BaseRequest.postContent(HttpConst.ADDRESS_ROOM_LIVE_SEND_GIFT, map, new FastJsonResultParse<Boolean>(Boolean.class, "data"), callback);
    }

    /**
     * 签到校验
     */
    public static void requestSignState(RequestCallback<Integer> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(HOST).append("/api/task/isSign");
        BaseRequest.get(sb.toString(), null, new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 热门主播
     */
    public static void requestHotAnchor(RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Hot anchors are requested per channel, using the channel id from AppUtil.
        map.put("channelId", AppUtil.getChannelId());
        StringBuilder sb = new StringBuilder();
        sb.append(HOST).append("/api/user/hot");
        BaseRequest.get(sb.toString(), map, new FastJsonResultParse<>(AnchorListResponse.class, "data"), callback);


    }

    /**
     * 获取足球/篮球分类标题
     *
     * @param type 足球或者篮球
     */
    public static <T extends DataTab> void requestDataTabs(int type, RequestCallback<DataTabsResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Only 1 selects football. Every other value, including 0 or a negative one, requests the
        // basketball league list.
        if (type == 1) {
            // The wrapper forwards success, failure and error to the caller's callback unchanged.
            // This lets a FootBallDataTabsResponse or BasketBallDataTabsResponse be delivered as a
            // DataTabsResponse.
            BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map, new FastJsonResultParse<>(FootBallDataTabsResponse.class), new RequestCallback<FootBallDataTabsResponse>() {
                @Override
                public void onSucceed(FootBallDataTabsResponse result) {
                    callback.onSucceed(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });
        } else {
            BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map, new FastJsonResultParse<>(BasketBallDataTabsResponse.class), new RequestCallback<BasketBallDataTabsResponse>() {
                @Override
                public void onSucceed(BasketBallDataTabsResponse result) {
                    callback.onSucceed(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });
        }
    }

    /**
     * 获取验证滑块token
     */
    public static void requestVerToken(RequestCallback<VerTokenRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, null, new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum            手机号码
     * @param captchaVerification 验证id
     * @param type                校验码类型
     */
    public static void requestSmsCode(String phoneNum, String captchaVerification, int type, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("captchaVerification", captchaVerification);
        map.put("type", type);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN_SEND_CODE, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 校验验证码
     */
    public static void verifySMSCode(String phone, String code, RequestCallback<Integer> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verifyCode", code);
        BaseRequest.get(HttpConst.ADDRESS_LOGIN_VERIFY_CODE, map, new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 获取登录秘钥
     */
    public static void requestDynamicKey(RequestCallback<KeyRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, null, new FastJsonResultParse<>(KeyRes.class), callback);
    }

    /**
     * 忘记密码 重置密码
     */
    public static void resetPassword(String mobile, String verifyCode, String iv, String key, String password, RequestCallback<ForgetPwdRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("iv", iv);
        map.put("key", key);
        // password and confirmPassword are both built from the same plaintext with the same key
        // and iv. Here the key is sent along with the iv, unlike the login and password-change
        // requests.
        map.put("password", AesUtil.encrypt(password, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(password, key, iv));
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_PWD_FORGET, map, new FastJsonResultParse<>(ForgetPwdRes.class), callback);
    }

    /**
     * 密码登录
     */
    public static void loginByPwd(String username, String password, String iv, String key, RequestCallback<LoginRes> callback) {
        Map<String, Object> createBaiDuUrl = new HashMap<>();
        createBaiDuUrl.put("mobile", username);
        // Only the password is encrypted. The iv travels with it, but the key is not included in
        // this request.
        createBaiDuUrl.put("password", AesUtil.encrypt(password, key, iv));
        // Mode 0 marks a password login. loginByCode uses the same ADDRESS_LOGIN endpoint with
        // mode 1 and a verifyCode in place of the password.
        createBaiDuUrl.put("mode", 0);
        createBaiDuUrl.put("iv", iv);
        createBaiDuUrl.put("auto", 1);
        createBaiDuUrl.put("channelId", AppUtil.getChannelId());
        createBaiDuUrl.put("deviceToken", AppUtil.getUmengDeviceToken());
        createBaiDuUrl.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        // platform 3 and loginType 1 are the same fixed values sent by the registration and other
        // login requests.
        createBaiDuUrl.put("platform", 3);
        createBaiDuUrl.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, createBaiDuUrl, new FastJsonResultParse<>(LoginRes.class), callback);
    }

    /**
     * 验证码登录
     */
    public static void loginByCode(String mobile, String verifyCode, RequestCallback<LoginRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // Mode 1 marks a verification-code login. The rest of the fields match loginByPwd apart
        // from the missing password and iv.
        map.put("mode", 1);
        map.put("auto", 1);
        map.put("verifyCode", verifyCode);
        map.put("channelId", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        map.put("platform", 3);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map, new FastJsonResultParse<LoginRes>(LoginRes.class), callback);

    }

    /**
     * 判断用户名是否重复
     */
    public static void checkNickName(String nickName, RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_USER_CHECK_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);

    }

    /**
     * 注册
     */
    public static void register(String phone, String verifyCode, String password, String nickName, String inviteCode, String iv, String key, RequestCallback<RegRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verifyCode", verifyCode);
        map.put("iv", iv);
        map.put("password", AesUtil.encrypt(password, key, iv));
        map.put("channelId", AppUtil.getChannelId());
        // The same channel id is sent under both channelId and registerChannel.
        map.put("registerChannel", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", 3);
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        // nickName and inviteCode are optional. When either is null or empty it is left out of the
        // body rather than sent blank.
        if(!TextUtils.isEmpty(nickName))
            map.put("nickName", nickName);
        if (!TextUtils.isEmpty(inviteCode))
            map.put("inviteCode", inviteCode);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_REG, map, new FastJsonResultParse<>(RegRes.class), callback);

    }

    /**
     * Sends the stored channel code and the device's manufacturer and model to
     * ADDRESS_USER_REG_REPORT. The response is parsed as a plain String.
     */
    public static void requestRegisterReport(RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        // Manufacturer and model are joined with a comma into one value.
        map.put("brand", Build.MANUFACTURER + "," + Build.MODEL);
        BaseRequest.get(HttpConst.ADDRESS_USER_REG_REPORT, map, new FastJsonResultParse<>(String.class), callback);

    }

    /**
     * 用户认证状态
     */
    public static void requestUserAuthState(RequestCallback<AuthCheckRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_AUTH, null, new FastJsonResultParse<>(AuthCheckRes.class), callback);
    }

    /**
     * 设置头像
     */
    public static void setUserIcon(String path, RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("portraitUrl", path);
        BaseRequest.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, map, new FastJsonResultParse<String>(String.class), callback);
    }

    /**
     * 修改昵称
     */
    public static void changeNickName(String nickName, RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_USER_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);

    }

    /**
     * 篮球比赛详情
     */
    public static void requestBBScoreInfo(String matchId, RequestCallback<BBScoreInfoRes> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_DETAIL_INFO_BB + "/" + matchId, map, new FastJsonResultParse<>(BBScoreInfoRes.class), callback);
    }

    /**
     * 比赛统计 球员
     */
    public static void requestBBStatisticsPlayer(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Hits the same address as requestPlayerList, but takes the match id as a String and
        // passes an empty map instead of null.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, map, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    /**
     * 修改密码
     */
    public static void resetPwd(String oldPwd, String newPwd, String confimPwd, String iv, String key, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // All three passwords are encrypted with the same key and iv. Only the iv is sent.
        map.put("password", AesUtil.encrypt(oldPwd, key, iv));
        map.put("newPassword", AesUtil.encrypt(newPwd, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(confimPwd, key, iv));
        map.put("iv", iv);

        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_UPDATE_PWD, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 实名认证
     */
    public static void auth(String name, String idCard ,RequestCallback<Integer> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("idCard",idCard);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_AUTH, map, new FastJsonResultParse<>(Integer.class,"data"), callback);
    }

    /**
     * 意见反馈
     */
    public static void uploadSuggestion(List<String> list, String content, String phone, int platform,
                                        String network, String brand, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        // The feedback type is always 1. The platform comes from the caller.
        map.put("type", 1);
        map.put("content", content);
        map.put("network", network);
        map.put("phoneBrand", brand);
        // contactWay is sent only when a phone is given. Null or empty leaves it out.
        if (!TextUtils.isEmpty(phone)) {
            map.put("contactWay", phone);
        }
        // Empty image lists leave "img" out entirely. Otherwise the entries are joined with commas
        // and no trailing separator, so ["a","b","c"] becomes "a,b,c" and a single entry has no
        // comma at all.
        if (!Utils.isEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // The last element is appended without a comma. This keeps the joined string from
                // ending in a separator.
                if (i == list.size() - 1) {
                    sb.append(list.get(i));
                } else {
                    sb.append(list.get(i)).append(",");
                }
            }
            map.put("img", sb.toString());
        }
        BaseRequest.postContent(HttpConst.ADDRESS_SUGGEST, map, new FastJsonResultParse<>(String.class), callback);
    }

    /**
     * 系统消息列表
     */
    public static void requestMessage(int page, int pageSize, RequestCallback<SystemMessageResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_SYSTEM_MESSAGE_RECORD, map, new FastJsonResultParse<>(SystemMessageResponse.class, "data"), callback);

    }

    /**
     * 我所关注达人列表
     */
    public static void requestMyAttentionAuthorListByPage(int page, int pageSize, RequestCallback<AuthorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_AUTHOR_FOLLOW_LIST, map, new FastJsonResultParse<>(AuthorListResponse.class, "data"), callback);
    }
}
