// A stand-in for the emotion keyboard library's GifTextView, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A text view that shows the emoji tags in its text as their pictures. */
public class GifTextView extends TextView {

    /** Emoji size in pixels; 0 sizes them to the text. */
    private int emojiSize;

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** emojiSizeSp: the emoji's size in sp. */
    public GifTextView(Context context, int emojiSizeSp) {
        super(context);
        emojiSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, emojiSizeSp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Shows text, keeping its spans; with showEmoji each emoji tag in it ([em_1] …) is drawn as
     * its picture.
     */
    public void setSpanText(CharSequence text, boolean showEmoji) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (showEmoji) {
            EmojiManager.addEmotionSpans(getContext(), builder, emojiSize);
        }
        setText(builder);
    }
}
