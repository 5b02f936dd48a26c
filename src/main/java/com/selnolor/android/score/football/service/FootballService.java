/*
 * Builds request parameters for the football score endpoints, calls Api and turns each
 * RequestCallback outcome into a single-method callback. getImmediately picks an endpoint from the
 * current selection option and post-processes the data through SelectService and AttentionService
 * before delivering it. Both getResults overloads build a parameter map and share executeResults.
 * That method passes the body on whatever its code and gives null on failure or error, so every
 * caller must check both. It also holds static text helpers and a fixed sample list.
 */
package com.selnolor.android.score.football.service;

import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.entity.ImdlRes;
import com.selnolor.android.score.football.entity.Immediately;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballService {
    public FootballService(){}


    /**============================= 足球即时比分接口获取   =======================================*/


    /**
     * 获取足球即时比分数据
     * @param fbCallback callback
     */
    public void getImmediately(FbCallback fbCallback){
        String fbUrl=HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY;//全部
        // Options 2, 3 and 4 each pick their own URL; any other value keeps the all-matches
        // address.
        int temp = SelectService.getCurrentOptions_immediately();
        if (temp==2) fbUrl=HttpConst.ADDRESS_FOOTBALL_JCZQ;//竞彩足球
        else if (temp==3) fbUrl=HttpConst.ADDRESS_FOOTBALL_BJDC;//北京单场
        else if (temp==4) fbUrl=HttpConst.ADDRESS_FOOTBALL_LOTTERY;
        Api.requestScoreImdl_fb(fbUrl, new RequestCallback<ImdlRes>() {
            @Override
            public void onSucceed(ImdlRes body) {
                // The three steps run in this order on body.getData() before the callback, and
                // none of them reassigns the data.
                SelectService.filter(body.getData(),SelectService.getCurrentLeagueMatch());//赛事筛选
                SelectService.countMinutes(body.getData(),SelectService.getCurrentLeagueMatch());//时间处理
                AttentionService.addNativeAttemtion(body.getData(),SelectService.getCurrentLeagueMatch());//增加“已标”
                fbCallback.result(body);
            }
            @Override
            public void onFailed(int code, String message) {
                // Failure and error both give null, so the callback must check for null before
                // reading the data.
                fbCallback.result(null);
            }
            @Override
            public void onError() {
                fbCallback.result(null);
            }
        });
    }
    public interface FbCallback {
        void result(ImdlRes result);
    }






    /**
     * ============================= 足球赛程数据接口  =======================================
     */

    /**
     * 获取赛程类型列表比分以及关注列表的比分刷新
     * @param ids 比赛id
     * @param callback 回调
     */
    public void getResults(String ids,int type,final ResultsCallback callback) {
        Map<String, Object> reqData = new HashMap<>();
        // ids is added only when non-empty per StringUtils.isNotNull, and type is always sent.
        if (StringUtils.isNotNull(ids)) reqData.put("ids", ids);
        reqData.put("type",type);
        executeResults(reqData,callback);
    }

    /**
     * 获取赛程、赛果数据
     * @param type 1:赛程 -1:赛果
     * @param date 日期
     * @param callback 回调
     */
    public void getResults(int type,String date,final ResultsCallback callback) {
        ViseLog.d("赛程日期："+date);
        Map<String, Object> reqData = new HashMap<>();
        // A missing date is sent as an empty string rather than left out, unlike ids above.
        if (StringUtils.isNotNull(date)) reqData.put("date", date);
        else reqData.put("date", "");
        // matchType carries the selected filter options only while SelectConst.TO_SELECT is set,
        // and is 0 otherwise.
        if (SelectConst.TO_SELECT)
            reqData.put("matchType", SelectService.getCurrentOptions_others());//筛选项
        else reqData.put("matchType", 0);
        reqData.put("type",type);
        executeResults(reqData,callback);
    }

    /**
     * 请求网络
     * @param reqData 参数
     * @param callback 回调
     */
    private void executeResults(Map<String, Object> reqData,final ResultsCallback callback) {
        Api.requestScoreResult_fb(reqData, new RequestCallback<ResultsRes>() {
            @Override
            public void onSucceed(ResultsRes body) {
                // Both branches pass the body through, so the callback sees non-success codes and
                // must check getCode itself.
                if (body.getCode()==ResConst.RES_CODE_SUCCESS) {
                    callback.result(body);
                }else {
                    callback.result(body);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // HTTP failures and errors both yield null.
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }


    public interface ResultsCallback {
        void result(ResultsRes result);
    }






    /**
     * 添加关注
     * @param attentionCallback 回调
     */
    public void addAttention(String url,Integer matchId,final AttentionCallback attentionCallback) {
        // Success reports RES_CODE_SUCCESS, a failure forwards its code and an error reports 100.
        Api.addMatchAttention_fb(url,matchId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String body) {
                attentionCallback.result(ResConst.RES_CODE_SUCCESS);
            }
            @Override
            public void onFailed(int code, String message) {
                attentionCallback.result(code);
            }
            @Override
            public void onError() {
                attentionCallback.result(100);
            }
        });
    }
    public interface AttentionCallback {
        void result(int status);
    }










    // ============================================================================================
    public static String getRanking(String str) {
        // "3" becomes "[3]"; a value rejected by StringUtils.isNotNull gives an empty string.
        return (StringUtils.isNotNull(str)) ? "[" + str + "]" : "";
    }

    /**
     * Returns the first argument unchanged and ignores the second.
     */
    public static String getTeamName_left(String leftTeamName, String name) {
        return leftTeamName;
    }

    /**
     * Returns the first argument unchanged and ignores the second.
     */
    public static String getTeamName_right(String teamName, String rightTeamName) {
        return teamName;
    }


    /**
     * 设置关注的状态
     * @param matchs 赛程赛果类
     */
    public static void setHasAttention(List<ResultBean> matchs) {
        // Marks every item followed without checking the local table; a null list is ignored.
        if (matchs != null) {
            for (ResultBean item : matchs) {
                item.setCo(ScoreConst.CODE_ATTENTION_TRUE);
            }
        }
    }



    //本地固定的测试数据
    public static List get() {
        // Builds a raw list of 20 Immediately objects with fixed field values, differing only in
        // the index 0 to 19 appended to the name.
        List list = new ArrayList();
        for (int i = 0; i < 20; i++) {
            Immediately result = new Immediately();
            result.setName("泰大学联"+i);
            result.setTime("16:00");
            result.setRound("中场");
            result.setTeam_left("杜尔兹特帮");
            result.setTeam_right("古利亚兰奇胡提");
            result.setScore("1-0");
            result.setWeek("周二");
            result.setNumber("001");
            result.setResult_01("2");
            result.setResult_02("1");
            result.setResult_03("\u25582 ");
            result.setResult_04("2");
            result.setResult_05("1");
            result.setResult_06("1");
            result.setResult_07("1");
            result.setResult_final("半0-0");
            list.add(result);
        }
        return list;
    }
}
