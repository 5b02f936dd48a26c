// A stand-in for the emotion keyboard library's EmojiEntry, written for this app: only what its callers use.
package com.somi.keyborad;

/**
 * One emoji: its name, a regular expression for its tag in text (e.g. \[em_1\] for "[em_1]"),
 * and its picture, either a Unicode code point or a drawable resource id.
 */
public class EmojiEntry {

    private final String name;
    private final int unicode;

    public EmojiEntry(String name, int unicode) {
        this.name = name;
        this.unicode = unicode;
    }

    public String getName() {
        return name;
    }

    public int getUnicode() {
        return unicode;
    }
}
