/*
 * Binds a recommendation plan item to a list row. The row shows the expert avatar, name and level
 * badge, recent hit stats, a headline rate chosen by filterType, match details, and routes clicks
 * to a listener. The constructor loads the level labels once, onCreateViewHolder inflates the row
 * and caches its views in Holder, and onBindViewHolder fills them on every bind. Callers set
 * filterType, lastBigMargin and the click listener through setters. The listener is read when a
 * click happens, while filterType and lastBigMargin take effect on the next bind; subclasses can
 * override needMultiplyHundred to change how the seven-day hit rate is scaled.
 */
package com.selnolor.android.recommend.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.service.RecommendService;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

public class RecommendPlanSingleViewBinder extends ItemViewBinder<RecListBean, RecommendPlanSingleViewBinder.Holder> {
    /**
     * Level labels are indexed from zero while expert levels start at 1; the field is protected so
     * subclasses can read it.
     */
    protected String[] levelArrays;
    /**
     * Selects the headline value in onBindViewHolder: 2 shows the seven-day hit rate, 3 shows the
     * consecutive streak, and any other value shows the repay rate.
     */
    protected int filterType = 0;
    protected PlanItemClickListener planItemClickListener;
    /**
     * When true, the row at the last adapter position gets a bottom margin of half the screen
     * height instead of 8dp.
     */
    private boolean lastBigMargin = false;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public RecommendPlanSingleViewBinder() {
        levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recommend_plan_single, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean item) {
        ImageUtils.loadCircle(item.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(item.getExpertName());
        if (item.getExpertLevel() > 0) {
            // Level n maps to index n-1, and levels past the end clamp to the last label; with
            // five labels, level 3 shows index 2 and level 7 shows index 4.
            holder.tvExportLevel.setText(item.getExpertLevel() - 1 >= levelArrays.length ? levelArrays[levelArrays.length - 1] : levelArrays[item.getExpertLevel() - 1]);
            holder.tvExportLevel.setVisibility(View.VISIBLE);
        } else {
            // The badge is cleared and hidden explicitly because a recycled row keeps the previous
            // item's badge.
            holder.tvExportLevel.setText("");
            holder.tvExportLevel.setVisibility(View.GONE);
        }

        // With no seven-day plans there is no hit ratio to show, so the view is hidden.
        if (item.getSevenDayTotal() == 0) {
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, item.getSevenDayTotal(), item.getSevenDayHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        if (RecommendService.isRedShow(item.getMaxHit())) {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, item.getMaxHit()));

            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        } else {
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        }

        if (filterType == 2) {
            // The raw rate is parsed with 0 as the fallback and scaled by 100 unless a subclass
            // opts out, so 0.65 becomes 65 before formatting; the %% in the format adds a literal
            // percent sign.
            String rate = Utils.formatRate(Utils.parseDouble(item.getSevenHitRate(), 0) * (needMultiplyHundred() ? 100 : 1));
            holder.tvRecentlyHitRate.setText(String.format("%s%%", rate));
        } else if (filterType == 3) {
            String consecutiveRed = ResourceUtils.getString(R.string.postfix_consecutive_red, item.getMaxHit());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(consecutiveRed);
            // The last two characters of the formatted streak text get normal weight and 55% size;
            // the text must be at least two characters long, or the span range starts below zero.
            int start = consecutiveRed.length() - 2;
            int end = consecutiveRed.length();
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.55f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(spannableStringBuilder);
        } else {
            // The repay rate is shown unscaled, unlike the hit rate in the filterType 2 branch.
            String rate = Utils.formatRate(Utils.parseDouble(item.getSevenRepayRate(), 0));
            holder.tvRecentlyHitRate.setText(String.format("%s%%", rate));
        }
        holder.tvDesc.setText(item.getTitle());
        // The play method view may be absent from the inflated layout, in which case findViewById
        // left it null.
        if (holder.tvPlayMethod != null) {
            holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        }
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Only the first event is shown, and the list must hold at least one event or get(0)
        // throws.
        RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // Statuses 2 and 3 show the score in the dark text color; any other status shows the vs
        // label in gray.
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            // The score order follows the team order set below: type 1 puts home first, and other
            // types put away first.
            if (eventsBean.getMatchType() == 1) {
                holder.tvVs.setText(eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore());
            } else {
                holder.tvVs.setText(eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore());
            }
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }

        if (eventsBean.getMatchType() == 1) {
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        } else {
            holder.tvLeftTeam.setText(eventsBean.getAway());
            // The home team goes on the right with a three-character marker appended, drawn gray
            // at 85% size; the span starts where the marker begins and covers exactly its three
            // characters.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(eventsBean.getHome()).append("(主)");
            int start = spannableStringBuilder.toString().indexOf("(主)");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
            spannableStringBuilder.setSpan(colorSpan, start, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.85f), start, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRightTeam.setText(spannableStringBuilder);
        }
        holder.tvWatchCount.setText(String.valueOf(item.getReads()));
        holder.tvPlanTime.setText(item.getPushTimeStr());
        // Each click reads the holder's current position instead of capturing it at bind time, so
        // a row that has moved reports its new index.
        holder.ivIcon.setOnClickListener((view) -> {
            if (planItemClickListener != null) {
                planItemClickListener.onExpertClickListener(getPosition(holder), item.getUserId(), item.getExpertId());
            }
        });
        holder.tvExpertName.setOnClickListener((view) -> {
            if (planItemClickListener != null) {
                planItemClickListener.onExpertClickListener(getPosition(holder), item.getUserId(), item.getExpertId());
            }
        });
        holder.planLayout.setOnClickListener((view) -> {
            if (planItemClickListener != null) {
                planItemClickListener.onMatchClick(getPosition(holder), eventsBean.getMatchType(), eventsBean.getMatchId());
            }
        });
        holder.itemView.setOnClickListener((view) -> {
            if (planItemClickListener != null) {
                planItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });

        // Both branches set the margin because rows are recycled; without the else, a former last
        // row would keep its large margin. The cast assumes the parent supplies margin layout
        // params.
        if (lastBigMargin && getPosition(holder) == getAdapter().getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.getScreenHeight() / 2);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.dp2px(8f));
        }
        holder.tvType.setText(item.getFree() == 1 ? R.string.free : R.string.un_free);//免费/不免费
    }

    public void setLastBigMargin(boolean lastBigMargin) {
        this.lastBigMargin = lastBigMargin;
    }

    public void setPlanItemClickListener(PlanItemClickListener planItemClickListener) {
        this.planItemClickListener = planItemClickListener;
    }

    /**
     * Hook for subclasses whose seven-day hit rate is already a percentage; returning false skips
     * the ×100 scaling.
     */
    protected boolean needMultiplyHundred() {
        return true;
    }

    /**
     * Caches the row's views once per inflated row so that binding avoids repeated lookups;
     * tvPlayMethod can be null.
     */
    static class Holder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvExpertName;
        ShapeTextView tvExportLevel;
        TextView tvHitRate, tvConsecutiveRed;
        TextView tvDesc;
        TextView tvRecentlyHitRate;
        TextView tvPlayMethod;
        TextView tvMatchTime;
        TextView tvMatchTag;
        TextView tvPlanTime;
        TextView tvWatchCount;
        TextView tvVs;
        TextView tvLeftTeam;
        TextView tvRightTeam;
        ConstraintLayout planLayout;
        TextView tvType;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_expert_level);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
            tvConsecutiveRed = itemView.findViewById(R.id.tv_consecutive_red);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvRecentlyHitRate = itemView.findViewById(R.id.tv_recently_hit_rate);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
            planLayout = itemView.findViewById(R.id.layout_plan);
            tvType = itemView.findViewById(R.id.tv_plan_type);
        }
    }
}
