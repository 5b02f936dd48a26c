/*
 * Draws a column chart in onDraw from two stored lists: setValues and setCategories replace the
 * lists, the style setters change one of three Paint objects or the spacing, and each setter calls
 * invalidate so the chart repaints. onDraw scales every bar against the largest value, keeps a
 * text row above the bars for the percentage and one below them for the category, and lays the
 * bars out left to right inside the padding.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Column chart of shares (0 to 1): one bar per value, as high as its share of the largest, with its
 * percentage above it and its category below. Text sizes are in sp, the spacing between bars in dp.
 */
public class BarChartView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint categoryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Double> values = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private float barSpacing;

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FFE5A3"));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        categoryPaint.setTextAlign(Paint.Align.CENTER);
        // Defaults are 9 sp for both texts and 14 dp between bars, each converted to pixels by its
        // setter.
        setValueTextSize(9);
        setCategoryTextSize(9);
        setBarSpacing(14);
    }

    public void setValues(List<Double> values) {
        this.values = values == null ? new ArrayList<>() : values;
        invalidate();
    }

    public void setCategories(List<String> categories) {
        this.categories = categories == null ? new ArrayList<>() : categories;
        invalidate();
    }

    public void setValueTextSize(float sp) {
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setValueTextColor(int color) {
        valuePaint.setColor(color);
        invalidate();
    }

    public void setCategoryTextSize(float sp) {
        categoryPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setCategoryTextColor(int color) {
        categoryPaint.setColor(color);
        invalidate();
    }

    public void setBarSpacing(float dp) {
        // Stored in pixels, e.g. 14 dp at density 2 gives 28 px.
        barSpacing = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = values.size();
        if (count == 0) return;
        // max starts at 0 and null entries are skipped, so if no value is above 0 every bar is
        // drawn flat.
        double max = 0;
        for (Double value : values) {
            if (value != null) max = Math.max(max, value);
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The width left after the gaps is split evenly, e.g. 300 px with 3 bars and 28 px spacing
        // gives (300 - 56) / 3 ≈ 81.3 px per bar.
        float barWidth = (width - barSpacing * (count - 1)) / count;
        // Each text row is 1.6 times its text size high; chartHeight is what remains between the
        // two rows.
        float categoryHeight = categoryPaint.getTextSize() * 1.6f;
        float valueHeight = valuePaint.getTextSize() * 1.6f;
        float bottom = getHeight() - getPaddingBottom() - categoryHeight;
        float chartHeight = bottom - getPaddingTop() - valueHeight;
        for (int i = 0; i < count; i++) {
            double value = values.get(i) == null ? 0 : values.get(i);
            float left = getPaddingLeft() + i * (barWidth + barSpacing);
            // A bar's height is value / max of chartHeight, e.g. 0.3 against a maximum of 0.6
            // fills half; a null entry is drawn as 0.
            float top = bottom - (max > 0 ? (float) (value / max) * chartHeight : 0);
            float center = left + barWidth / 2;
            canvas.drawRect(left, top, left + barWidth, bottom, barPaint);
            // Locale.US keeps a dot as the decimal mark, so 0.3 is shown as 30.0%; the baseline
            // sits 0.4 text sizes above the bar's top.
            canvas.drawText(String.format(Locale.US, "%.1f%%", value * 100), center, top - valuePaint.getTextSize() * 0.4f, valuePaint);
            // Bars past the end of categories get no label.
            if (i < categories.size()) {
                canvas.drawText(categories.get(i), center, bottom + categoryPaint.getTextSize() * 1.3f, categoryPaint);
            }
        }
    }
}
