// A stand-in for the emotion keyboard library's EmotionSpan, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * Shows an emoji's picture in place of its tag. The picture is a Unicode code point or a drawable
 * resource id; it is drawn square, a little taller than the text unless a size is given.
 */
public class EmotionSpan extends DynamicDrawableSpan {

    private final Context context;
    private final int emoji;
    private final int sizePx;
    private Drawable drawable;

    /** verticalAlignment is one of DynamicDrawableSpan's ALIGN_ values. */
    public EmotionSpan(Context context, int emoji, int verticalAlignment) {
        this(context, emoji, verticalAlignment, 0);
    }

    EmotionSpan(Context context, int emoji, int verticalAlignment, int sizePx) {
        super(verticalAlignment);
        this.context = context;
        this.emoji = emoji;
        this.sizePx = sizePx;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = EmojiManager.getDrawable(context, emoji);
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = sizePx > 0 ? sizePx : Math.round(paint.getTextSize() * 1.2f);
        getDrawable().setBounds(0, 0, size, size);
        return super.getSize(paint, text, start, end, fm);
    }
}
