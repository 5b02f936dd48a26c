/*
 * Feeds an ExpandableListView from a map of group titles to ranking rows: each key becomes a group
 * header and its list supplies the team rows under it. A group position is turned into a key by
 * copying the key set into a list on every call, so positions follow the map's iteration order,
 * and that order must stay the same between calls for headers and children to match. Child rows
 * are filled from RankListDTO fields, use "-" for empty values and alternate their background, and
 * taps are passed to an optional OnChildItemClickListener.
 */
package com.selnolor.android.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBScoreModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBSortedExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Stored as given. Every key must map to a non-null list, because getChildrenCount calls
     * size() on the value it looks up.
     */
    private final Map<String, List<BBScoreModel.RankListDTO>> groups;
    private OnChildItemClickListener listener;

    public BBSortedExpandableListAdapter(Map<String, List<BBScoreModel.RankListDTO>> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Finds the key for the position, then its list; e.g. position 1 uses the second key in
        // iteration order.
        return groups.get(getGroup(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A new list of all keys is built on each call, so the cost grows with the number of
        // groups.
        return new ArrayList<>(groups.keySet()).get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child position only, so children at the same index in different groups get
        // equal ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; a reused view has its title
        // overwritten below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_bb_league_group_sorted, parent, false);
        }

        TextView tvGroupName = convertView.findViewById(R.id.tv_sorted_name);
        tvGroupName.setText((String) getGroup(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_bb_league_child_sorted, parent, false);
        }

        // Resolves the same row that getChild returns for these positions.
        BBScoreModel.RankListDTO model = groups.get(getGroup(groupPosition)).get(childPosition);

        RelativeLayout rlRootView = convertView.findViewById(R.id.rl_root);
        TextView tvRankNum = convertView.findViewById(R.id.tv_rank_num);
        ImageView ivTeamLogo = convertView.findViewById(R.id.iv_team_logo);
        TextView tvTeamName = convertView.findViewById(R.id.tv_team_name);
        TextView tvWinLose = convertView.findViewById(R.id.tv_sorted_win_lose);
        TextView tvWinRate = convertView.findViewById(R.id.tv_sorted_win_rate);
        TextView tvWinCha = convertView.findViewById(R.id.tv_sorted_win_cha);
        TextView tvNearTen = convertView.findViewById(R.id.tv_sorted_near_ten);
        TextView tvStatus = convertView.findViewById(R.id.tv_sorted_status);

        // Shading counts within each group: child 0 is white, child 1 uses c_FAFBFA, child 2 is
        // white again.
        if ((childPosition%2)==0) {
            rlRootView.setBackground(ResourceUtils.getDrawableById(R.color.white));
        }else {
            rlRootView.setBackground(ResourceUtils.getDrawableById(R.color.c_FAFBFA));
        }

        // Concatenating with an empty string makes the rank a String, so setText treats it as text
        // and not as a resource id.
        tvRankNum.setText(""+ model.getSeasonRank());
        ImageUtils.loadCircle(model.getTeamLogo(), R.drawable.default_logo_home_team, ivTeamLogo);
        tvTeamName.setText(model.getTeamShortName());
        // Wins and losses are joined with a hyphen, e.g. 30 and 12 give "30-12".
        tvWinLose.setText(model.getWon()+"-"+model.getLost());
        tvWinRate.setText(CommonUtils.decimalToPercent(model.getWonRate()));
        // TextUtils.isEmpty covers both null and an empty string, and either shows "-".
        if (TextUtils.isEmpty(model.getGameBack())) {
            tvWinCha.setText("-");
        }else {
            tvWinCha.setText(model.getGameBack());
        }

        if (TextUtils.isEmpty(model.getLastTen())) {
            tvNearTen.setText("-");
        }else {
            tvNearTen.setText(model.getLastTen());
        }

        // A null streak shows "-"; any other value is converted by CommonUtils.intToResult.
        if (model.getStreaks()!=null) {
            tvStatus.setText(CommonUtils.intToResult(model.getStreaks()));
        }else {
            tvStatus.setText("-");
        }

        // A new listener is set on every bind and captures this row's model, so a recycled view
        // reports the row it currently shows.
        rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.onChildItemClick(model);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(BBScoreModel.RankListDTO model);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
}
