package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Long text shown folded to three lines; a tap unfolds it to full length and folds it back.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }
}
