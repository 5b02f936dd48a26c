// A stand-in for the xrich rich-text library's XRichText, written for this app: only what its callers use.
package com.shengrendan.xrich;

import android.widget.ImageView;

/** Holds the image loader that rich text hands each picture to. */
public class XRichText {

    private static final XRichText INSTANCE = new XRichText();

    private ImageLoader imageLoader;

    public static XRichText getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Loads the picture at imagePath (a URL or a file path) into imageView, width in pixels. */
    public interface ImageLoader {
        void loadImage(String imagePath, ImageView imageView, int width);
    }
}
