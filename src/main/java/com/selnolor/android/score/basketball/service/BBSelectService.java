/*
 * Manages which basketball competitions the user shows or hides, and applies that choice to
 * fetched match lists. Choices made with BBSelectConst.REQ_DATE null (the immediate list) go to
 * the BBCompetitionSelectDao table, and are valid until a 15:00:00 cutoff kept in shared
 * preferences; choices made with a date go to the static selectList and the open fragment's filter
 * list. The two filter overloads later read those same stores, so a save must happen before a
 * filter can hide anything. Preference keys hold the "has selected" flag, the cutoff, the chosen
 * option per mode and the fragment position of the last immediate filter; several getters reset
 * them as a side effect.
 */
package com.selnolor.android.score.basketball.service;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.basketball.main.BBProcessFragment;
import com.selnolor.android.score.basketball.main.BBResultFragment;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.football.entity.FbLeagueViewRes;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ImdlRes;
import com.selnolor.android.score.select.dao.BBCompetitionSelectDao;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BBSelectService {

    public interface CompCallback {
        void result(CompRes resp);
    }

    /**
     * In-memory selection for the dated mode. saveHideCompListToConst fills it, and
     * filter(BBResultRes) reads it once and then clears it, so each dated save filters a single
     * result response.
     */
    public static List<BBCompSelect> selectList = new ArrayList<>();

    /**
     * Omits "date" when REQ_DATE is null, so the server gets the immediate list. The callback
     * receives null on both failure and error, so callers must check for null before use.
     */
    public void getAllCometition(int matchType, CompCallback callback) {
        ViseLog.d("获取日期：" + BBSelectConst.REQ_DATE);
        Map map = new HashMap();
        if (BBSelectConst.REQ_DATE != null) {
            map.put("date", BBSelectConst.REQ_DATE);
        }
        map.put("matchType", matchType);
        map.put("selType", BBSelectConst.CURRENT_COMP_BB);

        Api.requestSelectList_bb(map, new RequestCallback<CompRes>() {
            @Override
            public void onSucceed(CompRes res) {
                callback.result(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }


    /**
     * @param list
     *            赛事列表，只保存选中状态的赛事
     */
    public static void saveHideCompList(List<BBCompSelect> list) {
        // Set before the branch and before the empty-list checks, so even an empty save makes
        // hasSelecteData true for filter and isHide.
        setHasSelecteData(true);
        if (BBSelectConst.REQ_DATE == null)
        /**
         * 即时筛选
         * 1.更新有效期到sp，
         * 2.保存到数据库
         */ {
            // Must run before saving: on an expired cutoff it deletes every row, and calling it
            // after the insert would wipe the new selection.
            setSelectValid_immediately();
            saveHideCompListToDao(list);
        }
        /**
         * 非即时筛选
         * 将所选择的赛事保存到内存
         */
        else {
            saveHideCompListToConst(list);
        }
    }

    /**
     *  即时筛选保存到数据库
     * @param list
     */
    private static void saveHideCompListToDao(List<BBCompSelect> list) {
        // A null or empty list returns before deleteAll, so the earlier saved selection stays in
        // the table.
        if (list == null || list.size() == 0) {
            return;
        }
        // Replaces the whole table and inserts only SELECT_TRUE rows, so a row exists exactly for
        // each shown league; getStatus, isHide and filter(BBImdlRes) rely on this. A null state
        // throws here.
        BBCompetitionSelectDao.deleteAll();
        for (BBCompSelect complistRespBean : list) {
            if (complistRespBean.getState().equals(Const.SELECT_TRUE)) {
                BBCompetitionSelectDao.insert(complistRespBean);
            }
        }

    }

    /**
     * 非即时筛选保存到内存
     * @param list
     */
    private static void saveHideCompListToConst(List<BBCompSelect> list) {
        if (selectList == null) {
            selectList = new ArrayList<BBCompSelect>();
        }
        // Clears before the empty check, so an empty save leaves no in-memory selection, unlike
        // the database path.
        selectList.clear();
        // Position 3 targets BBProcessFragment.filterScheduleList and 4 targets
        // BBResultFragment.filterResultList; any other position only updates selectList.
        if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            BBProcessFragment.filterScheduleList.clear();
        } else if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            BBResultFragment.filterResultList.clear();
        }
        if (list == null || list.size() == 0) {
            return;
        }
        for (BBCompSelect complistRespBean : list) {
            if (complistRespBean.getState().equals(Const.SELECT_TRUE)) {
                ViseLog.d("已被选中，即需要展示出来，添加到list里面");
                selectList.add(complistRespBean);
            } else {
                ViseLog.d("未被选中，即已被隐藏，则不添加到list里面");
            }
        }
        // The same rule picks the fragment list to refill, so it mirrors selectList at save time
        // and keeps its contents after filter(BBResultRes) clears selectList.
        if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            BBProcessFragment.filterScheduleList.addAll(selectList);
        } else if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            BBResultFragment.filterResultList.addAll(selectList);
        }
    }

    /**
     * 根据开赛时间计算比赛进行的分钟数
     *
     * @param list
     */
    public static void countMinutes(List<Imdl> list) {
        // Walks backwards and only touches states 2 and 4; other entries keep whatever minutes and
        // plus flag they had. ot is epoch seconds, and a value that does not parse as a long
        // throws. Example: in state 2 with ot 600 s ago, 600/60+1 = 11 gives "11". In state 4 with
        // ot 3000 s ago, 50+45+1 = 96 exceeds 90, so it shows "90" and sets the plus flag.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getS() == 2) {
                String minutes = "";
                long timeLong = ((System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 1);
                if (timeLong > 45) {
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minutes = "45";
                } else {
                    minutes = timeLong + "";
                }
                list.get(i).setMinutes(minutes);
            } else if (list.get(i).getS() == 4) {
                String minutes = "";
                long timeLong = ((System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 45 + 1);
                if (timeLong > 90) {
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minutes = "90";
                } else {
                    minutes = timeLong + "";
                }
                list.get(i).setMinutes(minutes);
            }
        }
    }

    /**
     * 设置联赛名称并计算比赛进行的分钟数
     *
     * @param res
     */
    public static void countMinutes(ImdlRes res) {
        // Same minute rules as the list overload, plus the league name lookup.
        List<Imdl> list = res.getData().getMatchs();
        Map<Integer, FbLeagueViewRes> map = res.getData().getLeague();
        for (int i = list.size() - 1; i >= 0; i--) {
            // Looks up the league name by the match's li in the response's league map; a match
            // whose li is absent from the map throws NullPointerException.
            list.get(i).setL(map.get(list.get(i).getLi()).getN());
            if (list.get(i).getS() == 2) {
                String minutes = "";
                long timeLong = ((System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 1);
                if (timeLong > 45) {
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minutes = "45";
                } else {
                    minutes = timeLong + "";
                }
                list.get(i).setMinutes(minutes);
            } else if (list.get(i).getS() == 4) {
                String minutes = "";
                long timeLong = ((System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 45 + 1);
                if (timeLong > 90) {
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minutes = "90";
                } else {
                    minutes = timeLong + "";
                }
                list.get(i).setMinutes(minutes);
            }
        }
    }

    /**
     * 即时筛选逻辑
     *
     * @param res
     */
    public static void filter(BBImdlRes res) {
        // Leaves the response untouched when nothing was selected, or when the position saved by
        // updateImmediatelyFilterPosition (-1 if none) is not the current child fragment. This
        // keeps one tab's filter from applying to another tab.
        if (!hasSelecteData()) {
            ViseLog.i("没有筛选过数据，默认全部展示");
            return;
        }
        if (BBSelectService.getImmediatelyFilterPosition(BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION) != BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION) {
            return;
        }
        List<BBImdlEntity> list = res.getData().getResult();
        List<BBImdlEntity> list_res = new ArrayList<BBImdlEntity>();
        // Keeps only matches whose leagueId has a row in the table, in their original order,
        // running one lookup per match. With an empty table every match is dropped.
        for (int i = 0; i < list.size(); i++) {
            BBCompSelect complistRespBean = BBCompetitionSelectDao.findByLeagueId(list.get(i).getLeagueId());
            if (complistRespBean == null) {
                continue;
            } else {
                list_res.add(list.get(i));
            }
        }
        res.getData().setResult(list_res);
    }

    /**
     * 非即时筛选逻辑，按内存中保存的赛事过滤
     *
     * @param res
     */
    public static void filter(BBResultRes res) {

        // Filters against selectList instead of the database, and does nothing if the dated mode
        // saved no selection since the last call.
        List<BBImdlEntity> list = res.getData().getResult();
        List<BBImdlEntity> list_res = new ArrayList<BBImdlEntity>();
        if (Utils.isEmpty(selectList)) {
            ViseLog.i("未筛选数据，内存里没有保存筛选过的数据，不需要过滤");
            return;
        }

        ViseLog.d("删除被隐藏的赛事前，原来list长度 ：" + list.size());
        // Nested scan, costing the number of matches times the number of selected leagues; a match
        // is kept once for each selectList entry with its leagueId.
        for (int i = 0; i < list.size(); i++) {
            int leagueId = list.get(i).getLeagueId();
            Iterator<BBCompSelect> it = selectList.iterator();
            while (it.hasNext()) {
                if (leagueId == it.next().getLeagueId()) {
                    list_res.add(list.get(i));
                }
            }

        }

        res.getData().setResult(list_res);

        // Clearing makes the next dated request unfiltered unless a new selection is saved first.
        selectList.clear();
        ViseLog.d("删除被隐藏的赛事后，剩下list长度 ：" + list.size());
    }

    /**
     * getCurrentOptions_immediately clears this flag when the cutoff has passed, which turns off
     * filter(BBImdlRes) and isHide.
     */
    public static boolean hasSelecteData() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("HAS_SELECT_DATA_BB");
    }

    public static void setHasSelecteData(boolean isSelecte) {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("HAS_SELECT_DATA_BB", isSelecte);
    }

    /**
     * Returns true when a selection has been made and the league id has no row in the selection table.
     */
    public static boolean isHide(int leagueId) {
        if (!hasSelecteData()) {
            return false;
        }
        // Reads the whole table and scans it linearly for the id; this is called for each pushed
        // match.
        List<BBCompSelect> list = BBCompetitionSelectDao.findAll();
        for (BBCompSelect complistRespBean : list) {
            if (leagueId == complistRespBean.getLeagueId()) {
                return false;
            }
        }
        ViseLog.d("推送过来的赛事已被隐藏，不提示用户 id：" + leagueId);
        return true;
    }

    /**
     * 判断数据库里面是否存在当前赛事，若存在
     * 则是选中状态，属于被展示的
     *
     * @param id
     * @return
     */
    public static String getStatus(int id) {
        // A row exists only for leagues saved as shown, so its presence alone decides the state.
        BBCompSelect complistRespBean = BBCompetitionSelectDao.findByLeagueId(id);
        if (complistRespBean != null) {
            return Const.SELECT_TRUE;
        }
        return Const.SELECT_FALSE;
    }

    /**
     * 转换为适配器数据，设置赛事选中状态
     *
     * @param res
     * @param options
     * @return
     */
    public static List<BBCompSelect> change2AdapterList(CompRes res, int options) {
        // Flattens each group's countList into one row per league, with the league name used both
        // as display name and sort key. getCurrentOptions_immediately is evaluated first and may
        // clear the flag when expired, which makes the later hasSelecteData false and marks every
        // row selected. An exception returns the rows built so far, and a null res gives an empty
        // list.
        List<BBCompSelect> list = new ArrayList<BBCompSelect>();
        try {
            List<CompRes.DataBean> listTemp = res.getData();
            for (int i = 0; i < listTemp.size(); i++) {
                List<CompRes.DataBean.CountListBean> list_current_count = listTemp.get(i).getCountList();
                for (int j = 0; j < list_current_count.size(); j++) {
                    BBCompSelect complistRespBean = new BBCompSelect();
                    complistRespBean.setCompName(list_current_count.get(j).getLeagueName());
                    complistRespBean.setATOz(list_current_count.get(j).getLeagueName());
                    complistRespBean.setLeagueId(list_current_count.get(j).getLeagueId());
                    complistRespBean.setCount(list_current_count.get(j).getCount());
                    complistRespBean.setColor(list_current_count.get(j).getColor());
                    /**
                     * 即时筛选存在有效的筛选数据，直接从数据库里面查找即可获取真实选中状态
                     */
                    if (getCurrentOptions_immediately() == options && BBSelectConst.REQ_DATE == null && hasSelecteData()) {
                        complistRespBean.setState(getStatus(list_current_count.get(j).getLeagueId()));
                    }
                    /**
                     * 未设置有效筛选或者过滤掉过期的筛选数据时(即所有筛选都是默认全部选中，不做用户个人筛选)，设置选中状态都是选中
                     */
                    else {
                        complistRespBean.setState(Const.SELECT_TRUE);
                    }
                    list.add(complistRespBean);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 只保留有竞彩编号的比赛
     */
    public static List<BBImdlEntity> filterJingCai(List<BBImdlEntity> listTemp) {
        // A null input gives an empty list; matches without an official code are dropped, and the
        // rest keep their order.
        List<BBImdlEntity> list = new ArrayList<BBImdlEntity>();
        if (listTemp != null) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (StringUtils.isNotNull(listTemp.get(i).getOfficialCode())) {
                    list.add(listTemp.get(i));
                }
            }
        }
        return list;
    }

    /**
     * 统计展示的场次
     *
     * @param listTemp
     * @return
     */
    public static int count(List<BBCompSelect> listTemp) {
        // Sums count over rows in the SELECT_TRUE state. Example: rows (TRUE, 5), (FALSE, 3),
        // (TRUE, 2) give 7. A null list or a null state is caught and returns the sum reached so
        // far.
        int sum = 0;
        try {
            Iterator<BBCompSelect> it = listTemp.iterator();
            while (it.hasNext()) {
                BBCompSelect complistRespBean = it.next();
                if (complistRespBean.getState().equals(Const.SELECT_TRUE)) {
                    sum += complistRespBean.getCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    /**
     * 设置选择状态
     *
     * @param type
     * @param state
     * @param listTemp
     * @return
     */
    public static List<BBCompSelect> setSelectAdapterState(String type, String state, List<BBCompSelect> listTemp) {
        // Mutates the given rows in place and returns the same list. SELECT_All sets every row to
        // state; SELECT_REVERSE turns SELECT_TRUE into SELECT_FALSE and any other value into
        // SELECT_TRUE; any other type leaves the rows unchanged.
        if (type.equals(Const.SELECT_All)) {
            Iterator<BBCompSelect> it = listTemp.iterator();
            while (it.hasNext()) {
                BBCompSelect complistRespBean = it.next();
                complistRespBean.setState(state);
            }
        } else if (type.equals(Const.SELECT_REVERSE)) {

            Iterator<BBCompSelect> it = listTemp.iterator();
            while (it.hasNext()) {
                BBCompSelect complistRespBean = it.next();
                if (complistRespBean.getState().equals(Const.SELECT_TRUE)) {
                    complistRespBean.setState(Const.SELECT_FALSE);
                } else {
                    complistRespBean.setState(Const.SELECT_TRUE);
                }
            }
        }
        return listTemp;
    }

    /**
     * 根据有效期来判断数据是否有效
     *
     * @return
     */
    public static boolean isSelectValid_immediately() {
        // No stored cutoff means invalid. Otherwise the result is DateUtils.compare(now, cutoff),
        // the same test setSelectValid_immediately uses to decide the window is still open.
        String date = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(
                BBSelectConst.SELECTED_VALID_BB);
        if (StringUtils.isNotNull(date)) {
            if (DateUtils.compare(DateUtils.getTimestamp(), date)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 设置筛选有效期，已过期时重置数据库
     */
    public static void setSelectValid_immediately() {
        String date = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(
                BBSelectConst.SELECTED_VALID_BB);// 如果时间小于当前时间，则重置数据库
        // Cutoffs are always 15:00:00, today or tomorrow. Example: saving at 10:00 picks today
        // 15:00:00, and saving at 16:00 picks tomorrow 15:00:00, because compare(cur, today) fails
        // once today's cutoff has passed.
        String cur = DateUtils.getTimestamp();
        String tomorrow = DateUtils.getTomorrow() + " 15:00:00";
        String today = DateUtils.getDate() + " 15:00:00";
        if (StringUtils.isNotNull(date)) {
            // An expired window clears the table and moves the cutoff to the next 15:00:00, as
            // below.
            if (!DateUtils.compare(cur, date)) {
                BBCompetitionSelectDao.deleteAll();
                SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.SELECTED_VALID_BB);
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(BBSelectConst.SELECTED_VALID_BB, DateUtils.compare(cur, today) ? today : tomorrow);
            } else {
                ViseLog.i("筛选操作还在有效期内，不重置有效期");
            }

        } else {
            // First save: sets a cutoff without touching the table, because saveHideCompListToDao
            // replaces its rows anyway.
            if (DateUtils.compare(cur, today)) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(BBSelectConst.SELECTED_VALID_BB, today);
            } else {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(BBSelectConst.SELECTED_VALID_BB, tomorrow);
            }

        }
    }

    /**
     * @return 当前即时筛选选项，已过期时为0
     */
    public static int getCurrentOptions_immediately() {
        // Reading has side effects: once the cutoff has passed, it stores option 0 and clears the
        // selection flag. Callers such as change2AdapterList and getImmediately therefore see the
        // reset before they read the flag.
        if (!isSelectValid_immediately()) {// 如果当前时间大于有效期了，
            // 记录的当前选择重置为默认0，即展示所有赛事
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB,
                    0);
            setHasSelecteData(false);// 不管有没有筛选过，只要已经过期，全部重置为默认状态
        }
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(
                BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB);
    }

    /**
     * Option for the dated mode, read with no expiry check.
     */
    public static int getCurrentOptions_others() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(
                BBSelectConst.CURRENT_OPTIONS_OTHERS_BB);
    }

    /**
     * 记录当前筛选选项，即时与非即时分别保存
     */
    public static void updateCurrentOptions(int options) {
        // Null REQ_DATE means the immediate mode, matching the branch in saveHideCompList, so each
        // mode keeps its own option.
        if (BBSelectConst.REQ_DATE == null) {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB);
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB, options);
        } else {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.CURRENT_OPTIONS_OTHERS_BB);
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(BBSelectConst.CURRENT_OPTIONS_OTHERS_BB, options);
        }

    }

    /**
     * 记录上次即时筛选的基准位置
     */
    public static void updateImmediatelyFilterPosition(String key, int options) {
        // Stores the child fragment position that filter(BBImdlRes) and
        // BasketballService.getImmediately compare with BB_CURRENT_CHILD_FRAGMENT_POSITION.
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(key, options);

    }

    /**
     * @return 上次即时筛选的基准位置，未记录时为-1
     */
    public static int getImmediatelyFilterPosition(String key) {
        // -1 when never recorded, so a fresh install never matches a fragment position and the
        // immediate filter stays off.
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(key, -1);
    }

}
