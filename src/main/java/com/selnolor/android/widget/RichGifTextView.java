/*
 * Vertical LinearLayout that builds a post body from text and image views created in code. Callers
 * add pieces at an index, using getLastIndex() to append, and call clearAllLayout() to remove
 * everything before filling in a new body.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selnolor.android.R;

/**
 * A post body of text and pictures, top to bottom: text pieces and images (animated GIFs too, by
 * URL) are added at an index, the next free one being getLastIndex(); clearAllLayout empties it.
 */
public class RichGifTextView extends LinearLayout {

    public RichGifTextView(Context context) {
        this(context, null);
    }

    public RichGifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getLastIndex() {
        // The child count is one past the last index, so adding at this index appends.
        return getChildCount();
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        // Sets 15 sp text with 1.2× line spacing.
        textView.setTextSize(15);
        textView.setLineSpacing(0, 1.2f);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_333333));
        textView.setText(text);
        // An index above the child count makes addView throw, while -1 appends.
        addView(textView, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, String imageUrl) {
        ImageView imageView = new ImageView(getContext());
        // With full width and wrap-content height, adjusting the view bounds keeps the picture's
        // aspect ratio, and FIT_START aligns it to the top left.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = params.bottomMargin = (int) (6 * getResources().getDisplayMetrics().density);
        addView(imageView, index, params);
        // Loading starts after the view is added, and Glide plays animated GIFs on its own.
        Glide.with(imageView).load(imageUrl).into(imageView);
    }

    public void clearAllLayout() {
        removeAllViews();
    }
}
