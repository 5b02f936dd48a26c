package com.selnolor.android.competition.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The football leagues' two-level list (ft_all_group_layout / ft_all_child_layout): only its row
 * holders, which FbHotAdapter reuses, are needed by the code.
 */
public class FootballAllAdapter {

    /**
     * A league group row: logo, name and the expand arrow.
     */
    static class GroupViewHolder {
        ImageView img_ft_logo, img_ft_arrow;
        TextView tv_ft_txt;
    }

    /**
     * A child row; its layout has no views that are looked up.
     */
    static class ChildViewHolder {

    }
}
