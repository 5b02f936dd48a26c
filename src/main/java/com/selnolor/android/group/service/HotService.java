/*
 * Maps one match record (Imdl) onto a two-sided score display, picking fields and status helpers
 * by sport id. Sport id 1 uses the FbUtils and CompEnum helpers and puts the home fields (h,
 * homeLogo, hs, hr) on the left or top. Any other id uses BBUtils and BBCompEnum and swaps the
 * sides, putting the away fields first. Most checks come in two overloads: one reads sportId and s
 * from an Imdl, the other takes them as ints. Both use the same logic, so a change to one must be
 * copied to the other. All methods are static and keep no state.
 */
package com.selnolor.android.group.service;

import com.selnolor.android.commom.constant.BBCompEnum;
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.commom.util.BBUtils;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.utils.DateUtils;

/**
 * @Description: 热门业务Service
 */
public class HotService {

    /**
     * 获取左侧名字
     */
    public static String getLeftName(Imdl imdl) {
        // Left and right names follow the same side rule as the logos, scores and red cards below.
        // A change here must be matched there to keep each side's data together.
        return imdl.getSportId() == 1 ? imdl.getH() : imdl.getA();
    }

    /**
     * 获取右侧名字
     */
    public static String getRightName(Imdl imdl) {
        return imdl.getSportId() == 1 ? imdl.getA() : imdl.getH();
    }

    /**
     * 获取左侧Logo
     */
    public static String getLeftLogo(Imdl imdl) {
        return imdl.getSportId() == 1 ? imdl.getHomeLogo() : imdl.getAwayLogo();
    }

    /**
     * 获取右侧Logo
     */
    public static String getRightLogo(Imdl imdl) {
        return imdl.getSportId() == 1 ? imdl.getAwayLogo() : imdl.getHomeLogo();
    }

    /**
     * 是否全场未开始
     */
    public static boolean isAllNoStart(Imdl imdl){
        if(imdl.getSportId() == 1) {
            return FbUtils.isAllNoStart(imdl.getS());
        } else {
            return BBUtils.isAllNoStart(imdl.getS());
        }
    }

    /**
     * 是否全场未开始
     */
    public static boolean isAllNoStart(int sportId, int status) {
        if (sportId == 1) {
            return FbUtils.isAllNoStart(status);
        } else {
            return BBUtils.isAllNoStart(status);
        }
    }

    /**
     * 是否开始
     */
    public static boolean isStarting(Imdl imdl){
        if(imdl.getSportId() == 1) {
            return FbUtils.isStarting(imdl.getS());
        }else {
            return BBUtils.isStarting(imdl.getS());
        }
    }

    /**
     * 是否开始
     */
    public static boolean isStarting(int sportId, int status) {
        if (sportId == 1) {
            return FbUtils.isStarting(status);
        } else {
            return BBUtils.isStarting(status);
        }
    }

    /**
     * 获取比赛时间/进度
     */
    public static String getTime(Imdl imdl) {
        // 如果是足球
        if (imdl.getSportId() == 1) {
            // For sport id 1, status 2 and status 4 show the running minutes string; every other
            // status shows its CompEnum label.
            if (imdl.getS() != 2 && imdl.getS() != 4) {
                return CompEnum.getValueByKey(imdl.getS());
            } else {
                return imdl.getMinutes();
            }
        }
        // 如果是篮球
        else {
            // Statuses 3, 5 and 7 show only the label. Other statuses append the progress time:
            // the label, a space, then DateUtils.long2Time of progressTime.
            if (imdl.getS() == 3 || imdl.getS() == 5 || imdl.getS() == 7) {
                return BBCompEnum.getValueByKey(imdl.getS());
            } else {
                // A null progressTime falls back to the bare label, so intValue is never called on
                // null.
                if (imdl.getProgressTime() == null) {
                    return BBCompEnum.getValueByKey(imdl.getS());
                } else {
                    return BBCompEnum.getValueByKey(imdl.getS()) + " " + DateUtils.long2Time(imdl.getProgressTime().intValue());
                }
            }
        }
    }

    /**
     * 获取比赛状态
     */
    public static String getStatus(int sportId,int status) {
        if (sportId == 1) {
            return CompEnum.getValueByKey(status);
        } else {
            return BBCompEnum.getValueByKey(status);
        }
    }

    /**
     * 获取比赛状态
     */
    public static String getStatus(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            return CompEnum.getValueByKey(imdl.getS());
        } else {
            return BBCompEnum.getValueByKey(imdl.getS());
        }
    }

    /**
     * 是否正常未开始
     */
    public static boolean isNormalNoStart(int sportId, int status) {
        if (sportId == 1) {
            // Besides the helper's own check, this also returns true for status 8 (sport 1) or 10
            // (other sports), the same values isFinish treats as finished.
            return FbUtils.isNormalNoStart(status) || status == 8;
        } else {
            return BBUtils.isNormalNoStart(status) || status == 10;
        }
    }

    /**
     * 是否正常未开始
     */
    public static boolean isNormalNoStart(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            return FbUtils.isNormalNoStart(imdl.getS()) || imdl.getS() == 8;
        } else {
            return BBUtils.isNormalNoStart(imdl.getS()) || imdl.getS() == 10;
        }
    }

    /**
     * 是否为异常未开始
     */
    public static boolean isExceptionNoStart(Imdl imdl){
        if(imdl.getSportId() == 1) {
            return FbUtils.isExceptionNoStart(imdl.getS());
        } else {
            return BBUtils.isExceptionNoStart(imdl.getS());
        }
    }

    /**
     * 是否为异常未开始
     */
    public static boolean isExceptionNoStart(int sportId, int status) {
        if (sportId == 1) {
            return FbUtils.isExceptionNoStart(status);
        } else {
            return BBUtils.isExceptionNoStart(status);
        }
    }

    /**
     * 是否完场
     */
    public static boolean isFinish(Imdl imdl){
        // Finished means exactly status 8 for sport id 1 and exactly 10 for every other sport id;
        // no helper is consulted.
        if(imdl.getSportId() == 1) {
            return imdl.getS() == 8;
        } else {
            return imdl.getS() == 10;
        }
    }

    /**
     * 是否完场
     */
    public static boolean isFinish(int sportId, int status) {
        if (sportId == 1) {
            return status == 8;
        } else {
            return status == 10;
        }
    }

    /**
     * 获取总比分
     */
    public static String getTotalScore(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            // The total is ordered left then right to match getLeftName. With hs 2 and as 1, sport
            // 1 gives "2-1" and other sports give "1-2".
            return imdl.getHs() + "-" + imdl.getAs();
        } else {
            return imdl.getAs() + "-" + imdl.getHs();
        }
    }

    /**
     * 获取顶部分数
     */
    public static String getTopScore(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            // Concatenating with an empty string turns the number into text. The top score is the
            // left side's score, and getBottomScore returns the right side's.
            return imdl.getHs() + "";
        } else {
            return imdl.getAs() + "";
        }

    }

    /**
     * 获取底部分数
     */
    public static String getBottomScore(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            return imdl.getAs() + "";
        } else {
            return imdl.getHs() + "";
        }
    }

    /**
     * 获取左侧红牌
     */
    public static String getLeftRedCard(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            return String.valueOf(imdl.getHr());
        } else {
            return String.valueOf(imdl.getAr());
        }
    }

    /**
     * 获取右侧红牌
     */
    public static String getRightRedCard(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            return String.valueOf(imdl.getAr());
        } else {
            return String.valueOf(imdl.getHr());
        }
    }

    /**
     * 获取排名
     */
    public static String getRanking(Imdl imdl) {
        if (imdl.getSportId() == 1) {
            // Sport id 1 ranks by the ayr field. Other sports pass the fixed string "主" to the
            // same FootballService call, so their result does not depend on the match.
            return FootballService.getRanking(imdl.getAyr());
        } else {
            return FootballService.getRanking("主");
        }
    }

}
