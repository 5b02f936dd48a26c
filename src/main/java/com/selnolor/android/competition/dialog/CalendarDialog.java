/*
 * Shows a CalendarView in a dialog so the user can pick one day, then hands that day back through
 * onSelectListener. The constructor stores the starting date text and a type code. onCreate
 * inflates the layout and calls initView, which seeds the header and calendar from that date and
 * sets the allowed range from the type. Each tapped day rewrites mSelectDate and the header. The
 * confirm button passes mSelectDate on and dismisses, so setOnSelectListener must be called before
 * the user can confirm.
 */
package com.selnolor.android.competition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.DateUtils;

public class CalendarDialog extends Dialog implements View.OnClickListener {

    private CalendarView mCalendar;
    private TextView mTv_today;
    private String mSelectDate;
    /**
     * Chooses the range in initView: 1 makes today the earliest day, 4 allows
     * getDateAndSevenBefore through today, and any other value makes today the latest day.
     */
    private int mType;

    public CalendarDialog(Context context, String selectDate, int type) {
        super(context);
        this.mSelectDate = selectDate;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_calendar_layout);
        initView();
    }

    private void initView() {
        mCalendar = findViewById(R.id.calendar);
        TextView tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_enter = findViewById(R.id.tv_dialog_enter);
        mTv_today = findViewById(R.id.calendar_today_tv);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_enter.setOnClickListener(this);
        // The starting day, header text and range are set only when StringUtils.isNotNull accepts
        // the date, so the date must parse with the yyyy-MM-dd pattern.
        if (StringUtils.isNotNull(mSelectDate)) {
            mTv_today.setText(DateUtils.getDateStringPattern(mSelectDate, "yyyy-MM-dd", "yyyy年MM月dd日") + " " + DateUtils.getDateToWeek(mSelectDate));
            mCalendar.setDate(DateUtils.getStringToDate(mSelectDate, "yyyy-MM-dd"));
            if (mType == 1) {//最小时间为当前日期
                mCalendar.setMinDate(DateUtils.getStringToDate(DateUtils.getDate(), "yyyy-MM-dd"));
            } else if (mType == 4){//最近7天
                mCalendar.setMinDate(DateUtils.getStringToDate(DateUtils.getDateAndSevenBefore(), "yyyy-MM-dd"));
                mCalendar.setMaxDate(DateUtils.getStringToDate(DateUtils.getDate(), "yyyy-MM-dd"));
            } else {
                mCalendar.setMaxDate(DateUtils.getStringToDate(DateUtils.getDate(), "yyyy-MM-dd"));
            }
        }
        mCalendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // CalendarView months are zero-based, hence the +1, and parts are not padded: month
            // index 2 and day 5 end the text in -3-5, not -03-05.
            mSelectDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            mTv_today.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日 " + DateUtils.getDateToWeek(mSelectDate));
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_enter:
                // The listener receives mSelectDate after DateUtils.getDateToString with the
                // yyyy-MM-dd pattern, whether it still holds the passed date or a tapped one.
                onSelectListener.onSelectClick(DateUtils.getDateToString(mSelectDate, "yyyy-MM-dd"));
                dismiss();
                break;
            default:
        }
    }

    public void setOnSelectListener(onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    onSelectListener onSelectListener;

    public interface onSelectListener {
        void onSelectClick(String date);
    }
}
