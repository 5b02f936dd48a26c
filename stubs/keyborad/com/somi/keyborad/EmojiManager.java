// A stand-in for the emotion keyboard library's EmojiManager, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The keyboard's emoji: the 75 chat tags [em_1] … [em_75]. Their pictures are the Unicode faces
 * U+1F600 … U+1F64A, drawn in code.
 */
public class EmojiManager {

    private static final List<EmojiEntry> ENTRIES = new ArrayList<>();
    private static final List<Pattern> PATTERNS = new ArrayList<>();

    static {
        for (int i = 1; i <= 75; i++) {
            EmojiEntry entry = new EmojiEntry("\\[em_" + i + "\\]", 0x1F600 + i - 1);
            ENTRIES.add(entry);
            PATTERNS.add(Pattern.compile(entry.getName()));
        }
    }

    public static List<EmojiEntry> getEmojiEntries() {
        return Collections.unmodifiableList(ENTRIES);
    }

    /** The entry's tag as text (its name without the escapes), shown as its picture. */
    static SpannableString getSpannable(Context context, EmojiEntry entry) {
        SpannableString text = new SpannableString(entry.getName().replace("\\", ""));
        text.setSpan(new EmotionSpan(context, entry.getUnicode(), DynamicDrawableSpan.ALIGN_CENTER),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Puts each known tag in text under its picture; sizePx 0 sizes them to the text. */
    static void addEmotionSpans(Context context, Spannable text, int sizePx) {
        String plain = text.toString();
        for (int i = 0; i < ENTRIES.size(); i++) {
            Matcher matcher = PATTERNS.get(i).matcher(plain);
            while (matcher.find()) {
                text.setSpan(new EmotionSpan(context, ENTRIES.get(i).getUnicode(), DynamicDrawableSpan.ALIGN_CENTER, sizePx),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** A Unicode code point drawn as text, or else a drawable resource. */
    static Drawable getDrawable(Context context, int emoji) {
        if (Character.isValidCodePoint(emoji)) {
            return new CharDrawable(new String(Character.toChars(emoji)));
        }
        return context.getResources().getDrawable(emoji, context.getTheme());
    }

    /** Draws one character filling its bounds. */
    private static class CharDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CharDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setTextSize(b.height() * 0.85f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
