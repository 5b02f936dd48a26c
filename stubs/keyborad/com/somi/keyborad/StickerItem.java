// A stand-in for the emotion keyboard library's StickerItem, written for this app: only what its callers use.
package com.somi.keyborad;

/** One sticker: a picture at a URL, in a category. */
public class StickerItem {

    private final String category;
    private final String name;
    private final String url;

    public StickerItem(String category, String name, String url) {
        this.category = category;
        this.name = name;
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
