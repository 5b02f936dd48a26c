/*
 * Binds one recommendation plan row in a match list: the expert's avatar, name and level, a
 * seven-day hit line, one rate or streak value chosen by the inherited filter type, a streak
 * badge, and the plan's title, play type, read count, time and free flag. It inflates its own
 * match layout but reuses the parent binder's holder fields, level labels, filter type and item
 * click listener. Because needMultiplyHundred() returns false, the filter 2 rate is shown
 * unscaled.
 */
package com.selnolor.android.recommend.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.service.RecommendService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

/**
 * 比赛推荐计划列表单条详情类
 */

public class RecommendMatchPlanViewBinder extends RecommendPlanSingleViewBinder {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_recommend_plan_match, viewGroup, false);
        return new RecommendMatchPlanViewBinder.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendPlanSingleViewBinder.Holder holder, @NonNull RecListBean recommendPlan) {
        ImageUtils.loadCircle(recommendPlan.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(recommendPlan.getExpertName());

        if (recommendPlan.getExpertLevel() > 0) {
            // The expert level is 1-based and is clamped to the last entry. With three levels,
            // level 2 uses index 1 and level 7 uses index 2. A level of 0 or less clears the
            // text.
            holder.tvExportLevel.setText(recommendPlan.getExpertLevel() - 1 >=
                    levelArrays.length ? levelArrays[levelArrays.length - 1] : levelArrays[recommendPlan.getExpertLevel() - 1]);
        } else {
            holder.tvExportLevel.setText("");
        }

        //若7天命中提示为空，则不显示命中率。
        if (recommendPlan.getSevenHit() == 0) {
            // The hit line is hidden when getSevenHit() is 0; otherwise the text is rebuilt and
            // the view set back to VISIBLE, which a recycled row needs after it was hidden.
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate,
                    recommendPlan.getSevenDayTotal(), recommendPlan.getSevenDayHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }

        // Filter 2 parses the rate text as a double, falling back to 0.0 when it can't be parsed,
        // and appends a percent sign. The value is multiplied by 100 only if needMultiplyHundred()
        // is true, which it is not here, so a stored 85.5 is formatted as is.
        if (filterType == 2) {
            holder.tvRecentlyHitRate.setText(String.format("%s%%",
                    Utils.formatRate(Utils.parseDouble(recommendPlan.getSevenHitRate(), 0.0) * (needMultiplyHundred() ? 100 : 1))));
        } else if (filterType == 3) {
            String finalDesc = ResourceUtils.getString(R.string.postfix_consecutive_red, recommendPlan.getMaxHit());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(finalDesc);
            // The last two characters of the streak text get normal weight and 55% size; for a
            // six-character text that is indices 4 and 5. The text must have at least two
            // characters.
            int start = finalDesc.length() - 2;
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), start, finalDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.55f), start, finalDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(spannableStringBuilder);
        } else {
            // Filter 1 or any other code shows the seven-day repay rate, never scaled.
            holder.tvRecentlyHitRate.setText(String.format("%s%%",
                    Utils.formatRate(Utils.parseDouble(recommendPlan.getSevenRepayRate(), 0.0))));
        }

        // 判断连中是否显示
        if (!RecommendService.isRedShow(recommendPlan.getMaxHit())) {
            // The badge is shown only when RecommendService.isRedShow accepts the max hit count;
            // it uses the same streak string as filter 3 but without spans.
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        } else {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, recommendPlan.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        }

        holder.tvDesc.setText(recommendPlan.getTitle());
        // The play-method view may be missing from the inflated layout, so it is null-checked.
        if (holder.tvPlayMethod != null) {
            holder.tvPlayMethod.setText(ExpertService.getLotType(recommendPlan.getType(), recommendPlan.getLotType()));
        }
        holder.tvWatchCount.setText(String.valueOf(recommendPlan.getReads()));
        holder.tvPlanTime.setText(recommendPlan.getPushTimeStr());
        holder.tvType.setText(recommendPlan.getFree() == 1 ? R.string.free : R.string.un_free);
        // Both the listener and the position are read when the row is tapped, so the position
        // reflects any later move of the row.
        holder.itemView.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onItemClickListener(getPosition(holder), recommendPlan);
            }
        });
    }

    @Override
    public boolean needMultiplyHundred() {
        return false;
    }

    static class Holder extends RecommendPlanSingleViewBinder.Holder {

        public Holder(View view) {
            super(view);
        }

    }
}
