/*
 * Routes a scanned or tapped link: PC-login codes open the scan-login screen, links outside the
 * configured QR prefix open in a browser, friend links open a profile, and group links are handed
 * back to the caller's callback. It also turns a push-notification URI carrying a JSON "param"
 * query into a single or group chat screen. The QR prefix comes from MMKV storage with a fixed
 * fallback, and most branches of parseLink finish the calling activity afterwards.
 */
package com.selnolor.android.message.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.selnolor.android.message.activity.ScanLoginActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.google.gson.Gson;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.utils.MMKVUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkParse {
    /**********************************************************************************************
     * 解析链接地址
     **********************************************************************************************/
    public static void parseLink(Activity context, String link,ResultCallBack resultCallBack) {
        Log.w("链接跳转",link);
        // The login check runs before URL validation, so any non-empty link containing this marker
        // is handled here even if it is not a valid URL.
        if (!TextUtils.isEmpty(link) && link.contains("qmtPcLogin")) {//登陆二维码
            ScanLoginActivity.enter(context,link);
            context.finish();
            return;
        }
        if(TextUtils.isEmpty(link)||!URLUtil.isValidUrl(link)){
            return;
        }
        String qUrl = MMKVUtils.getString("key_qr_code_url");
        if (TextUtils.isEmpty(qUrl)) {
            qUrl = "http://www.qr.example";
        }
        if (!link.startsWith(qUrl)) {
            //跳转到浏览器
            openBrowser(context,link);
            context.finish();
            return;
        }
        Uri uri = Uri.parse(link);
        // The prefix is used as regex text, so a dot in it matches any character. In "friend?" the
        // "?" makes the final "d" optional, and at least one non-space character must follow up to
        // the end.
        Pattern p_friend = Pattern.compile(qUrl+"/friend?\\S+$");
        Pattern p_group = Pattern.compile(qUrl+"/group?\\S+$");
        Matcher m_friend = p_friend.matcher(link);
        Matcher m_group = p_group.matcher(link);
        if (m_friend.find()) {
            // If the id query parameter equals the logged-in user's own id, the user's own home
            // page opens instead of a profile page.
            if (LoginService.getUser() != null && String.valueOf(LoginService.getUser().getData().getId()).equals(uri.getQueryParameter("id"))) {
                MineHomePageActivity.enterActivity(context, LoginService.getUser().getData());
            } else {
                // A missing or non-numeric id makes parseInt throw; the exception is only printed,
                // and the activity is still finished below.
                try {
                    UserDetailActivity.enter(context, Integer.parseInt(uri.getQueryParameter("id")), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            context.finish();
        } else if (m_group.find()) {
            // Group links do not finish the activity here; what happens next is left to the
            // callback.
            resultCallBack.result(uri);
        } else {
            //跳转到浏览器
            openBrowser(context,link);
            context.finish();
        }
    }

    private static void openBrowser(Context context,String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // An Activity context can start the browser in its own task; any other context needs
        // FLAG_ACTIVITY_NEW_TASK for startActivity to work.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    /**********************************************************************************************
     * TPNS 解析参数
     **********************************************************************************************/
    public static void parseTPNSParam(Context context, String uri) {
        Uri data = Uri.parse(uri);
        String params = data.getQueryParameter("param");
        if (params == null) {
            return;
        }
        Log.w("TPNS  解析", params);
        try {
            JSONObject param = new JSONObject(params);
            // Only msgType 1 is acted on and other types are ignored. getInt and getString throw
            // JSONException when a key is missing, which is caught below.
            int type = param.getInt("msgType");
            if (type == 1) {
                String msgVo = param.getString("msgVo");
                Gson gson = new Gson();
                ChatWindow chatWindow = gson.fromJson(msgVo, ChatWindow.class);
                if (chatWindow == null) {
                    return;
                }
                // Chat type 0 opens a one-to-one chat using the sender's id, name and avatar; any
                // other chat type opens the group chat addressed by toId.
                if (chatWindow.getChatType() == 0) {
                    ChatMessageActivity.enterChat(context, chatWindow.getFromId(), chatWindow.getDisplayName(), chatWindow.getHeadImg());
                } else {
                    GroupChatActivity.enterGroupChat(context, chatWindow.getToId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**************************************************************
     群组链接的解析结果回调
     **************************************************************/
    public interface ResultCallBack {
        void result(Uri uri);
    }
}
