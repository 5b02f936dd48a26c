/*
 * Binds each MatchListBean to a card in a MultiType list. onCreateViewHolder inflates the card,
 * and MatchHolder's constructor binds its views through ButterKnife. onBindViewHolder then fills
 * stage, time, date, team names, scores and logos, and chooses which views show from the match
 * state. Taps on the card and on the attention icon go to an optional OnClickListener that is read
 * at tap time, so setting it after binding still works. The payload overload lets a partial
 * refresh update only the booking icon instead of redrawing the card.
 */
package com.selnolor.android.data.select.adapter;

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
import com.selnolor.android.data.entity.BBLeagueInfoBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

/**
 * @description 赛事列表中的赛事
 */
public class BBMatchScheduleViewBinder extends ItemViewBinder<BBLeagueInfoBean.MatchListBean, BBMatchScheduleViewBinder.MatchHolder> {

    /**
     * Receiver for card and attention taps; may stay null, and then taps do nothing.
     */
    private OnClickListener clickListener;

    /**
     * onClickReserve passes the holder's position as read at tap time along with the match, so the
     * caller can refresh just that item.
     */
    public interface OnClickListener{

        /**
         * 点击item
         */
        void onItemClick(BBLeagueInfoBean.MatchListBean match);

        /**
         * 关注比赛
         * @param match
         */
        void onClickReserve(int adapterPosition, BBLeagueInfoBean.MatchListBean match);

    }

    public void setOnClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        View mView = layoutInflater.inflate(R.layout.layout_item_recommend_match, viewGroup, false);
        return new MatchHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull BBLeagueInfoBean.MatchListBean match) {

        // A missing stage name sets empty text, so a recycled card does not keep the previous
        // match's tag.
        if (StringUtils.isNotNull(match.getStageName())) {
            holder.tvTag.setText(match.getStageName());
        } else {
            holder.tvTag.setText("");
        }

        // Time and date both come from the same getMatchTimes value, formatted two ways.
        holder.tvState.setText(DateUtils.long2Time3(match.getMatchTimes()));
        // 比赛日期
        holder.tvLiveDate.setText(DateUtils.getDateToString(match.getMatchTimes(), "MM/dd"));
        // 直播达人
        Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);

        // 比赛 1 未开赛 10 完场
        if (match.getState() == 1) {
            // State 1 (not started) shows the attention icon and the time block, and hides the
            // scores and the anchor info.
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
        } else if (match.getState() == 10) {
            // State 10 shows the scores with the grey finished label "完场".
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        } else if (match.getState() > 1 && match.getState() < 10) {
            // States 2 through 9 take their label from BBCompEnum in red; e.g. state 3 shows
            // BBCompEnum.getValueByKey(3).
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText(BBCompEnum.getValueByKey(match.getState()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        } else {
            // Any other state, such as 0, a negative value or a value above 10, shows the
            // abnormal-match label "比赛异常" with the scores visible.
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }

        // The icon is selected only when getHasBooking() is exactly 1; every other value leaves it
        // unselected.
        holder.ivAddAttention.setSelected(match.getHasBooking()==1);
        holder.tvHomeName.setText(match.getHomeName());
        holder.tvGuestName.setText(match.getAwayName());
        // Scores are written for every state, including state 1, where the score views are hidden.
        holder.tvGuestScore.setText(String.valueOf(match.getAwayScore()));
        holder.tvHomeScore.setText(String.valueOf(match.getHomeScore()));


        // The home logo is loaded as an 18dp drawable on the name text, with the same grey oval
        // used for both the placeholder and the error image.
        ImageUtils.loadDrawableForTextView(
                match.getHomeLogo(),
                holder.tvHomeName,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18),
                0
        );
        ImageUtils.loadDrawableForTextView(
                match.getAwayLogo(),
                holder.tvGuestName,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18),
                0
        );

        // Listeners are replaced on every bind, and each lambda captures this bind's match, so a
        // recycled card reports the match it currently shows.
        holder.itemView.setOnClickListener((view)->{
            if (clickListener!=null) {
                clickListener.onItemClick(match);
            }
        });

        holder.ivAddAttention.setOnClickListener((view)->{
            if (clickListener!=null) {
                // getPosition(holder) is evaluated when the icon is tapped, so it reflects any
                // moves made after binding.
                clickListener.onClickReserve(getPosition(holder), match);
            }
        });

        //******************************** 宽度是1/2 的时候***************************
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60)) / 2;
        // The width is the screen width minus 60dp, halved; e.g. a 1080px screen at density 3
        // gives (1080 - 180) / 2 = 450px.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60)) / 2;
        // The height keeps a 156:88 ratio; a 450px width gives (int)(450 * 88 / 156) = 253px.
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156f);

        // The padding is 6dp on the left, right and bottom, and 2dp on top.
        int dp6 = ResourceUtils.dp2px(6);
        holder.itemView.setPadding(dp6, ResourceUtils.dp2px(2), dp6, dp6);
        //******************************** 宽度是1/2 的时候***************************

    }

    /**
     * Its fields are filled by ButterKnife in the constructor. They are package-private so the
     * binding class in this package can assign them.
     */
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
            ButterKnife.bind(this,view);
        }

    }

    /**
     * An empty payload list means a full bind. If the first payload is an Integer, only the
     * booking icon's selected state is refreshed. Any other first payload leaves the card as it
     * is, and payloads after the first are never examined.
     */
    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull BBLeagueInfoBean.MatchListBean item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        }else {
            if (payloads.get(0) instanceof Integer) {
                holder.ivAddAttention.setSelected(item.getHasBooking()==1);
            }
        }
    }
}
