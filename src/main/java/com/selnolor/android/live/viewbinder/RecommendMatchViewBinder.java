/*
 * Binds one recommended-match card: league tag, time, date, team names with logos, scores, a
 * reserve toggle and up to three anchor avatars. The match state picks between a reserve layout
 * and a score-and-anchors layout. Item and reserve clicks go to an optional OnClickListener that
 * RecommendMatchListViewBinder sets. Card width and height are worked out from the screen width on
 * every bind. An Integer payload re-applies the reserve selection.
 */
package com.selnolor.android.live.viewbinder;

import android.util.Log;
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
import com.selnolor.android.live.entity.RecommendMatchListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class RecommendMatchViewBinder extends ItemViewBinder<RecommendMatchListBean, RecommendMatchViewBinder.Holder> {
    /**
     * onItemClick fires when the whole card is tapped. onClickReserve fires when the reserve icon
     * is tapped and also gets the card's adapter position.
     */
    public interface OnClickListener {
        void onItemClick(RecommendMatchListBean bean);
        void onClickReserve(int position, RecommendMatchListBean bean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag) TextView tvTag;
        @BindView(R.id.tv_state) TextView tvState;
        @BindView(R.id.tv_score_home) TextView tvHomeScore;
        @BindView(R.id.tv_score_guest) TextView tvGuestScore;
        @BindView(R.id.tv_name_home_team) TextView tvHomeName;
        @BindView(R.id.tv_name_guest_team) TextView tvGuestName;
        @BindView(R.id.iv_add_attention) ImageView ivAddAttention;
        @BindView(R.id.iv_anchor_1) CircleImageView ivAnchor1;
        @BindView(R.id.iv_anchor_2) CircleImageView ivAnchor2;
        @BindView(R.id.iv_anchor_3) CircleImageView ivAnchor3;
        @BindView(R.id.ll_live_anchor_info) LinearLayout llLiveAnchorInfo;
        @BindView(R.id.ll_match_time) LinearLayout llMatchTime;
        @BindView(R.id.tv_live_date)TextView tvLiveDate;
        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May stay null. Taps are then ignored because both click handlers check for null.
     */
    private OnClickListener clickListener;

    /**
     * Package-private, so only code in this package, such as RecommendMatchListViewBinder, sets
     * it.
     */
    void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.layout_item_recommend_match, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMatchListBean bean) {
        // When the check fails, the TextView is cleared so a recycled card shows no stale text.
        if (StringUtils.isNotNull(bean.getLeagueName())) {
            holder.tvTag.setText(bean.getLeagueName());
        } else {
            holder.tvTag.setText("");
        }
        if (StringUtils.isNotNull(bean.getShowTime())) {
            holder.tvState.setText(bean.getShowTime());
        } else {
            holder.tvState.setText("");
        }
        if (StringUtils.isNotNull(bean.getShowDate())) {
            holder.tvLiveDate.setText(bean.getShowDate());
        } else {
            holder.tvLiveDate.setText("");
        }
        // State 1 shows the reserve icon and the time block and hides the scores and all anchor
        // avatars. Every other state hides the reserve icon and shows the scores and anchors.
        if (bean.getMatchState() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        } else {
            Utils.hideView(holder.ivAddAttention);
            // INVISIBLE, not GONE, keeps the time block's space, so the card's layout does not
            // shift between states.
            holder.llMatchTime.setVisibility(View.INVISIBLE);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            // Up to three avatars are filled in order. With 2 anchors, ivAnchor1 and ivAnchor2
            // show and ivAnchor3 is GONE. Anchors beyond the third are not shown. Each view's
            // visibility is set on both branches so recycled cards do not keep old avatars.
            if (bean.getAnchorList() != null && bean.getAnchorList().size() > 0) {
                List<RecommendMatchListBean.AnchorListBean> anchors = bean.getAnchorList();
                ImageUtils.load(anchors.get(0).getHeadImg(), R.drawable.icon_default_avatar, holder.ivAnchor1);
                holder.ivAnchor1.setVisibility(View.VISIBLE);
                if (anchors.size() > 1) {
                    ImageUtils.load(anchors.get(1).getHeadImg(), R.drawable.icon_default_avatar, holder.ivAnchor2);
                    holder.ivAnchor2.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAnchor2.setVisibility(View.GONE);
                }
                if (anchors.size() > 2) {
                    ImageUtils.load(anchors.get(2).getHeadImg(), R.drawable.icon_default_avatar, holder.ivAnchor3);
                    holder.ivAnchor3.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAnchor3.setVisibility(View.GONE);
                }
            } else {
                Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
            }
        }
        // The selected state follows isReserve == 1 in every match state, even while the icon is
        // hidden.
        holder.ivAddAttention.setSelected(bean.getIsReserve() == 1);
        holder.tvHomeName.setText(bean.getHomeName());
        holder.tvGuestName.setText(bean.getAwayName());
        // Scores are written even in state 1, where their views are hidden.
        holder.tvGuestScore.setText(String.valueOf(bean.getAwayScore()));
        holder.tvHomeScore.setText(String.valueOf(bean.getHomeScore()));
        ImageUtils.loadDrawableForTextView(bean.getHomeLogo(),holder.tvHomeName, R.drawable.icon_team_default, R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(bean.getAwayLogo(),holder.tvGuestName, R.drawable.icon_team_default, R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        // Listeners are reassigned on every bind so that each lambda captures the bean now shown
        // in this recycled holder.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(bean);
            }
        });
        holder.ivAddAttention.setOnClickListener(v -> {
            if (clickListener != null) {
                // getPosition is read at tap time, not bind time, so the position passed on
                // matches where the card is now.
                clickListener.onClickReserve(getPosition(holder), bean);
            }
        });
        //这里设置宽高比156:88
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40)) / 2;
        // The width is half of the screen width minus 40dp. With a 1080px screen at density 3, the
        // width is (1080 - 120) / 2 = 480. The height is then 480 * 88 / 156 = 270.77, cut to 270
        // by the int cast.
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156);
        // The same 6dp value pads the left, right and bottom, while the top gets only 2dp.
        int horizontalPadding = ResourceUtils.dp2px(6);
        holder.itemView.setPadding(horizontalPadding, ResourceUtils.dp2px(2), horizontalPadding, horizontalPadding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMatchListBean item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An Integer payload, as forwarded by RecommendMatchListViewBinder, re-applies the reserve
        // icon's selected state from item.getIsReserve().
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else if (payloads.get(0) instanceof Integer) {
            Log.w("推荐比赛", "refresh delay");
            holder.ivAddAttention.setSelected(item.getIsReserve() == 1);
        }
    }
}
