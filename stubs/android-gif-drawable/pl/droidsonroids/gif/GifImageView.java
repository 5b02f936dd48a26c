/*
 * Stand-in for GifImageView (pl.droidsonroids.gif), written for this app: the served library decodes
 * GIFs in native code, which cannot load on the JVM. This ImageView shows its image as Android's
 * own ImageView does (a GIF as its first frame); the app only sets images and visibility on it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
