/*
 * Maps the 75 emoji tokens "[f1]" to "[f75]" to mipmap pictures of the same name without brackets,
 * and draws them inline in chat text. A static block fills an insertion-ordered map once, at class
 * load. getSmiledText wraps the text in a Spannable, and addSmiles walks that map, finding every
 * occurrence of each token and covering it with an ImageSpan whose resource is looked up by name.
 * Tokens whose picture is absent from the app's resources stay plain text. getEmoCount and
 * containsKey answer from the same map.
 */
package com.selnolor.android.score.basketball.chat.util;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat emoji: each is a field named after its picture (mipmap f1 … f75) whose value is the
 * text that stands for it in a message ("[f1]"). getSmiledText shows those texts as the pictures.
 */
public class SmileUtils {

    /**
     * The map below is not read from these constants. A loop over the same 1 to 75 range generates
     * it, so adding an emoji means adding a field here and raising the loop's upper bound as well.
     */
    public static final String f1 = "[f1]";
    public static final String f2 = "[f2]";
    public static final String f3 = "[f3]";
    public static final String f4 = "[f4]";
    public static final String f5 = "[f5]";
    public static final String f6 = "[f6]";
    public static final String f7 = "[f7]";
    public static final String f8 = "[f8]";
    public static final String f9 = "[f9]";
    public static final String f10 = "[f10]";
    public static final String f11 = "[f11]";
    public static final String f12 = "[f12]";
    public static final String f13 = "[f13]";
    public static final String f14 = "[f14]";
    public static final String f15 = "[f15]";
    public static final String f16 = "[f16]";
    public static final String f17 = "[f17]";
    public static final String f18 = "[f18]";
    public static final String f19 = "[f19]";
    public static final String f20 = "[f20]";
    public static final String f21 = "[f21]";
    public static final String f22 = "[f22]";
    public static final String f23 = "[f23]";
    public static final String f24 = "[f24]";
    public static final String f25 = "[f25]";
    public static final String f26 = "[f26]";
    public static final String f27 = "[f27]";
    public static final String f28 = "[f28]";
    public static final String f29 = "[f29]";
    public static final String f30 = "[f30]";
    public static final String f31 = "[f31]";
    public static final String f32 = "[f32]";
    public static final String f33 = "[f33]";
    public static final String f34 = "[f34]";
    public static final String f35 = "[f35]";
    public static final String f36 = "[f36]";
    public static final String f37 = "[f37]";
    public static final String f38 = "[f38]";
    public static final String f39 = "[f39]";
    public static final String f40 = "[f40]";
    public static final String f41 = "[f41]";
    public static final String f42 = "[f42]";
    public static final String f43 = "[f43]";
    public static final String f44 = "[f44]";
    public static final String f45 = "[f45]";
    public static final String f46 = "[f46]";
    public static final String f47 = "[f47]";
    public static final String f48 = "[f48]";
    public static final String f49 = "[f49]";
    public static final String f50 = "[f50]";
    public static final String f51 = "[f51]";
    public static final String f52 = "[f52]";
    public static final String f53 = "[f53]";
    public static final String f54 = "[f54]";
    public static final String f55 = "[f55]";
    public static final String f56 = "[f56]";
    public static final String f57 = "[f57]";
    public static final String f58 = "[f58]";
    public static final String f59 = "[f59]";
    public static final String f60 = "[f60]";
    public static final String f61 = "[f61]";
    public static final String f62 = "[f62]";
    public static final String f63 = "[f63]";
    public static final String f64 = "[f64]";
    public static final String f65 = "[f65]";
    public static final String f66 = "[f66]";
    public static final String f67 = "[f67]";
    public static final String f68 = "[f68]";
    public static final String f69 = "[f69]";
    public static final String f70 = "[f70]";
    public static final String f71 = "[f71]";
    public static final String f72 = "[f72]";
    public static final String f73 = "[f73]";
    public static final String f74 = "[f74]";
    public static final String f75 = "[f75]";

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Text → picture name, in the fields' order.
     */
    private static final Map<String, String> emoticons = new LinkedHashMap<>();

    static {
        // Builds each key from the loop index: i = 12 gives the token "[f12]", mapped to the
        // resource name "f12". The LinkedHashMap keeps insertion order, so addSmiles tries "[f1]"
        // first and "[f75]" last.
        for (int i = 1; i <= 75; i++) {
            emoticons.put("[f" + i + "]", "f" + i);
        }
    }

    /**
     * Always 75 after the static block, because the keys are distinct and the private map is
     * filled nowhere else.
     */
    public static int getEmoCount() {
        return emoticons.size();
    }

    /**
     * Exact string match against the tokens: "[f3]" gives true, while "f3", "[F3]" and "[f76]"
     * give false.
     */
    public static boolean containsKey(String key) {
        return emoticons.containsKey(key);
    }

    /**
     * Puts the picture over every emoji text of the spannable; returns whether it found one.
     */
    private static boolean addSmiles(Context context, Spannable spannable) {
        // Only records whether any span was set; getSmiledText ignores this result.
        boolean hasChanges = false;
        for (Map.Entry<String, String> entry : emoticons.entrySet()) {
            // Pattern.quote is needed because an unquoted "[f1]" is a regex character class that
            // matches a single 'f' or '1'. Because the closing bracket is part of the pattern,
            // "[f1]" does not match inside "[f10]", so tokens never overlap. A pattern is compiled
            // for each of the 75 entries on every call.
            Matcher matcher = Pattern.compile(Pattern.quote(entry.getKey())).matcher(spannable);
            while (matcher.find()) {
                // The picture is resolved by name at run time, once per match; getIdentifier
                // returns 0 when no mipmap of that name exists in the app's package.
                int resId = context.getResources().getIdentifier(entry.getValue(), "mipmap", context.getPackageName());
                // A missing picture leaves this occurrence as text, and the while loop moves on to
                // the next find.
                if (resId == 0) {
                    continue;
                }
                // The span covers exactly the token's characters, so "[f5]" is drawn as the
                // picture while the underlying text stays "[f5]". EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasChanges = true;
            }
        }
        return hasChanges;
    }

    /**
     * Empty text yields an empty Spannable, and text without tokens comes back with no spans
     * added.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        addSmiles(context, spannable);
        return spannable;
    }
}
