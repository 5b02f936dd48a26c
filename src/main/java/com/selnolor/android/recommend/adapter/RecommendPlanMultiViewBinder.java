/*
 * Binds one expert's recommendation card in a RecyclerView built on the multitype library. The
 * card has a header with the expert's avatar, level, seven-day stats and streak, plus one headline
 * figure picked by filterType. Under the header sits a nested list of plan rows drawn by the
 * private PlanViewBinder. The expand button either flips showMore when extra plans are already on
 * the bean, followed by a REFRESH_EXPAND_STATE partial rebind that rebuilds only the nested list
 * and the button, or hands off to OnExpandListener. Listeners, filterType and lastBigMargin are
 * read at bind time, so changes show only after the adapter rebinds.
 */
package com.selnolor.android.recommend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.service.RecommendService;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐计划展示
 */
public class RecommendPlanMultiViewBinder extends ItemViewBinder<RecListBean, RecommendPlanMultiViewBinder.Holder> {
    /**
     * Payload sent by the expand click through notifyItemChanged; the three-argument
     * onBindViewHolder matches it, ignoring case, and then refreshes only the expandable part.
     */
    public static final String REFRESH_EXPAND_STATE = "refresh_expand_state";
    private PlanItemClickListener planItemClickListener;
    /**
     * 2 shows the seven-day hit rate, 3 shows the longest streak, and any other value shows the
     * seven-day return rate in tvRecentlyHitRate.
     */
    private int filterType = 0;
    private Context mContext;
    private OnExpandListener onExpandListener;
    /**
     * Loaded once per binder; onBindViewHolder indexes it with expert level minus one.
     */
    private String[] levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    /**
     * 是否给最后一项加大的底部间隔
     */
    private boolean lastBigMargin = false;

    public RecommendPlanMultiViewBinder(Context context) {
        this.mContext = context;
    }

    /**
     * 标识筛选类型
     *
     * @param filterType 标识 2 命中率 3 连红 其他 回报率
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        Log.w("filterType", "setFilterType,filterType:" + filterType);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recommend_plan_multi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean recPlan) {
        ImageUtils.loadCircle(recPlan.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(recPlan.getExpertName());
        // Levels past the end of the array fall back to its last entry. For example, with 5
        // entries level 3 shows index 2, while level 7 shows index 4.
        holder.tvExportLevel.setText(recPlan.getExpertLevel() - 1 >= levelArrays.length ? levelArrays[levelArrays.length - 1] : levelArrays[recPlan.getExpertLevel() - 1]);
        // A zero seven-day total hides the hit-rate line instead of showing zero counts.
        if (recPlan.getSevenDayTotal() == 0) {
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, recPlan.getSevenDayTotal(), recPlan.getSevenDayHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        //连红达标才显示
        if (RecommendService.isRedShow(recPlan.getMaxHit())) {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, recPlan.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        } else {
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        }
        // The hit-rate branch parses the string as a fraction and multiplies it by 100, so "0.65"
        // becomes 65 before formatting. The return-rate branch formats the parsed value unscaled.
        // Both use 0 as the fallback, and "%%" writes a literal percent sign.
        Log.w("filterType", "onBind,filterType:" + filterType);
        //这里逻辑计算
        if (filterType == 2) {
            //命中率
            holder.tvRecentlyHitRate.setText(String.format("%s%%",
                    Utils.formatRate(100 * Utils.parseDouble(recPlan.getSevenHitRate(), 0))));
        } else if (filterType == 3) {
            //连红
            String text = ResourceUtils.getString(R.string.postfix_consecutive_red, recPlan.getMaxHit());
            // The streak text comes from the same resource as tvConsecutiveRed, but here its
            // trailing part is restyled.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Only the last two characters get normal weight and 55% size, so the number stands
            // out. For a 6-character text the spans cover indices 4 to 6.
            int i = text.length() - 2;
            builder.setSpan(new StyleSpan(Typeface.NORMAL), i, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.55f), i, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(builder);
        } else {
            //默认回报率
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(recPlan.getSevenRepayRate(), 0))));
        }
        // The click handler reads recPlan captured at this bind, so a later full bind installs a
        // new handler for the new bean.
        holder.tvExpand.setOnClickListener(v -> {
            // Same availability check as the payload rebind: moreRes, its data and a non-empty
            // recList must all be present before a local toggle.
            if (recPlan.getMoreRes() != null && recPlan.getMoreRes().getData() != null && !Utils.isEmpty(recPlan.getMoreRes().getData().getRecList())) {
                recPlan.setShowMore(!recPlan.getShowMore());
                // The position is looked up at click time rather than captured at bind, so it
                // stays right after items shift.
                getAdapter().notifyItemChanged(getPosition(holder), REFRESH_EXPAND_STATE);
                Log.w("折叠", "自行处理");
            } else {
                //这里获取更多推荐
                if (onExpandListener != null) {
                    // Passes the outer position, expert id and plan id. Here the binder leaves
                    // showMore unchanged, so the card changes only when the adapter rebinds it.
                    onExpandListener.onExpand(getPosition(holder), recPlan.getExpertId(), recPlan.getId());
                    Log.w("折叠", "交出处理劝");
                } else {
                    Log.w("折叠", "没处理");
                }
            }
        });
        // A fresh nested adapter is built on every full bind. Its rows are this card's own bean
        // first, then the extra plans when showMore is set.
        MultiTypeAdapter secondAdapter = new MultiTypeAdapter();
        PlanViewBinder itemViewBinder = new PlanViewBinder();
        if (planItemClickListener != null) {
            itemViewBinder.setPlanItemClickListener(planItemClickListener);
        }
        secondAdapter.register(RecListBean.class, itemViewBinder);
        List<RecListBean> listBeans = new ArrayList<>();
        // Items are added to listBeans after setItems but before setAdapter attaches the adapter.
        secondAdapter.setItems(listBeans);
        //添加
        listBeans.add(recPlan);
        if (recPlan.getShowMore() && recPlan.getMoreRes() != null && recPlan.getMoreRes().getData() != null && !Utils.isEmpty(recPlan.getMoreRes().getData().getRecList())) {
            listBeans.addAll(recPlan.getMoreRes().getData().getRecList());
        }
        // A new vertical LayoutManager is set on each bind together with the new adapter.
        holder.rvPlan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        holder.rvPlan.setAdapter(secondAdapter);
        //赋值
        holder.tvExpand.setText(recPlan.getShowMore() ? R.string.expand_close : R.string.more_plan);
        holder.tvExpand.setSelected(recPlan.getShowMore());
        // Tapping anywhere else on the card reports the outer position with the plan's user id and
        // expert id.
        holder.itemView.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onExpertClickListener(getPosition(holder), recPlan.getUserId(), recPlan.getExpertId());
            }
        });
        //最后一项加大底部间隔
        if (lastBigMargin && getPosition(holder) == getAdapter().getItemCount() - 1) {
            // With lastBigMargin set, the final adapter item gets a bottom margin of half the
            // screen height.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, ResourceUtils.getScreenHeight() / 2);

        } else {
            // Every other item is reset to 8dp. A recycled view that was last before would
            // otherwise keep the large margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(8));
        }
    }

    /**
     * Partial-rebind entry point. With no payloads it falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean item, @NonNull List<?> payloads) {
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is examined, and it is cast to String; a payload that does
            // not match leaves the view untouched.
            if (REFRESH_EXPAND_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                Log.w("折叠", "刷新折叠状态");
                // Repeats the click handler's availability test, so a collapsed toggle or missing
                // data gives a single-row nested list.
                boolean isAvaliable = item.getMoreRes() != null && item.getMoreRes().getData() != null && !Utils.isEmpty(item.getMoreRes().getData().getRecList());
                MultiTypeAdapter secondAdapter = new MultiTypeAdapter();
                PlanViewBinder itemViewBinder = new PlanViewBinder();
                if (planItemClickListener != null) {
                    itemViewBinder.setPlanItemClickListener(planItemClickListener);
                }
                secondAdapter.register(RecListBean.class, itemViewBinder);
                List<RecListBean> listBeans = new ArrayList<>();
                //添加
                listBeans.add(item);
                if (item.getShowMore() && isAvaliable) {
                    listBeans.addAll(item.getMoreRes().getData().getRecList());
                }
                // Unlike the full bind, items are set after the list is filled; both orders reach
                // setAdapter with the same rows.
                secondAdapter.setItems(listBeans);
                holder.rvPlan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                holder.rvPlan.setAdapter(secondAdapter);
                //赋值
                holder.tvExpand.setText(item.getShowMore() ? R.string.expand_close : R.string.more_plan);
                holder.tvExpand.setSelected(item.getShowMore());
            }
        }
    }

    /**
     * Caches the card's child views once per inflated view so binds avoid repeated lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ShapeTextView tvExportLevel;
        TextView tvExpertName, tvHitRate, tvConsecutiveRed, tvRecentlyHitRate, tvExpand;
        RecyclerView rvPlan;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rvPlan = itemView.findViewById(R.id.recycler_plan);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_export_level);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
            tvConsecutiveRed = itemView.findViewById(R.id.tv_consecutive_red);
            tvRecentlyHitRate = itemView.findViewById(R.id.tv_recently_hit_rate);
            tvExpand = itemView.findViewById(R.id.tv_expand);
        }
    }

    /**
     * Draws one plan row inside a card's nested list. The outer binder gives it the click listener
     * before registering it.
     */
    private static class PlanViewBinder extends ItemViewBinder<RecListBean, PlanViewBinder.Holder> {
        private PlanItemClickListener planItemClickListener;

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_plan, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean recPlan) {
            holder.tvDesc.setText(recPlan.getTitle());
            holder.tvPlayMethod.setText(ExpertService.getLotType(recPlan.getType(), recPlan.getLotType()));
            holder.tvMatchTime.setText(DateUtils.long2Date(recPlan.getMatchTime()));
            // Only the first event of the plan is shown, and getEvents() must hold at least one
            // entry.
            RecListBean.EventsBean eventsBean = recPlan.getEvents().get(0);
            holder.tvMatchTag.setText(eventsBean.getLeagueName());
            // Status 2 or 3 shows the score in the dark text color; any other status shows the
            // "vs" label in gray. With matchType 1 the score is home " - " away; otherwise it is
            // away "-" home.
            if (recPlan.getStatus() == 2 || recPlan.getStatus() == 3) {
                holder.tvVs.setText(eventsBean.getMatchType() == 1 ? eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore() : eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore());
                holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            } else {
                holder.tvVs.setText(R.string.vs);
                holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            }
            //这里判断客串主
            if (eventsBean.getMatchType() == 1) {
                //非客串
                holder.tvLeftTeam.setText(eventsBean.getHome());
                // For matchType 1 the home team goes on the left and the away team on the right.
                holder.tvRightTeam.setText(eventsBean.getAway());
            } else {
                //客串
                holder.tvLeftTeam.setText(eventsBean.getAway());
                // Otherwise the away team goes on the left, and the home team goes on the right
                // with a "(主)" marker appended.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(eventsBean.getHome()).append("(主)");
                // The marker spans 3 characters from its first occurrence and is drawn gray at 85%
                // size.
                int start = builder.toString().indexOf("(主)");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
                builder.setSpan(foregroundColorSpan, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85F), start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvRightTeam.setText(builder);
            }
            holder.tvWatchCount.setText(String.valueOf(recPlan.getReads()));
            holder.tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, recPlan.getPushTimeStr()));
            // A free value of 1 shows the free label; any other value shows the paid label.
            holder.tvType.setText(recPlan.getFree() == 1 ? R.string.free : R.string.un_free);
            holder.tvDesc.setOnClickListener(v -> {
                if (planItemClickListener != null) {
                    // The position is the row's index within the nested list, not the card's
                    // position in the outer list.
                    planItemClickListener.onItemClickListener(getPosition(holder), recPlan);
                }
            });
            holder.layoutPlan.setOnClickListener(v -> {
                if (planItemClickListener != null) {
                    // A tap on the match area reports the match type and match id of the first
                    // event.
                    planItemClickListener.onMatchClick(getPosition(holder), eventsBean.getMatchType(), eventsBean.getMatchId());
                }
            });
        }

        void setPlanItemClickListener(PlanItemClickListener clickListener) {
            this.planItemClickListener = clickListener;
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvDesc, tvPlayMethod, tvMatchTime, tvMatchTag, tvVs, tvLeftTeam, tvRightTeam, tvWatchCount, tvPlanTime, tvType;
            View layoutPlan;

            public Holder(@NonNull View itemView) {
                super(itemView);
                layoutPlan = itemView.findViewById(R.id.layout_plan);
                tvDesc = itemView.findViewById(R.id.tv_desc);
                tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
                tvMatchTime = itemView.findViewById(R.id.tv_match_time);
                tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
                tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
                tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
                tvVs = itemView.findViewById(R.id.tv_vs);
                tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
                tvRightTeam = itemView.findViewById(R.id.tv_right_team);
                tvType = itemView.findViewById(R.id.tv_plan_type);
            }
        }
    }

    /**
     * Called when the expand button is tapped and the bean has no extra plans loaded yet.
     */
    public interface OnExpandListener {
        /**
         * 更多按钮点击回调
         *
         * @param position 位置
         * @param expertId 专家id
         * @param id       方案id
         */
        void onExpand(int position, int expertId, int id);
    }

    /**
     * Read only during a full bind, so existing views keep their margins until rebound.
     */
    public void setLastBigMargin(boolean lastBigMargin) {
        this.lastBigMargin = lastBigMargin;
    }

    /**
     * Passed to every PlanViewBinder built during a bind, so set it before items are bound.
     */
    public void setPlanItemClickListener(PlanItemClickListener planItemClickListener) {
        this.planItemClickListener = planItemClickListener;
    }

    /**
     * When unset, taps on cards without loaded extra plans are only logged.
     */
    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }
}
