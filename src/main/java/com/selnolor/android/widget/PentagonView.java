/*
 * Radar chart view. Each label from setMAngleText becomes a corner, spaced evenly round a circle
 * starting at the top. Three grey rings mark thirds of the radius, and a translucent blue polygon
 * reaches out on each corner to its score's share of setMMaxScore. The label list sets the corner
 * count, and scores pair with labels by index. Every setter triggers a redraw, and fewer than
 * three labels draw nothing.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's abilities as a radar (pentagon for five): one corner per ability with its name
 * (setMAngleText), the area reaching each score out of setMMaxScore, over three grey rings.
 */
public class PentagonView extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<String> mAngleText = new ArrayList<>();
    /**
     * A score missing at an index counts as 0, and scores beyond the label count are ignored.
     */
    private List<Integer> mScoreData = new ArrayList<>();
    private int mMaxScore = 100;

    public PentagonView(Context context) {
        this(context, null);
    }

    public PentagonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#E0E0E0"));
        areaPaint.setColor(Color.parseColor("#804486FE"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMAngleText(List<String> angleText) {
        mAngleText = angleText == null ? new ArrayList<>() : angleText;
        invalidate();
    }

    public void setMScoreData(List<Integer> scoreData) {
        mScoreData = scoreData == null ? new ArrayList<>() : scoreData;
        invalidate();
    }

    public void setMMaxScore(int maxScore) {
        mMaxScore = maxScore;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mAngleText.size();
        if (count < 3) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps two text heights free around the chart for the labels: a 300×300 view with 30 px
        // text gives a radius of 90.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        for (int ring = 1; ring <= 3; ring++) {
            polygon(cx, cy, radius * ring / 3, null);
            canvas.drawPath(path, gridPaint);
        }
        // Passing the scores makes each corner's distance follow its score instead of the full
        // radius.
        polygon(cx, cy, radius, mScoreData);
        canvas.drawPath(path, areaPaint);
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float x = cx + (float) ((radius + textPaint.getTextSize()) * Math.cos(angle));
            // Labels sit one text height beyond their corner. Adding a third of the text height to
            // y roughly centres the text vertically, since it is drawn from its baseline.
            float y = cy + (float) ((radius + textPaint.getTextSize()) * Math.sin(angle)) + textPaint.getTextSize() / 3;
            canvas.drawText(mAngleText.get(i), x, y, textPaint);
        }
    }

    private double angle(int i, int count) {
        // Starts at -90°, straight up, and steps clockwise because screen y grows downward. With
        // five corners they lie at -90°, -18°, 54°, 126° and 198°.
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    private void polygon(float cx, float cy, float radius, List<Integer> scores) {
        // The shared path is rebuilt on every call, so onDraw draws each result before building
        // the next.
        path.reset();
        int count = mAngleText.size();
        for (int i = 0; i < count; i++) {
            float r = radius;
            if (scores != null) {
                Integer score = i < scores.size() ? scores.get(i) : null;
                // The share is clamped to 0..1 and the maximum is taken as at least 1. With a
                // maximum of 100, a score of 50 gives half the radius, 150 gives the full radius,
                // and -5 gives the centre.
                r = radius * Math.max(0, Math.min(1, (score == null ? 0 : score) / (float) Math.max(1, mMaxScore)));
            }
            float x = cx + (float) (r * Math.cos(angle(i, count)));
            float y = cy + (float) (r * Math.sin(angle(i, count)));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }
}
