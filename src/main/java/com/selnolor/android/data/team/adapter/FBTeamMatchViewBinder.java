/*
 * Binds a football team's match summaries into fixed-size cards in a RecyclerView through the
 * MultiType ItemViewBinder API. onCreateViewHolder inflates the card and MatchHolder binds its
 * views. The full onBindViewHolder fills text, chooses what to show from the match state, loads
 * team logos, attaches click handlers and sizes the card from the screen width. The payload
 * overload either delegates to the full bind or refreshes only the booking icon. A single optional
 * listener, set at any time, receives row clicks and booking clicks.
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
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class FBTeamMatchViewBinder extends ItemViewBinder<FBTeamOverviewModel.MatchResDTO, FBTeamMatchViewBinder.MatchHolder> {
    /**
     * Optional receiver for clicks; the lambdas read it when the click happens, so it can be set
     * or replaced after rows are bound, and null makes both clicks do nothing.
     */
    private OnClickListener clickListener;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's own layout params are kept.
        return new MatchHolder(layoutInflater.inflate(R.layout.layout_item_recommend_match, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder viewHolder, @NonNull FBTeamOverviewModel.MatchResDTO item) {
        // A blank stage name clears the tag explicitly, so a recycled holder never keeps the
        // previous match's tag.
        if (StringUtils.isNotNull(item.getStageName())) {
            viewHolder.tvTag.setText(item.getStageName());
        } else {
            viewHolder.tvTag.setText("");
        }
        // One timestamp feeds both the time text and the "MM/dd" date. It is narrowed with
        // intValue() before formatting, and a null getMatchTimes() throws a NullPointerException
        // here.
        viewHolder.tvState.setText(DateUtils.long2Time3(item.getMatchTimes().intValue()));
        viewHolder.tvLiveDate.setText(DateUtils.getDateToString(item.getMatchTimes().intValue(), "MM/dd"));
        // The three anchor images are hidden on every bind, and nothing in this binder shows them
        // again.
        Utils.hideView(viewHolder.ivAnchor1, viewHolder.ivAnchor2, viewHolder.ivAnchor3);


        // Chooses the layout from the state value. State 1 shows the booking icon and time block
        // and hides the scores. State 8 shows the scores with the "完场" (full time) label. States 2
        // to 7 show the scores with a label taken from CompEnum in #F26565. Any other value, such
        // as 0 or 9, shows "比赛异常" (match abnormal). For example, state 5 fails the first two
        // tests, passes 5 > 1 && 5 < 8, and its label comes from CompEnum.getValueByKey(5).
        if (item.getState() == 1) {
            Utils.showView(viewHolder.ivAddAttention, viewHolder.llMatchTime);
            Utils.hideView(viewHolder.tvHomeScore, viewHolder.tvGuestScore, viewHolder.llLiveAnchorInfo);

        } else if (item.getState() == 8) {
            Utils.hideView(viewHolder.ivAddAttention, viewHolder.llMatchTime);
            Utils.showView(viewHolder.tvHomeScore, viewHolder.tvGuestScore, viewHolder.llLiveAnchorInfo);
            viewHolder.tvMatchState.setText("完场");
            viewHolder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));

        } else if (item.getState() > 1 && item.getState() < 8) {
            Utils.hideView(viewHolder.ivAddAttention, viewHolder.llMatchTime);
            Utils.showView(viewHolder.tvHomeScore, viewHolder.tvGuestScore, viewHolder.llLiveAnchorInfo);
            viewHolder.tvMatchState.setText(CompEnum.getValueByKey(item.getState()));
            viewHolder.tvMatchState.setTextColor(Color.parseColor("#F26565"));

        } else {
            Utils.hideView(viewHolder.ivAddAttention, viewHolder.llMatchTime);
            Utils.showView(viewHolder.tvHomeScore, viewHolder.tvGuestScore, viewHolder.llLiveAnchorInfo);
            viewHolder.tvMatchState.setText("比赛异常");
            viewHolder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }

        // Only a getHasBooking() value of exactly 1 selects the icon; any other value clears it.
        // The payload path uses the same rule.
        viewHolder.ivAddAttention.setSelected(item.getHasBooking()==1);

        viewHolder.tvHomeName.setText(item.getHomeTeamName());
        viewHolder.tvGuestName.setText(item.getAwayTeamName());
        // The getAs value goes to the guest score view and the getHs value to the home score view.
        // String.valueOf turns them into text even when the score views are hidden for state 1.
        viewHolder.tvGuestScore.setText(String.valueOf(item.getAs()));
        viewHolder.tvHomeScore.setText(String.valueOf(item.getHs()));

        // The logo is loaded as a drawable inside the name TextView rather than a separate
        // ImageView. The oval shape is passed for both drawable arguments, with an 18dp size and 0
        // for the last argument.
        ImageUtils.loadDrawableForTextView(item.getHomeTeamLogo(), viewHolder.tvHomeName,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(item.getAwayTeamLogo(), viewHolder.tvGuestName,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18), 0);

        // 内容点击
        viewHolder.itemView.setOnClickListener(v -> {
            // Null check at click time, matching the listener field's optional contract.
            if (clickListener != null){
                clickListener.onItemClick(item);
            }
        });
        viewHolder.ivAddAttention.setOnClickListener(v -> {
            if (clickListener != null){
                // getPosition is called inside the lambda, so it gives the holder's position when
                // the icon is tapped, not the position at bind time.
                clickListener.onClickReserve(getPosition(viewHolder),item);
            }
        });

        // Card width is half of the screen width minus 60dp. For example, on a 1080px screen where
        // dp2px(60) returns 180, the width is (1080 - 180) / 2 = 450px.
        viewHolder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60)) / 2;
        viewHolder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60)) / 2;
        // Height keeps an 88:156 ratio to the width: 450 * 88 / 156 = 253.8, which the int cast
        // truncates to 253px.
        viewHolder.itemView.getLayoutParams().height = (int) (viewHolder.itemView.getLayoutParams().width * 88f / 156f);
        int leftPadding = ResourceUtils.dp2px(6);
        // Uses the same 6dp on the left and right, with 2dp on top and 6dp at the bottom.
        viewHolder.itemView.setPadding(leftPadding,ResourceUtils.dp2px(2), leftPadding,ResourceUtils.dp2px(6));

    }

    /**
     * Entry point for notifyItemChanged with a payload; an empty payload list means a normal full
     * bind.
     */
    @Override
    public void onBindViewHolder(@NonNull MatchHolder viewHolder, @NonNull FBTeamOverviewModel.MatchResDTO item,
                                    @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, item);
        } else {
            // Only the first payload is checked. An Integer there refreshes just the booking
            // selection, while any other payload type leaves the row unchanged.
            if (payloads.get(0) instanceof Integer) {
                viewHolder.ivAddAttention.setSelected(item.getHasBooking() == 1);
            }
        }
    }

    /**
     * May be called before or after items are bound, since clicks read the field lazily.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onItemClick gets the tapped match. onClickReserve also gets the row position, so the caller
     * can later send an Integer payload for that row.
     */
    public interface OnClickListener{
        void onItemClick(FBTeamOverviewModel.MatchResDTO resDTO);
        void onClickReserve(int position, FBTeamOverviewModel.MatchResDTO resDTO);
    }

    /**
     * Holds the card's views; every field below is filled by ButterKnife from the ids in its
     * annotation.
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

        public MatchHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching _ViewBinding class,
            // and throws if a required id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
