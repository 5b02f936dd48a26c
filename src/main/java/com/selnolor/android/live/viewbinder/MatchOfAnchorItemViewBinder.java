/*
 * Renders one scheduled match as a MultiType list row: time, team names and logos, league tag, a
 * reservation icon, and up to three anchor avatars with a count. onCreateViewHolder inflates the
 * row, and the Holder collects its views through ButterKnife. onBindViewHolder writes every view
 * from the AnchorReserveMatch and installs click handlers that forward to the OnItemClickListener
 * passed to the constructor. The payload overload does a full rebind, so partial updates redraw
 * the whole row.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.AnchorReserveMatch;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;

import java.util.List;

public class MatchOfAnchorItemViewBinder extends ItemViewBinder<AnchorReserveMatch, MatchOfAnchorItemViewBinder.Holder> {

    @NonNull
    @Override
    public MatchOfAnchorItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_match_of_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchOfAnchorItemViewBinder.Holder holder, @NonNull AnchorReserveMatch item) {
        // Rows are recycled, so every branch writes the time view, including an empty string when
        // the time is null; otherwise text from a previous match would stay visible.
        if (StringUtils.isNotNull(item.getMatchTime())){
            // A time that contains a space is split, and only the part after the first space goes
            // to DateUtils with the pattern "HH:mm". A value with no space is shown unchanged.
            String []s = item.getMatchTime().split(" ");
            if(s.length>1){
              holder.tvMatchTime.setText( DateUtils.getDateToString(s[1],"HH:mm"));
            }else{
                holder.tvMatchTime.setText( item.getMatchTime());
            }
        }else{
            holder.tvMatchTime.setText("");
        }
        ImageUtils.loadImage(holder.ivHomeLogo, item.getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(holder.ivAwayLogo, item.getAwayLogo(), R.drawable.icon_team_default);
        if (StringUtils.isNotNull(item.getHomeName())){
            holder.tvHomeTeam.setText(item.getHomeName());
        }else{
            holder.tvHomeTeam.setText("");
        }
        if (StringUtils.isNotNull(item.getAwayName())){
            holder.tvGuestTeam.setText(item.getAwayName());
        }else{
            holder.tvGuestTeam.setText("");
        }
        // Only the value 1 counts as reserved; any other value shows the not-reserved icon.
        if (item.getIsReserve()== 1){
            holder.ivReservedBtn.setImageResource(R.drawable.icon_match_reserved);
        }else{
            holder.ivReservedBtn.setImageResource(R.drawable.icon_match_no_reserve);
        }
        // Avatar slots fill in list order. With 5 anchors, the first three head images load, the
        // second and third avatars show, and the count reads "5位主播". With 1 anchor, the second and
        // third avatars and the count are hidden, so the count appears only with two or more
        // anchors.
        if (item.getAnchorList() != null && item.getAnchorList().size() > 0) {
            List<AnchorReserveMatch.AnchorInfoBean> list = item.getAnchorList();
            ImageUtils.loadImage(holder.ivAnchor1, list.get(0).getHeadImg(), R.mipmap.my_nor_head);
            if (list.size() > 1) {
                ImageUtils.loadImage(holder.ivAnchor2, list.get(1).getHeadImg(), R.mipmap.my_nor_head);
                holder.ivAnchor2.setVisibility(View.VISIBLE);
                holder.tvAnchorNum.setVisibility(View.VISIBLE);
                holder.tvAnchorNum.setText(list.size() + "位主播");
            } else {
                holder.ivAnchor2.setVisibility(View.GONE);
                holder.tvAnchorNum.setVisibility(View.GONE);
            }
            if (list.size() > 2) {
                ImageUtils.loadImage(holder.ivAnchor3, list.get(2).getHeadImg(), R.mipmap.my_nor_head);
                holder.ivAnchor3.setVisibility(View.VISIBLE);
            } else {
                holder.ivAnchor3.setVisibility(View.GONE);
            }
            holder.llAnchorList.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the anchor area in the layout when
            // there are no anchors.
            holder.llAnchorList.setVisibility(View.INVISIBLE);
        }

        holder.tvMatchTag.setText(item.getLeagueName());
        // getPosition is read when the icon is tapped, not when the row is bound. The item is the
        // object captured at bind time.
        holder.ivReservedBtn.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onAttentionClick(getPosition(holder), item);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MatchOfAnchorItemViewBinder.Holder holder, @NonNull AnchorReserveMatch item, @NonNull List<?> payloads) {
        // Payloads are ignored; every notify with a payload goes through the full bind above.
        onBindViewHolder(holder, item);
    }

    /**
     * Set only by the constructor. Each click handler checks it for null, so with a null listener
     * taps on the row do nothing.
     */
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void onItemClick(AnchorReserveMatch item);

        void onAttentionClick(int position, AnchorReserveMatch item);

    }

    public MatchOfAnchorItemViewBinder(OnItemClickListener listener) {
        this.onClickListener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_guest_team)
        TextView tvGuestTeam;
        @BindView(R.id.tv_match_tag)
        TextView tvMatchTag;
        @BindView(R.id.iv_reserved_btn)
        ImageView ivReservedBtn;
        @BindView(R.id.iv_home_logo)
        ImageView ivHomeLogo;
        @BindView(R.id.iv_away_logo)
        ImageView ivAwayLogo;
        @BindView(R.id.iv_anchor_1)
        CircleImageView ivAnchor1;
        @BindView(R.id.iv_anchor_2)
        CircleImageView ivAnchor2;
        @BindView(R.id.iv_anchor_3)
        CircleImageView ivAnchor3;
        @BindView(R.id.tv_anchor_num)
        TextView tvAnchorNum;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.ll_anchor_list)
        LinearLayout llAnchorList;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
