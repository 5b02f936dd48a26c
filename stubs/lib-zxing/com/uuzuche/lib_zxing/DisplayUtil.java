/*
 * Stand-in for lib_zxing's DisplayUtil (com.uuzuche.lib_zxing), written for this app: dp to pixels.
 */
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    /** Set by ZApplication; until then the density is read from the context given. */
    static float density;

    public static int dip2px(Context context, float dipValue) {
        float d = density > 0 ? density : context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * d + 0.5f);
    }
}
