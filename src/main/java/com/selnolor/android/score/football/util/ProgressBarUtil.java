/*
 * Turns two compared counts into a percentage and applies it to a CircleProgressBar. The result is
 * shown either as a plain share or as a ring whose start angle and colour mark the larger side.
 */
package com.selnolor.android.score.football.util;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleProgressBar;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class ProgressBarUtil {

    /**
     * 水平对比图
     */
    public static void setBarHorizontalChart(CircleProgressBar progressBarHorizontal,int value1,int value2) {
        // The bar shows value2's share of the total; e.g. 3 and 1 give getPercentage(1, 4) = 25.
        int percentage= getPercentage(value2,value1+value2);
        progressBarHorizontal.setPercentage(percentage);
    }

    /**
     * 水平对比图
     */
    public static void setCircleProgressBar(CircleProgressBar barProgressSS,int valueLeft, int valueRight) {
        // Ties go to the left side: start angle 90 and colorPrimary. In both branches the larger
        // side's share of the total is shown.
        if (valueLeft >= valueRight) {
            barProgressSS.setStartAngle(90);
            barProgressSS.setProgressColor(ResourceUtils.getColorById(R.color.colorPrimary));
            barProgressSS.setPercentage(Utils.getPercentage(valueLeft, (valueLeft + valueRight)));
        } else {
            barProgressSS.setStartAngle(-90);
            barProgressSS.setPercentage(Utils.getPercentage(valueRight,
                    (valueLeft + valueRight)));
            barProgressSS.setProgressColor(ResourceUtils.getColorById(R.color.red_mile3));
        }
    }

    public static int getPercentage(int num, int total) {
        // Zero or negative inputs give 0, and num above total is capped at 100. Integer division
        // truncates, so 1 of 3 gives 33.
        if(total<=0||num<=0){
            return 0;
        }
        if(num>total){
            return 100;
        }
        return num*100/total;
    }

}
