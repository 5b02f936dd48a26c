/*
 * Builds a two-row comparison in code: a centred title from the statsTitle attribute, then a row
 * of a fixed-width value text, two equally weighted horizontal bars and another value text. The
 * setters only push numbers and text into those views; the bars' sizes are fixed at construction.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnolor.android.R;

/**
 * One line of a basketball team comparison: the title (attribute statsTitle) over the away value,
 * a bar filling toward the centre with the away share, a bar filling from the centre with the home
 * share, and the home value.
 */
public class BasketballTechStatsItem extends LinearLayout {
    private final TextView tvLeft;
    private final TextView tvRight;
    private final ProgressBar pbLeft;
    private final ProgressBar pbRight;

    public BasketballTechStatsItem(Context context) {
        this(context, null);
    }

    public BasketballTechStatsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        TextView tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(12);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
        // Without the statsTitle attribute the string is null and the title shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasketballTechStatsItem);
        tvTitle.setText(a.getString(R.styleable.BasketballTechStatsItem_statsTitle));
        a.recycle();
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft = value(context);
        tvRight = value(context);
        pbLeft = bar(context);
        // Turned half a turn, this bar's fill starts at its edge next to the centre and grows to
        // the left, mirroring pbRight, which grows to the right from the centre.
        pbLeft.setRotation(180);
        pbRight = bar(context);
        int barHeight = (int) (6 * density);
        // Width 0 with weight 1 lets the two bars split equally what the two 36 dp value columns
        // leave; dp values are truncated to whole pixels.
        LayoutParams barParams = new LayoutParams(0, barHeight, 1);
        barParams.leftMargin = barParams.rightMargin = (int) (2 * density);
        row.addView(tvLeft, new LayoutParams((int) (36 * density), LayoutParams.WRAP_CONTENT));
        row.addView(pbLeft, barParams);
        // A copy of barParams, so both bars get the same size, weight and margins without sharing
        // one params object.
        row.addView(pbRight, new LayoutParams(barParams));
        row.addView(tvRight, new LayoutParams((int) (36 * density), LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView value(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(13);
        view.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        return view;
    }

    private ProgressBar bar(Context context) {
        return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    /** The away share: value out of total. */
    public void setLeftProgress(int value, int total) {
        // A total of 0 or less becomes a maximum of 1, so 0 of 0 shows an empty bar; 45 of 100
        // fills 45 percent, and ProgressBar clamps a value above the maximum to a full bar.
        pbLeft.setMax(Math.max(total, 1));
        pbLeft.setProgress(value);
    }

    /** The home share: value out of total. */
    public void setRightProgress(int value, int total) {
        pbRight.setMax(Math.max(total, 1));
        pbRight.setProgress(value);
    }

    public void setLeftMain(String text) {
        tvLeft.setText(text);
    }

    public void setRightMain(String text) {
        tvRight.setText(text);
    }
}
