/*
 * Adds one integer setting, the frame update rate, to the danmaku library's context, kept per
 * instance and read and written only through the two accessors.
 */
package com.selnolor.android.widget.playercontroller.myDanmaku;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class CustomDanmakuContext extends DanmakuContext {

    /**
     * Starts at 16 and is never range-checked, so zero or negative values pass through the setter
     * as given.
     */
    private int mUpdateRate = 16;

    public int getFrameUpdateRate() {
        return mUpdateRate;
    }

    public void setFrameUpdateRate(int rate) {
        mUpdateRate = rate;
    }

    /**
     * Returns a fresh instance each call, so the rate setting is never shared between contexts.
     */
    public static CustomDanmakuContext create() {
        return new CustomDanmakuContext();
    }
}
