/*
 * Renders one match as a fixed-size card in a MultiType list. onCreateViewHolder inflates the card
 * and MatchHolder binds its views. onBindViewHolder then fills in names, scores, time, stage tag
 * and logos, and uses the match state to pick which blocks are visible. Taps on the card and on
 * the booking icon go to the single listener given to setOnClickListener, which may be null. The
 * payload overload lets a booking change be redrawn without rebinding the whole card.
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
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class FBMatchScheduleViewBinder extends ItemViewBinder<DataProcessGroupRes.DataBean.MatchResBean,
        FBMatchScheduleViewBinder.MatchHolder> {

    /**
     * Holds the card's views. ButterKnife.bind in the constructor fills every annotated field, so
     * they are usable as soon as the holder exists.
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

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read at tap time rather than bind time, so a listener set after rows are bound still
     * receives their clicks. While it is null, taps are ignored.
     */
    private OnClickListener clickListener;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MatchHolder(inflater.inflate(R.layout.layout_item_recommend_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull DataProcessGroupRes.DataBean.MatchResBean resBean) {
        // Holders are reused across rows, so an empty stage name must clear the tag instead of
        // leaving the previous row's text.
        if (StringUtils.isNotNull(resBean.getStageName())) {
            holder.tvTag.setText(resBean.getStageName());
        } else {
            holder.tvTag.setText("");
        }
        // The same match time feeds two views: a time string from long2Time3 and a two-digit
        // month/day string.
        holder.tvState.setText(DateUtils.long2Time3(resBean.getMatchTimes()));
        holder.tvLiveDate.setText(DateUtils.getDateToString(resBean.getMatchTimes(), "MM/dd"));
        // Every bind hides the three anchor images, and nothing in this binder shows them again. A
        // reused card therefore never keeps images from an earlier row.
        Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        // State 1 shows the booking icon and time block and hides the scores. State 8 shows scores
        // with a fixed finished label. States 2 to 7 show scores with a label from CompEnum in a
        // different colour. Any other value, such as 0, 9 or a negative number, shows scores with
        // a fixed error label. The state-1 branch leaves tvMatchState as it was.
        if (resBean.getState() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
        } else if (resBean.getState() == 8) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        } else if (resBean.getState() > 1 && resBean.getState() < 8) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText(CompEnum.getValueByKey(resBean.getState()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        } else {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }
        // Selected marks a booked match (hasBooking 1); any other value shows it as not booked.
        // This is set whatever the state, even when the icon is hidden.
        holder.ivAddAttention.setSelected(resBean.getHasBooking() == 1);
        holder.tvHomeName.setText(resBean.getHomeTeamName());
        holder.tvGuestName.setText(resBean.getAwayTeamName());
        // Scores become plain numbers through String.valueOf. They are set even when the score
        // views are hidden.
        holder.tvGuestScore.setText(String.valueOf(resBean.getAs()));
        holder.tvHomeScore.setText(String.valueOf(resBean.getHs()));
        // Each team logo is loaded onto its name text at 18 dp. The same oval drawable is passed
        // for both of the two fallback resource slots.
        ImageUtils.loadDrawableForTextView(resBean.getHomeTeamLogo(), holder.tvHomeName, R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18.0F), 0);
        ImageUtils.loadDrawableForTextView(resBean.getAwayTeamLogo(), holder.tvGuestName, R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18.0F), 0);

        // Listeners are replaced on every bind and capture this row's resBean, so a reused holder
        // reports the match it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(resBean);
            }
        });
        holder.ivAddAttention.setOnClickListener(v -> {
            if (clickListener != null) {
                // getPosition is evaluated when the icon is tapped, so it gives the holder's
                // current position rather than one captured at bind time.
                clickListener.onClickReserve(getPosition(holder), resBean);
            }
        });

        // Card width is half of the screen width minus 60 dp, and height keeps a 156:88 ratio. For
        // example, if dp2px(60) is 180 on a 1080 px screen, width is (1080 - 180) / 2 = 450 and
        // height is (int)(450 * 88 / 156) = 253.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60.0F)) / 2;
        holder.itemView.getLayoutParams().height = (int) ((float) (holder.itemView.getLayoutParams().width) * 88f / 156f);
        // Padding is 6 dp on the sides and bottom and 2 dp on top, reapplied on every bind like
        // the size above.
        int hor_padding = ResourceUtils.dp2px(6.0F);
        int ver_padding_top = ResourceUtils.dp2px(2.0F);
        int ver_padding_bottom = ResourceUtils.dp2px(6.0F);
        holder.itemView.setPadding(hor_padding, ver_padding_top, hor_padding, ver_padding_bottom);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder,
                                 @NonNull DataProcessGroupRes.DataBean.MatchResBean resBean,
                                 @NonNull List<?> payloads) {
        // An empty payload list means a full bind. If the first payload is an Integer, only the
        // booking icon is refreshed; any other first payload changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, resBean);
        } else {
            if (payloads.get(0) instanceof Integer) {
                holder.ivAddAttention.setSelected(resBean.getHasBooking() == 1);
            }
        }
    }

    /**
     * Passing null stops click delivery, because both lambdas check for it.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onClickReserve receives the tapped card's list position and its match; onItemClick receives
     * only the match.
     */
    public interface OnClickListener {
        void onClickReserve(int position, DataProcessGroupRes.DataBean.MatchResBean resBean);

        void onItemClick(DataProcessGroupRes.DataBean.MatchResBean resBean);
    }
}
