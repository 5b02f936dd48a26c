package com.selnolor.android.score.football.detail.service;

import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The odds of a basketball match by company (type: 1 让分, 2 胜负, 3 总分) and one company's odds
 * history, handed on as the reply's text (BBIndexNum / BBIndexNumHistoryRes).
 */
public class BBIndexNumService {

    public void getIndexNum(int type, String compId, IndexNumService.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", compId);
        params.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, callback::result);
    }

    public void getIndexNumHistory(int type, int companyId, String compId, IndexNumService.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", compId);
        params.put("companyId", companyId);
        params.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, callback::result);
    }
}
