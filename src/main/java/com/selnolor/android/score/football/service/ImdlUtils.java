/*
 * Builds styled text and measures or shrinks text for views. formatLeftName returns one Spannable
 * whose first part (the name) and second part (the description) get different size, weight and
 * colour. getTextWidth estimates how wide a TextView's text draws, and autoSetTextSize calls it
 * repeatedly while stepping the font size down. getViewWidth waits for the next layout pass and
 * then reports a view's width through ViewWidthCallback. No state is shared between calls.
 */
package com.selnolor.android.score.football.service;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;

public class ImdlUtils {

    /**
     * 设置左边的名字
     */
    public static Spannable formatLeftName(String leftName, String desc) {
        String originString = leftName + desc;
        Spannable spanString = new SpannableString(
                originString);
        // Spans over the name are skipped when it is empty, so none are set with zero length; the
        // description spans below are set in every case, from index leftName.length() to the end.
        // E.g. "Ars" + "2-1" gives the name 0..3 at 12 dip normal and the description 3..6 at 14
        // dip bold.
        if (leftName.length() != 0) {
            spanString.setSpan(new AbsoluteSizeSpan(12, true), 0,
                    leftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(
                    new StyleSpan(Typeface.NORMAL), 0,
                    leftName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText)),
                    0, leftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spanString.setSpan(new ForegroundColorSpan(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark)), leftName.length(), (leftName + desc).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new StyleSpan(Typeface.BOLD), leftName.length(), (leftName + desc).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(14, true), leftName.length(), (leftName + desc).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 获取文字的长度
     */
    public static float getTextWidth(TextView v) {
        // Only the text size is copied to the fresh Paint, so typeface, bold style and letter
        // spacing stay at their defaults and the result is an estimate of the drawn width.
        Paint p = new Paint();

        p.setTextSize(v.getTextSize());
        return p.measureText(v.getText().toString());
    }

    public interface ViewWidthCallback {
        void onWidth(int width);
    }

    public static void getViewWidth(View textView, ViewWidthCallback viewWidthCallback) {
        ViewTreeObserver observer = textView.getViewTreeObserver();
        // The listener removes itself before reading the width, so the callback fires once, on the
        // first global layout after this call, for any View and not only a TextView.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = textView.getWidth();
                viewWidthCallback.onWidth(width);
            }
        });

    }

    /**
     * 逐步缩小字号，直到文字宽度加上 padding 小于 maxWidth，最小缩到 9sp
     */
    public static void autoSetTextSize(TextView textView, float scaleWidth, int maxWidth, float padding) {
        float textWidth;
        // The decrement comes before the first measurement, so the first size tried is 13sp, never
        // 14. After 10sp is measured the loop runs once more at 9sp and then stops whether or not
        // the text fits. E.g. text that first fits at 11sp is set to 13, 12, then 11, and stays at
        // 11.
        int textSizeInt = 14;
        do {
            textSizeInt--;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInt);
            textWidth = getTextWidth(textView);
        } while (!(textWidth + padding < maxWidth) && textSizeInt >= 10);
    }
}
