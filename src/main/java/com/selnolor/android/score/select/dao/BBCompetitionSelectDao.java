/*
 * Static helpers over the greenDAO BBCompSelectDao. Each call fetches the DAO from DaoUtil's
 * session and runs one insert, query, update or delete on BBCompSelect rows.
 */
package com.selnolor.android.score.select.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.greeddao.dao.BBCompSelectDao;

import java.util.List;

public class BBCompetitionSelectDao {

    private static BBCompSelectDao mDao;

    private static BBCompSelectDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getBBCompSelectDao();
    }

    public static void insertOrReplace(BBCompSelect comp) {
        getDao().insertOrReplace(comp);
    }

    /**
     * Each entity is written by its own insertOrReplace call.
     */
    public static void insertOrReplace(List<BBCompSelect> compList) {
        for (BBCompSelect comp : compList) {
            insertOrReplace(comp);
        }
    }

    public static void update(BBCompSelect comp, String state) {
        // Only the state of the stored row is changed and the other fields of comp are ignored. If
        // no row has that id, nothing is updated.
        BBCompSelect entity = getDao().queryBuilder().where(BBCompSelectDao.Properties.Id.eq(comp.getId())).build().unique();
        if (entity != null) {
            entity.setState(state);
            getDao().update(entity);
        }
    }


    public static long insert(BBCompSelect comp) {
        return getDao().insert(comp);
    }

    public static List<BBCompSelect> findAll() {
        return getDao().queryBuilder().list();
    }


    public static BBCompSelect findByLeagueId(int leagueId) {
        // Returns null when no row matches.
        return getDao().queryBuilder().where(BBCompSelectDao.Properties.LeagueId.eq(leagueId)).unique();
    }

    public static void delete(int leagueId) {
        // Matching rows are removed with one SQL delete, and any cached entities stay attached to
        // the session.
        getDao().queryBuilder().where(BBCompSelectDao.Properties.LeagueId.eq(leagueId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll() {
        getDao().deleteAll();
    }
}
