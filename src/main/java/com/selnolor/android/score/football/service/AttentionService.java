/*
 * Keeps the device's own list of followed football matches through FbAttentionDao, and applies it
 * to match data from the server. Static helpers insert, find and delete rows by match id. The
 * marking helpers set co to CODE_ATTENTION_TRUE on any match whose id has a stored row, and they
 * only ever set the mark. addNativeAttemtion_count appends bare entries for followed ids missing
 * from a list. getAttemtionCount sends every stored id to the server, stores any returned match
 * not yet saved and reports the server's count through AtCallback.
 */
package com.selnolor.android.score.football.service;

import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.football.dao.FbAttentionDao;
import com.selnolor.android.score.football.entity.Attention;
import com.selnolor.android.score.football.entity.FbMatchViewRes;
import com.selnolor.android.score.football.entity.FbScoreMatchRes;
import com.selnolor.android.score.football.entity.LeagueMatchBean;
import com.selnolor.android.score.football.entity.LeagueMatchScoreBean;
import com.selnolor.android.score.football.entity.ResultBean;

import java.util.List;

public class AttentionService {

    public AttentionService() {
    }

    public static void insert(BBDTMain matchBean) {
    }


    //关注列表插入
    public static void insert(ResultBean matchBean) {
        // Only the match id is stored; no other field of the bean is kept.
        Attention attention = new Attention();
        attention.setMatchId(matchBean.getId());
        FbAttentionDao.insert(attention);
    }


    //关注列表插入
    public static void insert(int id) {
        Attention attention = new Attention();
        attention.setMatchId(id);
        FbAttentionDao.insert(attention);
    }


    //关注列表删除
    public static void delete(int matchId) {
        // Removes the row for this match id from the local follow table.
        FbAttentionDao.delete(matchId);
    }


    //查找
    public static Attention find(int matchId) {
        // Callers treat a null result as not followed.
        return FbAttentionDao.findById(matchId);
    }


    //查找全部
    public static List<Attention> findAll() {
        return FbAttentionDao.findAll();
    }






    /**
     * 检查接口的数据是否已经被加入自定义的关注表,如果存在则设置true
     */
    public static void addNativeAttemtion(FbMatchViewRes matchViewRes, boolean isMatch) {
        // isMatch picks the league-grouped list from getLeagueMatch or the flat list from
        // getMatchs; entries already marked are skipped, so each unmarked match costs one database
        // lookup.
        if (isMatch) {
            if (matchViewRes.getLeagueMatch() != null)
                for (LeagueMatchBean item : matchViewRes.getLeagueMatch())
                    for (int i = 0; i < item.getMatchs().size(); i++) {
                        // A match the server already marked is left as is, and its lookup is
                        // skipped.
                        if (item.getMatchs().get(i).getCo() == ScoreConst.CODE_ATTENTION_TRUE) continue;
                        Attention temp = find(item.getMatchs().get(i).getId());
                        if (temp != null) item.getMatchs().get(i).setCo(ScoreConst.CODE_ATTENTION_TRUE);
                    }
        } else {
            for (int i = 0; i < matchViewRes.getMatchs().size(); i++) {
                if (matchViewRes.getMatchs().get(i).getCo() == ScoreConst.CODE_ATTENTION_TRUE) continue;
                Attention temp = find(matchViewRes.getMatchs().get(i).getId());
                if (temp != null) matchViewRes.getMatchs().get(i).setCo(ScoreConst.CODE_ATTENTION_TRUE);
            }
        }
    }

    /**
     * 检查接口的数据是否已经被加入自定义的关注表,如果存在则设置true--index专用
     */
    public static void addNativeAttemtion_index(FbScoreMatchRes matchViewRes, boolean isMatch) {
        // Works like addNativeAttemtion but on the FbScoreMatchRes and LeagueMatchScoreBean types;
        // the league-grouped branch is skipped entirely when getLeagueMatch is null.
        if (isMatch) {
            if (matchViewRes.getLeagueMatch() != null)
                for (LeagueMatchScoreBean item : matchViewRes.getLeagueMatch())
                    for (int i = 0; i < item.getMatchs().size(); i++) {
                        if (item.getMatchs().get(i).getCo() == ScoreConst.CODE_ATTENTION_TRUE) continue;
                        Attention temp = find(item.getMatchs().get(i).getId());
                        if (temp != null) item.getMatchs().get(i).setCo(ScoreConst.CODE_ATTENTION_TRUE);
                    }
        } else {
            for (int i = 0; i < matchViewRes.getMatchs().size(); i++) {
                if (matchViewRes.getMatchs().get(i).getCo() == ScoreConst.CODE_ATTENTION_TRUE) continue;
                Attention temp = find(matchViewRes.getMatchs().get(i).getId());
                if (temp != null) matchViewRes.getMatchs().get(i).setCo(ScoreConst.CODE_ATTENTION_TRUE);
            }
        }
    }


    /**
     * 检查接口的数据是否已经被加入自定义的关注表,如果存在则设置true
     */
    public static void addNativeAttemtion(List<ResultBean> matchs) {
        //本机数据
        List<Attention> attentions = findAll();
        //展开逻辑
        if (attentions == null || attentions.size() == 0 || matchs.size() == 0) return;
        // Nested loop compares each match id against Attention.getMatchId(), setting co to 1 on a hit;
        // marks are only ever set, never cleared.
        for (int i = 0; i < matchs.size(); i++) {
            // All rows were loaded once above, so the match is compared in memory against each
            // stored id.
            int matchId = matchs.get(i).getId();
            for (int j = 0; j < attentions.size(); j++)
                if (attentions.get(j).getMatchId() == matchId)
                    matchs.get(i).setCo(ScoreConst.CODE_ATTENTION_TRUE);
        }
    }

    /**
     * 将自定义的关注表中未在列表中展示的数据加入到要展示的列表
     */
    public static void addNativeAttemtion_count(List<ResultBean> matchs) {
        //本机数据
        List<Attention> attentions = findAll();
        //展开逻辑
        if (attentions == null || attentions.size() == 0) return;
        // With an empty list, every stored id becomes a new ResultBean with only its id set; rows
        // 5 and 9 give two items, with ids 5 and 9.
        if (matchs.size() == 0) {//直接添加进来
            for (int j = 0; j < attentions.size(); j++) {
                int matchId = attentions.get(j).getMatchId();
                ResultBean item = new ResultBean();
                item.setId(matchId);
                matchs.add(item);
            }
        } else {
            // The loop runs backwards so that remove(j) shifts only indices already visited. For
            // stored ids [3,7,9] and list ids [7], j=2 keeps 9, j=1 removes 7 and j=0 keeps 3, so
            // 3 and 9 are appended. The list from findAll is changed in the process.
            for (int j = attentions.size() - 1; j >= 0; j--) {
                int matchId = attentions.get(j).getMatchId();
                for (int i = 0; i < matchs.size(); i++) {
                    if (matchId == matchs.get(i).getId())
                        attentions.remove(j);
                }
            }
            for (int j = 0; j < attentions.size(); j++) {
                int matchId = attentions.get(j).getMatchId();
                ResultBean item = new ResultBean();
                item.setId(matchId);
                matchs.add(item);
            }
        }
    }

    /**
     * 检查接口的数据是否已经被加入自定义的关注表,如果存在则设置true
     */
    public static void nativeAttemtionRefreshToList(List<ResultBean> matchs) {
        //本机数据
        List<Attention> attentions = findAll();
        //展开逻辑
        if (attentions == null || attentions.size() == 0 || matchs == null || matchs.size() == 0) return;
        // findAll is used here only for the early exit; each match is then checked with its own
        // find lookup.
        for (int i = 0; i < matchs.size(); i++)
            if (find(matchs.get(i).getId()) != null)
                matchs.get(i).setCo(ScoreConst.CODE_ATTENTION_TRUE);
    }



    //---------------------------------------  网络请求  -------------------------------------------------------------

    /**
     * 获取关注数量列表，需要将列表和服务端对比并刷新
     * @param acCallback 回调
     */
    public void getAttemtionCount(final AtCallback acCallback) {
        //得到目前的关注列表
        List<Attention> dbAttention = FbAttentionDao.findAll();
        // ids stays null when there are no stored rows, and then getResults leaves the "ids"
        // parameter out.
        String ids = null;
        StringBuilder builder = new StringBuilder();
        if (dbAttention != null && dbAttention.size() != 0) {
            for (Attention item : dbAttention) {
                builder.append(item.getMatchId()).append(",");
            }
            if (!builder.toString().equals("")) {
                // Drops the trailing comma: stored ids 12 and 34 build "12,34," and send "12,34".
                ids = builder.substring(0, builder.length() - 1);//得到拼接之后的比赛id参数
            }
        }
        final List<Attention> newDbAttention = dbAttention;

        // The callback may get a null response when the request fails or errors, and the first
        // check handles that case.
        new FootballService().getResults(ids,ScoreConst.REQ_TYPE_ATTENTION,res -> {
            try {
                // A missing or empty result reports 0 and leaves the local table unchanged.
                if (res == null || res.getData() == null || res.getData().getResult() == null
                        || res.getData().getResult().size() == 0) {
                    acCallback.result(0);
                } else {
                    List<ResultBean> items = res.getData().getResult();
                    //判断列表和缓存中接口的返回数据是否一致
                    if (items != null && items.size() > 0) {
                        // Any returned match without a local row is inserted; local rows absent
                        // from the reply are not removed by this branch.
                        for (ResultBean item : items)
                            if (find(item.getId()) == null)
                                insert(item);
                    } else if (newDbAttention != null && newDbAttention.size() > 0) {
                        for (Attention item : newDbAttention)
                            delete(item.getMatchId());
                    }

                    // The count reported is the size of the server's list, not the number of local
                    // rows.
                    acCallback.result(res.getData().getResult().size());
                }
            } catch (Exception e) {
                // Any exception while processing reports 0.
                e.printStackTrace();
                acCallback.result(0);
            }
        });

    }


    /**
     * Receives the number of followed matches from getAttemtionCount.
     */
    public interface AtCallback {
        void result(int count);
    }




}
