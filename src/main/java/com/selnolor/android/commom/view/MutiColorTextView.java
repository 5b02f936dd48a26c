/*
 * Styles a whole string with one text appearance and lays a second appearance over the first
 * occurrence of a keyword.
 */
package com.selnolor.android.commom.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

/**
 * 实现textView 部分文字改变字体样式
 */
public class MutiColorTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MutiColorTextView(Context context) {
        super(context);
    }

    public MutiColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutiColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false for empty text or keyword. For "Total 5" with keyword "5", the base style
     * covers 0–7 and the key style covers 6–7. A missing keyword gives start -1, so setSpan throws
     * and the method returns false without changing the text.
     */
    public boolean setTextStyle(Context context, String text, String keyWordText, int resIdStart, int resIdkey) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWordText)) {
            return false;
        }
        try {
            int start = text.indexOf(keyWordText);
            int end = start + keyWordText.length();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(context, resIdStart), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, resIdkey), start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Single-line display is forced whenever the styling succeeds.
            setSingleLine(true);
            setText(spannableString);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
