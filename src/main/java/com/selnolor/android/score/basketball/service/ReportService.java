/*
 * Keeps a local list of reported chat room nicknames, stored as one JSON array string in shared
 * preferences under KEY_REPORT_LIST. addReport reads, appends and rewrites the whole array.
 * isReport parses it again on each call and checks for an exact nickname match.
 */
package com.selnolor.android.score.basketball.service;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.chat.entity.ChatRoomReport;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportService {
    private static String KEY_REPORT_LIST = "KEY_REPORT_LIST";

    /**
     * Sets the reason only when non-empty. If the stored text cannot be parsed, the error is
     * caught and the list starts empty, so the rewrite keeps only the new report.
     */
    public static void addReport(String nickName, String reason) {
        ChatRoomReport report = new ChatRoomReport();
        report.setNickName(nickName);
        if (StringUtils.isNotNull(reason)) {
            report.setReason(reason);
        }
        List<ChatRoomReport> list = new ArrayList<>();
        // keep the reports saved before
        String saved = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_REPORT_LIST);
        if (StringUtils.isNotNull(saved)) {
            try {
                list.addAll(JSON.parseArray(saved, ChatRoomReport.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        list.add(report);
        String string = JSON.toJSONString(list);
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(KEY_REPORT_LIST,
                string);
    }

    /**
     * Case-sensitive exact match. A null nickName, an unparseable store or an empty store all
     * return false.
     */
    public static boolean isReport(String nickName) {
        try {
            String string = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_REPORT_LIST);
            if (StringUtils.isNotNull(string)) {
                List<ChatRoomReport> list = JSON
                        .parseArray(string, ChatRoomReport.class);
                for (int i = 0; i < list.size(); i++) {
                    if (nickName.equals(list.get(i).getNickName())) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
