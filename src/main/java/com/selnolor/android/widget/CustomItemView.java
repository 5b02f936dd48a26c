/*
 * Builds a label-and-value row in code: a grey title from the itemTitle attribute and a darker
 * value text, both at 13 sp.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnolor.android.R;

/**
 * One line of a profile overview: its title (attribute itemTitle) on the left and the value set
 * with setDescription on the right.
 */
public class CustomItemView extends LinearLayout {
    private final TextView tvDescription;

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView tvTitle = new TextView(context);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        tvTitle.setTextSize(13);
        tvDescription = new TextView(context);
        tvDescription.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        tvDescription.setTextSize(13);
        tvDescription.setGravity(Gravity.END);
        // The styled attributes are recycled right after the title is read; without the attribute
        // the title shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        tvTitle.setText(a.getString(R.styleable.CustomItemView_itemTitle));
        a.recycle();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the description fill whatever the title leaves, and its END
        // gravity pushes the text to the row's right edge.
        addView(tvDescription, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Takes any CharSequence, so styled text keeps its spans.
     */
    public void setDescription(CharSequence description) {
        tvDescription.setText(description);
    }
}
