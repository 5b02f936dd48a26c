/*
 * Holds shared constants for the comment screens and maps a circle name to its logo drawable.
 * getCircleLogoDrawable is a pure lookup that keeps no state, and the constants are plain values
 * for callers to pass between screens.
 */
package com.selnolor.android.community.util;

import com.selnolor.android.R;

public class CommentUtils {
    public static final String COMMENT_REPLY_LIKE_NUM = "COMMENT_REPLY_LIKE_NUM";
    public static final int COMMENT_REPLY_LIKE_REQUEST_CODE = 0x3e9;
    public static final int COMMENT_REPLY_LIKE_RESULT_CODE = 0x3ea;
    public static final String COMMENT_TYPE_ANCHOR_POST = "ANCHOR_POST";
    public static final String COMMENT_TYPE_COMMENT_LIST = "COMMENT_LIST";
    public static final String COMMENT_TYPE_COMMENT_OTHER = "COMMENT_OTHER";
    public static final int POST_TYPE_CIRCLE = 0;
    public static final int POST_TYPE_TRENDS = 1;

    /**
     * Maps the name in two steps: the switch turns one of five exact names into a code from 0 to
     * 4, then the if chain turns that code into a drawable. Any other name gets code -1, which
     * reaches the last check and returns R.drawable.icon_football_circle_logo, the same drawable
     * as code 0. A null name makes the string switch throw NullPointerException.
     */
    public static int getCircleLogoDrawable(String circle) {
        int c;
        switch (circle) {
            case "\u5927\u6742\u70e9":
                c = 4;
                break;
            case "\u7bee\u7403\u5708":
                c = 1;
                break;
            case "\u7535\u7ade\u5708":
                c = 3;
                break;
            case "\u5927\u795e\u5708":
                c = 2;
                break;
            case "\u8db3\u7403\u5708":
                c = 0;
                break;
            default:
                c = -1;
                break;
        }
        if (c == 0) {
            return R.drawable.icon_football_circle_logo;
        }
        if (c == 1) {
            return R.drawable.icon_basketball_circle_logo;
        }
        if (c == 2) {
            return R.drawable.icon_expert_circle_logo;
        }
        if (c != 3) {
            return c != 4 ? R.drawable.icon_football_circle_logo : R.drawable.icon_mix_circle_logo;
        }
        return R.drawable.icon_game_circle_logo;
    }
}
