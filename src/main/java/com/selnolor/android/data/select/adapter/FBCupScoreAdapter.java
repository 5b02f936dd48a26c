/*
 * Supplies an ExpandableListView with cup group standings: each key of the given map becomes a
 * group header, and the list under that key becomes its team rows. Group positions are resolved by
 * copying the map's keys into a list in iteration order. Headers and children therefore stay
 * matched only while the map keeps the same key order and is not changed between calls. Child rows
 * alternate their background color and forward taps to the listener set with
 * setOnChildItemClickListener.
 */
package com.selnolor.android.data.select.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBCupScoreResponse;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FBCupScoreAdapter extends BaseExpandableListAdapter {

    /**
     * Maps a group name to its teams, shown in list order. The map is held, not copied, so changes
     * the caller makes show up here.
     */
    private final Map<String, List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO>> groups;
    private OnChildItemClickListener listener;

    public FBCupScoreAdapter(Map<String, List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO>> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // One group per map key.
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the list under the key at this position, so its cost includes building the key
        // list.
        return groups.get(getGroup(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        // Builds a fresh list of keys on each call; with keys "A" then "B" in iteration order,
        // position 1 gives "B".
        return new ArrayList<>(groups.keySet()).get(groupPosition);
    }

    /**
     * 获取子条目Item
     *
     * @param groupPosition 父条目的位置
     * @param childPosition 子条目的位置
     * @return 返回的是 子条目item
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the positions themselves.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are child positions, so they repeat across groups.
        return childPosition;
    }

    /**
     * 返回父条目的view
     *
     * @param groupPosition 父条目的位置
     * @param isExpanded    展开状态
     * @param view          可复用的view
     * @param parent        父容器
     * @return view
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled view is reused as it is, and a new one is inflated only when none is passed
        // in.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_cup_group_sorted, parent, false);
        }
        // 设置group的名称
        TextView groupTextView = view.findViewById(R.id.tv_sorted_name);
        // For group key "A" the header reads "#   组A".
        groupTextView.setText("#   组" + getGroup(groupPosition));
        return view;
    }

    /**
     * 子view
     *
     * @param groupPosition 父条目的位置
     * @param childPosition 子条目的位置
     * @param isLastChild   是否是最后一个子条目
     * @param view          可复用的view
     * @param parent        父容器
     * @return 子view
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_cup_child_sorted, parent, false);
        }
        // Reads the same entry that getChild returns, taken directly from the map.
        FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO model = groups.get(getGroup(groupPosition)).get(childPosition);

        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        TextView rankNum = view.findViewById(R.id.tv_rank_num);
        ImageView ivTeamLogo = view.findViewById(R.id.iv_team_logo);
        TextView tvTeamName = view.findViewById(R.id.tv_team_name);
        TextView tvSortedNum = view.findViewById(R.id.tv_sorted_num);
        TextView tvSortedWinLose = view.findViewById(R.id.tv_sorted_win_lose);
        TextView tvSortedWinCha = view.findViewById(R.id.tv_sorted_win_cha);
        TextView tvSortedNearTen = view.findViewById(R.id.tv_sorted_near_ten);
        TextView tvSortedStatus = view.findViewById(R.id.tv_sorted_status);

        // Even child positions get white and odd ones get c_FAFBFA, so child 0 of every group
        // starts white.
        if (childPosition % 2 == 0) {
            rlRoot.setBackground(ResourceUtils.getDrawableById(R.color.white));
        } else {
            rlRoot.setBackground(ResourceUtils.getDrawableById(R.color.c_FAFBFA));
        }

        rankNum.setText(model.getRanking() + "");
        ImageUtils.loadImage(ivTeamLogo, model.getLogo(), R.drawable.default_logo_home_team);
        tvTeamName.setText(model.getTeamName());
        // Shown as wins/draws/losses, for example "3/1/0".
        tvSortedWinLose.setText(model.getWin() + "/" + model.getDraw() + "/" + model.getLose());

        tvSortedNum.setText(model.getTotal() + "");
        // Goals scored and conceded, for example "5:2".
        tvSortedWinCha.setText(model.getGoals() + ":" + model.getGoalsAgainst());
        tvSortedNearTen.setText(model.getGoalDiff() + "");
        tvSortedStatus.setText(model.getPoint() + "");

        // The click handler is replaced on every bind, so a reused view reports the model it shows
        // now.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onChildItemClick(model);
            }
        });

        return view;
    }

    /**
     * 是否对选择进行回应
     *
     * @param groupPosition 父条目的位置
     * @param childPosition 子条目的位置
     * @return 始终返回 true
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO model);
    }
}
