// A stand-in for the emotion keyboard library's EmotionKit, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;

import com.drakeet.multitype.ItemViewBinder;

/** The keyboard's settings for the whole app: its context, how stickers are drawn and tapped. */
public class EmotionKit {

    private static Context context;
    private static StickerViewBinderFactory stickerViewBinderFactory;
    private static StickerClickListener stickerClickListener;

    /**
     * factory makes the binder that draws a sticker cell, given the panel's column count. This
     * app hands the keyboard no stickers, so only its emoji are listed.
     */
    public static void init(Context context, StickerViewBinderFactory factory) {
        EmotionKit.context = context;
        EmotionKit.stickerViewBinderFactory = factory;
    }

    public static Context getContext() {
        return context;
    }

    public static void setStickerListener(StickerClickListener listener) {
        stickerClickListener = listener;
    }

    public static StickerClickListener getStickerClickListener() {
        return stickerClickListener;
    }

    public interface StickerViewBinderFactory {
        ItemViewBinder<StickerItem, ?> create(int columns);
    }

    public interface StickerClickListener {
        void onStickerClick(StickerItem item);
    }
}
