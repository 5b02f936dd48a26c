package com.selnolor.android.score.football.detail.service;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The odds of a football match by company (type: 1 European, 2 handicap, 3 over/under) and one
 * company's odds history, handed on as the reply's text; and the colour of a change.
 */
public class IndexNumService {

    public interface Callback {
        void result(String response);
    }

    public void getIndexNum(int type, String compId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + compId, params, callback::result);
    }

    public void getIndexNumHistory(int type, int companyId, String compId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + compId, params, callback::result);
    }

    /** Red when the value rose from before, green when it fell, 0 when it did not change. */
    public static int getColor(double current, double before) {
        if (current > before) return ResourceUtils.getColorById(R.color.red_mile);
        if (current < before) return ResourceUtils.getColorById(R.color.green5);
        return 0;
    }

    /** A line as text, without ".0" when it is a whole number (2.0 → "2", 2.5 → "2.5"). */
    public static String getIntegerStr(double x) {
        if (x == Math.rint(x) && !Double.isInfinite(x)) return String.valueOf((long) x);
        return String.valueOf(x);
    }

    /** The same for values shown as text; 0 when either is not a number. */
    public static int getColor(String current, String before) {
        try {
            return getColor(Double.parseDouble(current), Double.parseDouble(before));
        } catch (Exception e) {
            return 0;
        }
    }
}
