/*
 * Wraps the basketball network requests (live list, NBA list, results and match attention) and
 * returns each outcome through a callback. Failures, errors and exceptions during post-processing
 * all reach the callback as null, so callers only need a null check. The general live list passes
 * through BBSelectService.filter and then attention merging before delivery. The dated result list
 * passes through the in-memory filter, which uses up the saved dated selection.
 */
package com.selnolor.android.score.basketball.service;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

public class BasketballService {

    public interface FbCallback {
        void result(BBImdlRes resp);
    }

    public interface ResultsCallback {
        void result(BBResultRes resp);
    }

    public interface AttentionCallback {
        void result(int code);
    }


    public void getImmediately(FbCallback callback) {
        String add = HttpConst.ADDRESS_BB_COMP;
        // Read first, so an expired selection is reset to option 0 before the filter in onSucceed
        // checks the flag.
        int options = BBSelectService.getCurrentOptions_immediately();
        int matchType = 4;
        // The saved option is sent only when the last immediate filter was made on this child
        // fragment; otherwise, or for options outside 1 to 4, matchType is 0. Example: option 3 on
        // the same position sends 3, and the same option from another tab sends 0. The starting 4
        // is replaced on every path.
        if (BBSelectService.getImmediatelyFilterPosition(BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION) == BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION) {
            switch (options) {
                case 1:
                    matchType = 1;
                    break;
                case 2:
                    matchType = 2;
                    break;
                case 3:
                    matchType = 3;
                    break;
                case 4:
                    matchType = 4;
                    break;
                default:
                    matchType = 0;
                    break;
            }
        } else {
            matchType = 0;
        }

        Map map = new HashMap();
        map.put("matchType", matchType);
        map.put("type", 0);
        map.put("os", 3);

        Api.requestImdlList_bb(add, map, new RequestCallback<BBImdlRes>() {
            @Override
            public void onSucceed(BBImdlRes resp) {
                try {
                    // Filtering runs before attention merging, so attention is added only to the
                    // matches that are kept. Any exception in either step delivers null instead of
                    // a partial response.
                    BBSelectService.filter(resp);
                    BBAttentionService.addNativeAttemtion(resp);
                    callback.result(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.result(null);
                }

            }

            @Override
            public void onFailed(int failedCode, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }


    /**
     * Fixed matchType 5 and no selection filter, so NBA results ignore the user's hidden
     * competitions.
     */
    public void getNBAImmediately(FbCallback callback) {


        Map map = new HashMap();
        map.put("matchType", 5);
        map.put("type", 0);
        map.put("os", 3);

        Api.requestImdlList_bb(HttpConst.ADDRESS_BB_COMP, map, new RequestCallback<BBImdlRes>() {
            @Override
            public void onSucceed(BBImdlRes resp) {
                try {
                    BBAttentionService.addNativeAttemtion(resp);
                    callback.result(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.result(null);
                }

            }

            @Override
            public void onFailed(int failedCode, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    public void getResults(String ids, int type, String date, ResultsCallback callback) {
        Api.requestBBAttention(ids, type, date, new RequestCallback<BBResultRes>() {
            @Override
            public void onSucceed(BBResultRes resp) {
                // A response with null data is reported as null, like a failure.
                if (resp.getData() != null) {
                    callback.result(resp);
                } else {
                    callback.result(null);
                }

            }

            @Override
            public void onFailed(int failedCode, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     * @param type
     * @param date
     */
    public void getResults(int type, String date, ResultsCallback callback) {
        Api.requestBBProcess(type, date, new RequestCallback<BBResultRes>() {
            @Override
            public void onSucceed(BBResultRes resp) {
                if (resp.getData() != null) {
                    // Applies the dated in-memory selection and clears it, so a second call
                    // returns unfiltered data.
                    BBSelectService.filter(resp);

                    ViseLog.e("list_date_week==== LinkedHashMap ===" + JSONObject.toJSONString(resp));
                    callback.result(resp);
                } else {
                    callback.result(null);
                }

            }

            @Override
            public void onFailed(int failedCode, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     * 添加赛事关注
     *
     * @param url
     */
    public void addAttention(String url, Integer matchId, AttentionCallback callback) {
        // Success maps to RES_CODE_SUCCESS, a failure passes through the server's code, and an
        // error reports 100.
        Api.addMatchAttention_bb(url, matchId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String resp) {
                callback.result(ResConst.RES_CODE_SUCCESS);
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                callback.result(failedCode);
            }

            @Override
            public void onError() {
                callback.result(100);
            }
        });
    }

    /**
     * 获取排名
     *
     * @param rankHGB
     * @return
     */
    public static String getRanking(String rankHGB) {
        // Wraps a non-empty rank in brackets, so "5" gives "[5]"; null or empty gives "".
        String ranking = "";
        if (StringUtils.isNotNull(rankHGB)) {
            ranking = "[" + rankHGB + "]";
        } else {
            ranking = "";
        }
        return ranking;
    }

}
