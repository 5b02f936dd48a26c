/*
 * Uses three NumberPickers for year, month and day. updateRanges keeps them between the min and
 * max days; it runs after any wheel moves and between the steps of setDate. Ranges narrow only at
 * the edges: the month wheel is limited only in the min and max years, and the day wheel only in
 * the min and max months. Elsewhere the day wheel runs to the real length of the month. Confirm
 * dismisses first, then reads the three wheel values into a Date.
 */
package com.selnolor.android.widget.bottompopumenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selnolor.android.R;

import java.util.Calendar;

/**
 * Picks a day between two days, on year, month and day wheels rising from the bottom; 确定 gives
 * the listener the day chosen, 取消 closes it. Months are 1 to 12.
 */
public class DateSelectPopupWindow extends PopupWindow {
    private final Activity activity;
    private final NumberPicker wheelYear;
    private final NumberPicker wheelMonth;
    private final NumberPicker wheelDay;
    /**
     * Defaults used by updateRanges until setDate replaces them. setDate is also the only place
     * that sets the year wheel's range.
     */
    private Date min = new Date(1970, 1, 1);
    private Date max = new Date(2100, 12, 31);
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(Date date);
    }

    /**
     * A day: year, month (1 to 12) and day of the month.
     */
    public static class Date {
        private final int year;
        private final int month;
        private final int day;

        public Date(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }

    public DateSelectPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_date_select, null);
        wheelYear = view.findViewById(R.id.wheel_year);
        wheelMonth = view.findViewById(R.id.wheel_month);
        wheelDay = view.findViewById(R.id.wheel_day);
        for (NumberPicker wheel : new NumberPicker[]{wheelYear, wheelMonth, wheelDay}) {
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Every wheel change recomputes the month and day ranges. NumberPicker clamps its
            // value to a new maximum, so day 31 drops to 30 when the month turns to a 30-day one.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(new Date(wheelYear.getValue(), wheelMonth.getValue(), wheelDay.getValue()));
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Shows current on the wheels; only days from min to max can be chosen.
     */
    public void setDate(Date current, Date min, Date max) {
        this.min = min;
        this.max = max;
        wheelYear.setMinValue(min.getYear());
        wheelYear.setMaxValue(max.getYear());
        // The order matters because NumberPicker clamps a value to the wheel's current range. Each
        // wheel therefore gets its range from updateRanges before its value is set.
        wheelYear.setValue(current.getYear());
        updateRanges();
        wheelMonth.setValue(current.getMonth());
        updateRanges();
        // Example: with min 2000-03-15 and current 2000-03-10, the day wheel's minimum is already
        // 15, so the day shows 15.
        wheelDay.setValue(current.getDay());
        updateRanges();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void updateRanges() {
        int year = wheelYear.getValue();
        // Month limits apply only in the edge years. If the year equals min's year 2000 and min's
        // month is 3, months 3 to 12 are allowed.
        wheelMonth.setMinValue(year == min.getYear() ? min.getMonth() : 1);
        wheelMonth.setMaxValue(year == max.getYear() ? max.getMonth() : 12);
        int month = wheelMonth.getValue();
        Calendar calendar = Calendar.getInstance();
        // clear, then set to day 1, keeps fields from the current time out. month - 1 is needed
        // because Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The real month length, leap years included: February 2024 gives 29.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean minMonth = year == min.getYear() && month == min.getMonth();
        boolean maxMonth = year == max.getYear() && month == max.getMonth();
        wheelDay.setMinValue(minMonth ? min.getDay() : 1);
        // Math.min stops a max day larger than the month's length from going past the month's end,
        // for example a 31 in a 30-day month.
        wheelDay.setMaxValue(maxMonth ? Math.min(max.getDay(), lastDay) : lastDay);
    }
}
