package com.selnolor.android.commom.util;

import com.selnolor.android.score.select.utils.LayoutUtil;

/**
 * The layout-manager helpers of LayoutUtil (setLinearLayoutVertical/Horizontal,
 * setGridLayoutVertical …) under the name the dialogs and list rows use.
 */
public class RecycleViewUtil extends LayoutUtil {
}
