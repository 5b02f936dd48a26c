/*
 * Renders a team's match list entries as fixed-size cards and reports taps to one optional
 * listener. A full bind sets the texts, picks the visible views by match state, loads team logos
 * into the name views and sizes the card from the screen width. A partial bind with an Integer
 * payload only refreshes the follow icon's selected state. The listener lives in a single field
 * that is read at click time, so it can be set or replaced after rows are bound.
 */
package com.selnolor.android.data.team.adapter;

import android.graphics.Color;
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
import com.selnolor.android.commom.constant.BBCompEnum;
import com.selnolor.android.data.entity.BBTeamInfoModel;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class BBTeamMatchViewBinder extends ItemViewBinder<BBTeamInfoModel.MatchListDTO, BBTeamMatchViewBinder.MatchHolder> {
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnClickListener clickListener;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_recommend_match, parent, false);
        return new MatchHolder(root);
    }


    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull BBTeamInfoModel.MatchListDTO matchModel) {
        // An empty tag is set rather than skipped, so a recycled card never keeps a previous
        // match's stage name.
        if (StringUtils.isNotNull(matchModel.getStageName())) {
            holder.tvTag.setText(matchModel.getStageName());
        } else {
            holder.tvTag.setText("");
        }
        // Both texts come from the same match time, and the second is formatted as month/day, e.g.
        // 03/15.
        holder.tvState.setText(DateUtils.long2Time3(matchModel.getMatchTimes()));
        holder.tvLiveDate.setText(DateUtils.getDateToString(matchModel.getMatchTimes(), "MM/dd"));

        // The anchor avatars are hidden on every bind, and this method never shows them again.
        Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        // The state picks one of four layouts. State 1 shows the follow icon and time block and
        // hides the scores. State 10 shows the scores with a grey finished label. States 2 to 9
        // show the scores with a red label looked up from BBCompEnum. Any other value, e.g. 0 or
        // 12, shows the scores with a grey error label.
        if (matchModel.getState() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
        } else if (matchModel.getState() == 10) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }
        else if (matchModel.getState()> 1&&matchModel.getState()< 10) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText(BBCompEnum.getValueByKey(matchModel.getState()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        }
        else {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }

        // Only a follow flag of 1 marks the icon selected; any other value clears it.
        holder.ivAddAttention.setSelected(matchModel.getFollow() == 1 ? true : false);
        holder.tvHomeName.setText(matchModel.getHomeName());
        holder.tvGuestName.setText(matchModel.getAwayName());

        holder.tvGuestScore.setText(String.valueOf(matchModel.getAwayScore()));
        holder.tvHomeScore.setText(String.valueOf(matchModel.getHomeScore()));

        // Each team logo is drawn into its name TextView at 18dp. The grey oval serves as both the
        // placeholder and the error image.
        ImageUtils.loadDrawableForTextView(matchModel.getHomeLogo(), holder.tvHomeName, R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(matchModel.getAwayLogo(), holder.tvGuestName, R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        // The listeners are replaced on every bind and capture this bind's matchModel, so a tap
        // reports the item most recently bound to the row.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(matchModel);
            }
        });
        // The position is read with getPosition when the icon is tapped, not at bind time, so it
        // reflects the row's current place. The caller can pass it back with an Integer payload so
        // that only the follow icon is refreshed.
        holder.ivAddAttention.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClickReserve(getPosition(holder), matchModel);
            }
        });
        // The width is half of the screen width minus 60dp. For example, a 1080px screen at
        // density 3 gives (1080 - 180) / 2 = 450px.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60)) / 2;
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60)) / 2;
        // The height keeps an 88:156 ratio to the width and is truncated to int. A width of 450px
        // gives 253.8, stored as 253px.
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156f);
        int horPadding = ResourceUtils.dp2px(6);
        int bottomPadding = ResourceUtils.dp2px(6);
        // The padding is 6dp on the left, right and bottom and 2dp on top. It is set on the item
        // view itself, so it falls inside the computed size.
        holder.itemView.setPadding(horPadding, ResourceUtils.dp2px(2), horPadding, bottomPadding);
    }

    /**
     * An empty payload list falls back to the full bind. When the first payload is an Integer,
     * only the follow icon is refreshed, and any other payload changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull BBTeamInfoModel.MatchListDTO matchModel, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, matchModel);
        } else {
            // Only the first payload is inspected, and its integer value is ignored; the follow
            // flag is read from the item instead.
            if (payloads.get(0) instanceof Integer) {
                holder.ivAddAttention.setSelected(matchModel.getFollow()==1);
            }
        }
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_match_state)
        TextView tvMatchState;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_score_home)
        TextView tvHomeScore;
        @BindView(R.id.tv_score_guest)
        TextView tvGuestScore;
        @BindView(R.id.tv_name_home_team)
        TextView tvHomeName;
        @BindView(R.id.tv_name_guest_team)
        TextView tvGuestName;
        @BindView(R.id.iv_add_attention)
        ImageView ivAddAttention;
        @BindView(R.id.iv_anchor_1)
        CircleImageView ivAnchor1;
        @BindView(R.id.iv_anchor_2)
        CircleImageView ivAnchor2;
        @BindView(R.id.iv_anchor_3)
        CircleImageView ivAnchor3;
        @BindView(R.id.ll_live_anchor_info)
        LinearLayout llLiveAnchorInfo;
        @BindView(R.id.ll_match_time)
        LinearLayout llMatchTime;
        @BindView(R.id.tv_live_date)
        TextView tvLiveDate;

        public MatchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onClickReserve receives taps on the follow icon together with the adapter position, and
     * onItemClick receives taps on the card.
     */
    public interface OnClickListener {
        void onClickReserve(int position, BBTeamInfoModel.MatchListDTO leagueModel);

        void onItemClick(BBTeamInfoModel.MatchListDTO leagueModel);
    }

    /**
     * Passing null removes the listener. Bound rows read the field when clicked, so the change
     * applies to them as well.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
