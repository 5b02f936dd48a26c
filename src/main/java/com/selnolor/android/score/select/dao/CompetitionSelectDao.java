/*
 * Static helpers over the greenDAO CompSelectDao. They offer the same operations as
 * BBCompetitionSelectDao for CompSelect rows, plus a lookup by the LeagueName column. Each call
 * fetches the DAO from DaoUtil's session first.
 */
package com.selnolor.android.score.select.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.select.entity.CompSelect;
import com.greeddao.dao.CompSelectDao;

import java.util.List;

public class CompetitionSelectDao {

    private static CompSelectDao mDao;

    private static CompSelectDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getCompSelectDao();
    }

    public static void insertOrReplace(CompSelect comp) {
        getDao().insertOrReplace(comp);
    }

    public static void insertOrReplace(List<CompSelect> compList) {
        for (CompSelect comp : compList) {
            insertOrReplace(comp);
        }
    }

    public static void update(CompSelect comp, String state) {
        // Only the state of the stored row with comp's id changes and the rest of comp is ignored.
        // If that row is missing, nothing is updated.
        CompSelect entity = getDao().queryBuilder().where(CompSelectDao.Properties.Id.eq(comp.getId())).build().unique();
        if (entity != null) {
            entity.setState(state);
            getDao().update(entity);
        }
    }


    public static long insert(CompSelect comp) {
        // Unlike insertOrReplace, this does not overwrite an existing row with the same key. It
        // returns the new row id.
        return getDao().insert(comp);
    }

    public static List<CompSelect> findAll() {
        return getDao().queryBuilder().list();
    }


    public static CompSelect findByLeagueId(int leagueId) {
        return getDao().queryBuilder().where(CompSelectDao.Properties.LeagueId.eq(leagueId)).unique();
    }

    public static CompSelect findByOddsValue(String value) {
        // The value is matched against the LeagueName column, and the method returns null when
        // nothing matches.
        return getDao().queryBuilder().where(CompSelectDao.Properties.LeagueName.eq(value)).unique();
    }

    public static void delete(int leagueId) {
        getDao().queryBuilder().where(CompSelectDao.Properties.LeagueId.eq(leagueId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll() {
        getDao().deleteAll();
    }
}
