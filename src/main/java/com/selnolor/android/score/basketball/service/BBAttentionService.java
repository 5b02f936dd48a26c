/*
 * Keeps the ids of followed basketball matches in a local database table through BbAttentionDao,
 * and turns them into BBImdlEntity objects marked as followed. Every static call builds a fresh
 * dao after DaoUtil.init(), so the class holds no state of its own. The list helpers mark matches
 * as followed, either by looking up each id or unconditionally. getAttemtionCount sends the joined
 * followed ids to BasketballService, reports the result size through AtCallback, and caches the
 * results as JSON in shared preferences.
 */
package com.selnolor.android.score.basketball.service;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.basketball.attention.dao.BbAttentionDao;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class BBAttentionService {

    /**
     * Receives the number of matches returned for the followed ids, or 0 when nothing came back or
     * an error was thrown.
     */
    public interface AtCallback{
        void result(int num);
    }


    public static void insert(BBImdlEntity at){
        insert(at.getId());
    }

    public static void delete(int id) {
        dao().delete(id);
    }

    public static List<BBImdlEntity> findAll() {
        List<BBImdlEntity> list = new ArrayList<>();
        for (Integer id : dao().findAll()) {
            list.add(entity(id));
        }
        return list;
    }

    public static BBImdlEntity find(int id) {
        // Returns null for a match that is not followed; callers use a non-null result as the "is
        // followed" test.
        return dao().exists(id) ? entity(id) : null;
    }

    public static void insert(int at) {
        dao().insert(at);
    }

    private static BbAttentionDao dao() {
        // Initialisation runs before every session access, so each helper can be called without
        // any setup call first.
        DaoUtil.init();
        return new BbAttentionDao(DaoUtil.getDaoSession().getDatabase());
    }

    /**
     * A followed match as the lists know it: its id and match id are the stored match id.
     */
    private static BBImdlEntity entity(int id) {
        BBImdlEntity entity = new BBImdlEntity();
        entity.setId(id);
        entity.setMatchId(id);
        entity.setCollect(ScoreConst.CODE_ATTENTION_TRUE);
        return entity;
    }

    /**
     * 原生关注刷新多条
     */
    public static void addNativeAttemtion(BBImdlRes BBImdlRes) {
        // 根据id查询关注是否存在
        for (int i = 0; i < BBImdlRes.getData().getResult().size(); i++) {
            // This runs one database existence query per match in the response.
            if(find(BBImdlRes.getData().getResult().get(i).getId())!=null){
                BBImdlRes.getData().getResult().get(i).setCollect(ScoreConst.CODE_ATTENTION_TRUE);
            }
        }
    }

    public static void addNativeAttemtion(List<BBImdlEntity> matchList) {
        if(matchList==null||matchList.size()==0){
            return;
        }
        for (int i = 0; i < matchList.size(); i++) {
            // Every entry is flagged without any lookup, so a caller should pass only matches
            // already known to be followed.
            matchList.get(i).setCollect(ScoreConst.CODE_ATTENTION_TRUE);
        }
    }

    /**
     * 根据本地关注刷新列表的关注状态
     */
    public static void nativeAttemtionRefreshToList(List<BBImdlEntity> matchList) {
        // Returns early when nothing is followed, which skips the per-match queries entirely.
        List<BBImdlEntity> attList=findAll();
        if(attList==null||attList.size()==0){
            return;
        }
        if(matchList==null||matchList.size()==0){
            return;
        }
        // 根据id查询关注是否存在
        for (int i = 0; i < matchList.size(); i++) {
            if(find(matchList.get(i).getId())!=null){
                matchList.get(i).setCollect(ScoreConst.CODE_ATTENTION_TRUE);
            }
        }

    }

    public void getAttemtionCount(AtCallback atCallback) {
        // 1.查询关注列表
        List<BBImdlEntity> attenData=findAll();
        StringBuilder matcherIds= new StringBuilder();
        String ids = null;
        // When nothing is followed, ids stays null and that null is passed to getResults as it is.
        if(attenData!=null&&attenData.size()!=0){
            for (BBImdlEntity bean : attenData) {
                matcherIds.append(bean.getMatchId()).append(",");
            }
            if(!matcherIds.toString().equals("")) {
                // Drops the trailing comma; for example, ids 12 and 34 build "12,34," and end up
                // as "12,34".
                ids = matcherIds.substring(0, matcherIds.length() - 1);
            }
        }

        // 按比赛id获取关注列表
        new BasketballService().getResults(ids, 2, null, resBasketballResultRes -> {
            try{
                if(resBasketballResultRes!=null&&resBasketballResultRes.getData()!=null
                        &&!Utils.isEmpty(resBasketballResultRes.getData().getResult())){
                    // The callback fires before the cache write, and the cache is updated only on
                    // a non-empty result, so an empty or failed response leaves the earlier cached
                    // list in place.
                    atCallback.result(resBasketballResultRes.getData().getResult().size());
                    SharedPreferencesUtil.getInstance(MyApp.getContext());
                    //缓存
                    SharedPreferencesUtil.putSP(BBSelectConst.ATTENTION_LIST_INFO_BB, JSON.toJSONString(resBasketballResultRes.getData().getResult()));
                }else{
                    atCallback.result(0);
                }
            }catch (Exception e){
                // Any exception in handling, including from the callback or the cache write, is
                // reported as a count of 0.
                e.printStackTrace();
                atCallback.result(0);
            }

        });
    }
}
