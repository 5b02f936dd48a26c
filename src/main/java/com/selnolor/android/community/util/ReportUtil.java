/*
 * Builds and shows bottom popups that list report reasons, then forwards the chosen index to an
 * OnReportListener. Each method builds a fresh list of BottomItem rows, opens a BottomCommonPopup
 * on the activity that MyApp reports as current, and anchors it to the given view. The two dialogs
 * differ in which rows count as reasons, so the index a listener receives depends on which method
 * opened the popup.
 */
package com.selnolor.android.community.util;

import android.view.View;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.dialog.BottomCommonPopup;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;

import java.util.ArrayList;
import java.util.List;

public class ReportUtil {
    /**
     * Shows eight rows: a gray first row, six dark rows and a gray last row. Only the dark rows
     * report, so onReport receives 1 to 6. For example, a tap on the third row calls onReport(2).
     */
    public static void showReportDialog(View anchorView, final OnReportListener onReportListener) {
        final List<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem bottomItem0 = new BottomItem();
        bottomItem0.setTitle("请选择举报内容");
        bottomItem0.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem0);
        BottomItem bottomItem1 = new BottomItem();
        bottomItem1.setTitle("辱骂他人");
        bottomItem1.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem1);
        BottomItem bottomItem2 = new BottomItem();
        bottomItem2.setTitle("人身攻击");
        bottomItem2.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem2);
        BottomItem bottomItem3 = new BottomItem();
        bottomItem3.setTitle("地域歧视");
        bottomItem3.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem3);
        BottomItem bottomItem4 = new BottomItem();
        bottomItem4.setTitle("广告营销");
        bottomItem4.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem4);
        BottomItem bottomItem5 = new BottomItem();
        bottomItem5.setTitle("不良内容");
        bottomItem5.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem5);
        BottomItem bottomItem6 = new BottomItem();
        bottomItem6.setTitle("其它");
        bottomItem6.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem6);
        BottomItem bottomItem7 = new BottomItem();
        bottomItem7.setTitle("取消");
        bottomItem7.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem7);
        new BottomCommonPopup(MyApp.getContext().getCurrentActivity(), bottomItemList, new BottomCommonPopup.OnVideoSelectClickListener() {
            public void onItemSelect(int position) {
                // Index 0 and the last index (7 here) are the gray rows, so taps on them are
                // dropped without calling the listener.
                if (position != 0 && position != bottomItemList.size() - 1) {
                    onReportListener.onReport(position);
                }
            }

            public void onDismiss() {
            }
        }).show(anchorView);
    }

    /**
     * Shows seven rows with no gray first row: six dark rows followed by a gray last row. Every
     * row except the last reports, so onReport receives 0 to 5 rather than starting at 1 as it
     * does in showReportDialog.
     */
    public static void showMatchReportDialog(View anchorView, final OnReportListener onReportListener) {
        final List<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem bottomItem0 = new BottomItem();
        bottomItem0.setTitle("广告营销诈骗");
        bottomItem0.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem0);
        BottomItem bottomItem1 = new BottomItem();
        bottomItem1.setTitle("低俗色情");
        bottomItem1.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem1);
        BottomItem bottomItem2 = new BottomItem();
        bottomItem2.setTitle("侮辱谩骂");
        bottomItem2.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem2);
        BottomItem bottomItem3 = new BottomItem();
        bottomItem3.setTitle("违法有害信息");
        bottomItem3.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem3);
        BottomItem bottomItem4 = new BottomItem();
        bottomItem4.setTitle("不实信息");
        bottomItem4.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem4);
        BottomItem bottomItem5 = new BottomItem();
        bottomItem5.setTitle("其它");
        bottomItem5.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem5);
        BottomItem bottomItem6 = new BottomItem();
        bottomItem6.setTitle("取消");
        bottomItem6.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem6);
        new BottomCommonPopup(MyApp.getContext().getCurrentActivity(), bottomItemList, new BottomCommonPopup.OnVideoSelectClickListener() {
            public void onItemSelect(int position) {
                // The check uses the list size at tap time, and only the last row (index 6) is
                // skipped.
                if (position != bottomItemList.size() - 1) {
                    onReportListener.onReport(position);
                }
            }

            public void onDismiss() {
            }
        }).show(anchorView);
    }

    /**
     * Receives the tapped row's index in the list built by the calling method, not a fixed reason
     * code.
     */
    public interface OnReportListener {
        void onReport(int i);
    }
}
