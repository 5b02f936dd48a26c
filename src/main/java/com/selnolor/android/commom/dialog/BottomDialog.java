/*
 * Static helper that shows a one- or two-level wheel picker at the bottom and reports the chosen
 * indices and their texts through a callback. Each show builds a new OptionsPickerView and stores
 * it in a static field, so dismiss() only closes the most recently shown picker.
 */
package com.selnolor.android.commom.dialog;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {
    private static OptionsPickerView pvOptions;//条件选择器

    /**
     * 选项选择器
     *
     * @param activity
     * @param opt1Items       第一级文本
     * @param opt2Items       第二级文本
     * @param positionOption1 默认第一级选中第几项 0表示选中第一项
     * @param positionOption2 默认第二级选中第几项 0表示选中第一项
     * @param bdi             按钮的回调
     */
    public static void show(Activity activity, List<String> opt1Items, List<ArrayList<String>> opt2Items, int positionOption1, int positionOption2, BottomDialogInterface bdi) {
        // The indices go straight to setSelectOptions, so they must fit the lists passed in.
        initBuilder(activity, opt1Items, opt2Items, positionOption1, positionOption2, bdi);
    }

    /**
     * 选项选择器
     *
     * @param activity
     * @param opt1Items 第一级文本
     * @param opt2Items 第二级文本
     * @param bdi       按钮的回调
     */
    public static void show(Activity activity, List<String> opt1Items, List<ArrayList<String>> opt2Items, BottomDialogInterface bdi) {
        // Starts both wheels on their first item.
        initBuilder(activity, opt1Items, opt2Items, 0, 0, bdi);
    }

    public static void initBuilder(Activity activity, List<String> opt1Items, List<ArrayList<String>> opt2Items, int positionOption1, int positionOption2, BottomDialogInterface bdi) {
        // Turns the picked indices back into texts, and any level that cannot be resolved becomes
        // an empty string. For example, with a first level of ["A","B"] and a second of
        // [["x"],[]], picking (1,0) gives "B" and "", because the second list at index 1 is empty.
        OptionsPickerView bulid = new OptionsPickerBuilder(activity, (opt1, opt2, opt3, v) -> {
            String text1 = opt1Items == null || opt1Items.size() == 0 ? "" : opt1Items.get(opt1);
            String text2 = opt2Items == null || opt2Items.size() <= opt1 || opt2Items.get(opt1) == null || opt2Items.get(opt1).size() <= opt2 ? "" : opt2Items.get(opt1).get(opt2);
            bdi.onSelected(opt1, opt2, text1, text2);
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定取消按钮文字大小
                .setContentTextSize(20)//滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置项目间的分割线颜色
                .setSelectOptions(positionOption1, positionOption2)//设置默认选中项
                .setBgColor(Color.WHITE)//设置滚轮背景色
                .setTitleBgColor(activity.getResources().getColor(R.color.colorPrimaryBg))//设置标题栏背景色
                .setTitleColor(Color.LTGRAY)//设置标题文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.colorPrimaryTextDark))
                .setSubmitColor(activity.getResources().getColor(R.color.cyan_ml))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        pvOptions = bulid;
        // A null second level means a single wheel, and in that case the callback always gets ""
        // for text2.
        if (opt2Items == null) {
            pvOptions.setPicker(opt1Items);
        } else {
            pvOptions.setPicker(opt1Items, opt2Items);
        }
        pvOptions.show();
    }

    public static void dismiss() {
        // Does nothing when no picker has been built or the last one is already closed.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }

    public interface BottomDialogInterface {
        void onSelected(int position1, int position2, String text1, String text2);
    }
}
