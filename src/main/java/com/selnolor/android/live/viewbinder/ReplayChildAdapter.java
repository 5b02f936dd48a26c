/*
 * Shows replay records grouped by day in a grouped RecyclerView. Each entry of mGroups gives a
 * header with its date and weekday, and each of its records becomes a child row with league,
 * kick-off time, team names, logos, scores and an optional tag. Group and child counts are read
 * straight from mGroups and each group's record list, and clear and setGroups both ask for a
 * refresh after changing that data. Child binding runs from the payload overload to the plain
 * overload and then to initData, which fills the row.
 */
package com.selnolor.android.live.viewbinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.selnolor.android.R;
import com.selnolor.android.group.adapter.GroupedRecyclerViewAdapter2;
import com.selnolor.android.live.entity.ReplayList;
import com.selnolor.android.live.entity.ReplayListRes;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ReplayUtil;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplayChildAdapter extends GroupedRecyclerViewAdapter2 {

    private int teamLeftParentWidth;
    private int teamRightParentWidth;
    public static int REFRESH_TIME = 32;
    protected List<ReplayList> mGroups;
    private FbSysSettings settings;
    private int type;
    private boolean isTotal;
    private int groupPosition;
    private int childPosition;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made through either
     * reference, including clear(), affect both.
     */
    public ReplayChildAdapter(Context context, List<ReplayList> groups, int type, boolean isTotal) {
        super(context);
        mGroups = groups;
        this.type = type;
        this.isTotal = isTotal;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.listview_item_replay_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_replay;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ReplayList lists = mGroups.get(groupPosition);
        // Header text is the group's date and weekday joined by a single space.
        holder.setText(R.id.title_date, lists.getDate() + " " + lists.getWeek());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        List<ReplayListRes.DataBean.RecordsBean> items = mGroups.get(groupPosition).getRecordsBeans();
        ReplayListRes.DataBean.RecordsBean replayListRes = items.get(childPosition);
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        initData(holder, replayListRes);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        // Only an empty payload list leads to a full rebind; a call that carries payloads leaves
        // the row as it is.
        if (payloads.isEmpty()) {
            onBindChildViewHolder(holder,groupPosition,childPosition);
        }
    }

    /**
     * 初始化赛事
     *
     * @param holder
     * @param replayListRes
     */
    private void initData(BaseViewHolder holder, ReplayListRes.DataBean.RecordsBean replayListRes) {
        holder.setText(R.id.leagueName, replayListRes.getLeague());
        // Takes characters 11 to 15 of the match time, so a value shaped like yyyy-MM-dd HH:mm:ss
        // shows HH:mm; a string shorter than 16 characters throws StringIndexOutOfBoundsException.
        holder.setText(R.id.time, replayListRes.getMatchTime().substring(11, 16));
        holder.setText(R.id.topTeamName, ReplayUtil.getTopName(replayListRes));
        holder.setText(R.id.bottomTeamName, ReplayUtil.getBottomName(replayListRes));
        // For sport id 3 both team names get fixed local icons instead of logos taken from the
        // record.
        if (replayListRes.getSportId() == 3) {
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.game_logo_zd);
            // setCompoundDrawables draws a drawable within its own bounds, so they are set to a
            // 24dp square first; with unset bounds the icon would draw nothing.
            drawable.setBounds(0, 0, ResourceUtils.dp2px(24), ResourceUtils.dp2px(24));
            ((TextView) holder.get(R.id.topTeamName)).setCompoundDrawables(drawable, null, null, null);
        } else {
            // Other sports load the top team's logo from the record into the name view, passing
            // icon_team_default and a 24dp size.
            ImageUtils.loadDrawableForTextView(ReplayUtil.getTopLogo(replayListRes), holder.get(R.id.topTeamName), R.drawable.icon_team_default, ResourceUtils.dp2px(24), 0);
        }
        if (replayListRes.getSportId() == 3) {
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.game_logo_kd);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(24), ResourceUtils.dp2px(24));
            ((TextView) holder.get(R.id.bottomTeamName)).setCompoundDrawables(drawable, null, null, null);
        } else {
            ImageUtils.loadDrawableForTextView(ReplayUtil.getBottomLogo(replayListRes), holder.get(R.id.bottomTeamName), R.drawable.icon_team_default, ResourceUtils.dp2px(24), 0);
        }
        holder.setText(R.id.topTeamScore, ReplayUtil.getTopScore(replayListRes));
        holder.setText(R.id.bottomTeamScore, ReplayUtil.getBottomScore(replayListRes));

        // Only sport id 2 puts the home-team tag on the bottom team; every other record sets an
        // empty string, so a recycled row never keeps a tag from an earlier record.
        if (replayListRes.getSportId() == 2) {
            holder.setText(R.id.bottomTeamTag, ResourceUtils.getString(R.string.tag_home_team));
        } else {
            holder.setText(R.id.bottomTeamTag, "");
        }

    }

    /**
     * Empties the shared list in place, so the list handed to the constructor is emptied too, and
     * then refreshes the adapter.
     */
    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    /**
     * Swaps in the given list by reference, so the caller's list becomes the adapter's backing
     * data from now on.
     */
    public void setGroups(ArrayList<ReplayList> replayLists) {
        mGroups = replayLists;
        notifyDataChanged();
    }


    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null reports zero children.
        List<ReplayListRes.DataBean.RecordsBean> items = mGroups.get(groupPosition).getRecordsBeans();
        return items == null ? 0 : items.size();
    }
}
