/*
 * Supplies an ExpandableListView with group headers from a string array and per-group child counts
 * from a parallel two-dimensional array, where child[i] holds the entries of group i. Group and
 * child rows are inflated once and then reused, with their view holder cached as the view's tag.
 * Headers show the group text and an arrow image that reflects whether the group is expanded.
 * Child rows are inflated from ft_all_child_layout, but no child data is written into them.
 */
package com.selnolor.android.competition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolor.android.R;

public class FbHotAdapter extends BaseExpandableListAdapter {

    private Context context;
    private String groups[];
    private String child[][];

    /**
     * The arrays are stored as passed. child must have at least groups.length rows, or
     * getChildrenCount throws ArrayIndexOutOfBoundsException for the later groups.
     */
    public FbHotAdapter(Context context, String[] groups, String[][] child) {
        this.context = context;
        this.groups = groups;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return child[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child[groupPosition][childPosition];
    }

    /**
     * Ids are the positions themselves, so a group id is unique among groups, while a child id is
     * unique only within its group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // is kept as the tag. A recycled view returns that holder without further findViewById
        // calls.
        FootballAllAdapter.GroupViewHolder holder = null;
        if (view == null) { //优化
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ft_all_group_layout, parent, false);
            holder = new FootballAllAdapter.GroupViewHolder();
            holder.img_ft_logo = (ImageView) view.findViewById(R.id.img_ft_logo);
            holder.tv_ft_txt = (TextView) view.findViewById(R.id.tv_ft_txt);
            holder.img_ft_arrow = (ImageView) view.findViewById(R.id.img_ft_arrow);
            view.setTag(holder);
        } else {
            holder = (FootballAllAdapter.GroupViewHolder) view.getTag();
        }

        // The arrow background is set in both states on every call, because a recycled header may
        // come from a group in the other state.
        if (isExpanded){
            holder.img_ft_arrow.setBackgroundResource(R.drawable.ic_arrow_see_more);
        } else {
            holder.img_ft_arrow.setBackgroundResource(R.mipmap.icon_down_arrow);
        }
        holder.tv_ft_txt.setText(groups[groupPosition]);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {
        FootballAllAdapter.ChildViewHolder holder = null;
        // The child holder is created and cached like the group one, but nothing is written to the
        // view, so every child shows the layout's own content.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ft_all_child_layout, parent, false);
            holder = new FootballAllAdapter.ChildViewHolder();
            view.setTag(holder);
        } else {
            holder = (FootballAllAdapter.ChildViewHolder) view.getTag();
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }




    static class GroupViewHolder {
        ImageView img_ft_logo, img_ft_arrow;
        TextView tv_ft_txt;
    }

    static class ChildViewHolder {

    }


}
