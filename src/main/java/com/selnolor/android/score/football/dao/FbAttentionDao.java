/*
 * Stores and reads Attention rows through the generated AttentionDao; lookups and deletes select
 * rows by their MatchId property.
 */
package com.selnolor.android.score.football.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.football.entity.Attention;
import com.greeddao.dao.AttentionDao;

import java.util.List;

public class FbAttentionDao {

    /**
     * Calls DaoUtil.init() before every use, so callers of these static methods need no separate
     * setup step.
     */
    private static AttentionDao getDao(){
        DaoUtil.init();
        return DaoUtil.getDaoSession().getAttentionDao();
    }

    public static long insert(Attention attention) {
        return getDao().insert(attention);
    }

    public static List<Attention> findAll() {
        return getDao().queryBuilder().list();
    }
    public static Attention findById(int matchId) {
        return getDao().queryBuilder().where(AttentionDao.Properties.MatchId.eq(matchId)).unique();
    }

    /**
     * Deletes through a built query, so matching rows are removed without loading them first.
     */
    public static void delete(int matchId){
        getDao().queryBuilder().where(AttentionDao.Properties.MatchId.eq(matchId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll(){
        getDao().deleteAll();
    }
}
