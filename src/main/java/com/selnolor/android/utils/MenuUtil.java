/*
 * Keeps one server-sent menu in static state and answers which parts of the app to show from it.
 * getMenu starts an asynchronous Api.getMenu request, and its success callback replaces the held
 * menu and status. Each display method reads only the menu held at the moment it is called, so a
 * read made before the reply lands sees a freshly constructed MenuBean. To reflect the server,
 * getMenu must run before the screens that consult these switches are built.
 */
package com.selnolor.android.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.entity.MenuBean;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;

/**
 * The menu the server sends (Api.getMenu): which tabs and blocks the app shows. Each display…()
 * is true when the menu's switch for it is 1; until a menu arrives every switch is 0.
 */
public class MenuUtil {

    /**
     * The menu is replaced as a whole object on each accepted reply, never field by field, so the
     * switches a reader sees all come from one reply.
     */
    private static MenuBean menu = new MenuBean();
    //菜单状态（菜单 data 的 status，0 正常）
    private static int status;

    /**
     * Fetches the menu and keeps it; a failed request keeps the one already held.
     */
    public static void getMenu() {
        Api.getMenu(new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // The switches and status sit inside the reply's data object. A reply without data
                // leaves both the menu and the status as they were.
                JSONObject data = JSON.parseObject(result).getJSONObject("data");
                if (data != null) {
                    menu = data.toJavaObject(MenuBean.class);
                    // The status comes from the same data object as the switches. fastjson's
                    // getIntValue gives 0 when the key is missing, so a reply with switches but no
                    // status sets status to 0.
                    status = data.getIntValue("status");
                }
            }

            // A failure or error keeps the previous menu and status, which may still be the
            // initial defaults.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * This is 0 until a reply with data arrives, and it is unchanged by failed requests.
     */
    public static int getStatus() {
        return status;
    }

    /**
     * Only the exact value 1 shows a part; 0, 2, -1 or any other value hides it.
     */
    public static boolean displayAiInside() {
        return menu.getAIPredictionInside() == 1;
    }

    public static boolean displayAiMatch() {
        return menu.getAIpredictionMatch() == 1;
    }

    public static boolean displayAnalysis() {
        return menu.getAnalysis() == 1;
    }

    public static boolean displayAnchorPage() {
        return menu.getAnchorPage() == 1;
    }

    /**
     * The switch read here is the menu's FollowExpert switch.
     */
    public static boolean displayAttentionExpert() {
        return menu.getFollowExpert() == 1;
    }

    public static boolean displayBanner() {
        return menu.getBanner() == 1;
    }

    public static boolean displayBasket() {
        return menu.getBasket() == 1;
    }

    public static boolean displayCamgirlLive() {
        return menu.getCamgirlLive() == 1;
    }

    public static boolean displayChatRoom() {
        return menu.getChatRoom() == 1;
    }

    public static boolean displayCommunity() {
        return menu.getCommunity() == 1;
    }

    public static boolean displayEndMatch() {
        return menu.getEndMatch() == 1;
    }

    public static boolean displayFootball() {
        return menu.getFootball() == 1;
    }

    public static boolean displayFutureMatch() {
        return menu.getFutureMatch() == 1;
    }

    public static boolean displayGift() {
        return menu.getLiveGift() == 1;
    }

    /**
     * The switch read here is the menu's RecMenu switch.
     */
    public static boolean displayHeadline() {
        return menu.getRecMenu() == 1;
    }

    public static boolean displayHotMatch() {
        return menu.getHotMatch() == 1;
    }

    public static boolean displayInformation() {
        return menu.getInformation() == 1;
    }

    public static boolean displayLineup() {
        return menu.getLineup() == 1;
    }

    public static boolean displayLive() {
        return menu.getLive() == 1;
    }

    public static boolean displayLiveBanner() {
        return menu.getLiveRecommend() == 1;
    }

    /**
     * The switch read here is the menu's LiveDate switch.
     */
    public static boolean displayLiveData() {
        return menu.getLiveDate() == 1;
    }

    public static boolean displayLiveMatch() {
        return menu.getLiveMatch() == 1;
    }

    public static boolean displayLiveOthers() {
        return menu.getLiveOthers() == 1;
    }

    public static boolean displayLiveRoom() {
        return menu.getLiveRoom() == 1;
    }

    /**
     * The switch read here is the menu's TableChat switch.
     */
    public static boolean displayMessageTab() {
        return menu.getTableChat() == 1;
    }

    public static boolean displayNBA() {
        return menu.getNBA() == 1;
    }

    public static boolean displayNews() {
        return menu.getNews() == 1;
    }

    public static boolean displayOngoingMatch() {
        return menu.getOngoingMatch() == 1;
    }

    public static boolean displayPersonalOthers() {
        return menu.getPersonalOthers() == 1;
    }

    public static boolean displayPreZS() {
        return menu.getPreZS() == 1;
    }

    /**
     * The switch read here is the menu's MessageVip switch.
     */
    public static boolean displayPrivateMessage() {
        return menu.getMessageVip() == 1;
    }

    public static boolean displayRankingList() {
        return menu.getRankingList() == 1;
    }

    public static boolean displayRecommendBanner() {
        return menu.getRecommend() == 1;
    }

    public static boolean displayScoreFollow() {
        return menu.getScoreFollow() == 1;
    }

    public static boolean displayScoreListLive() {
        return menu.getScoreListLive() == 1;
    }

    /**
     * The switch read here is the menu's Tuijian008 switch.
     */
    public static boolean displayScoreRecommend() {
        return menu.getTuijian008() == 1;
    }

    public static boolean displayShortVideo() {
        return menu.getShortVideo() == 1;
    }

    public static boolean displaySituationMatch() {
        return menu.getSituationMatch() == 1;
    }

    public static boolean displayTvLive() {
        return menu.getTvLive() == 1;
    }

    public static boolean displayZhishu() {
        return menu.getZhishu() == 1;
    }
}
