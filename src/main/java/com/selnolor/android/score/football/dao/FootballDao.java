/*
 * Persists Immediately rows through the generated ImmediatelyDao. getData ties this to
 * FootballService: it fetches the service list, stores it only when the table is empty, and then
 * returns the table's rows.
 */
package com.selnolor.android.score.football.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.Immediately;
import com.selnolor.android.score.football.service.FootballService;
import com.greeddao.dao.ImmediatelyDao;

import java.util.List;

public class FootballDao {

    private static ImmediatelyDao getDao(){
        DaoUtil.init();
        return DaoUtil.getDaoSession().getImmediatelyDao();
    }

    //插入一条记录，表里面要没有与这条记录的主键值相同的记录
    //如果有，则会替换原来的数据
    public static void insertOrReplace(Immediately immediately) {
        getDao().insertOrReplace(immediately);
    }

    /**
     * Each element goes through the single-row insertOrReplace, so if the list holds two entries
     * with one id, the later entry is the one stored.
     */
    public static void insertOrReplace(List<Immediately> list) {
        for (Immediately immediately:list) {
            insertOrReplace(immediately);
        }
    }

    //插入一条记录，表里面要没有与这条记录的主键值相同的记录
    public static long  insert(Immediately immediately) {
       return getDao().insert(immediately);
    }

    /**
     * Changes only the collect column of the stored row that has the same id; the other fields of
     * the passed object are ignored, and nothing happens when no row has that id.
     */
    public static void update(Immediately immediately,String collect) {
        Immediately update = getDao().queryBuilder().where(ImmediatelyDao.Properties.Id.eq(immediately.getId())).build().unique();
        if (update != null) {
            update.setCollect(collect);
            getDao().update(update);
        }
    }

    public static List findAll() {
        return getDao().queryBuilder().list();
    }
    public static List<Immediately> searchByWhere(String collect) {
       return getDao().queryBuilder().where(ImmediatelyDao.Properties.Collect.eq(collect)).list();
    }

    public static void delete(String name){
        getDao().queryBuilder().where(ImmediatelyDao.Properties.Name.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll(){
        getDao().deleteAll();
    }

    /**
     * Example: with an empty table and a service list of 5 items, the 5 are stored and read back;
     * on the next call the table has rows, so the stored rows are returned and the newly fetched
     * service list is dropped.
     */
    public static List<Imdl> getData(){
        List list= FootballService.get();

        if(findAll().size()!=0){
            list = findAll();
        }else {
            FootballDao.insertOrReplace(list);
            list=FootballDao.findAll();
        }
        return list;
    }

}
