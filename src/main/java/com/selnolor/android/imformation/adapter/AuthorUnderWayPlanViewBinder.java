/*
 * Binds one RecListBean plan into a match row: play method, match time, league, the two teams, a
 * score or "vs" label, and push time. Only the item's first event is read. That event's match type
 * decides which team goes on the left and the order in which the score is written. Status 2 or 3
 * switches the middle label from "vs" to the score. Row clicks go, with the adapter position, to
 * the listener passed to the constructor. Subclasses call this binding and then add their own
 * views.
 */
package com.selnolor.android.imformation.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;

public class AuthorUnderWayPlanViewBinder extends ItemViewBinder<RecListBean, AuthorUnderWayPlanViewBinder.Holder> {

    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnClickListener onClickListener;

    public AuthorUnderWayPlanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public AuthorUnderWayPlanViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_author_under_way_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorUnderWayPlanViewBinder.Holder holder, @NonNull RecListBean item) {
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Precondition: the item has at least one event, since get(0) on an empty list throws.
        RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // The score order follows the team sides set below. For home 2 and away 1, match type 1
        // gives "2 - 1", and any other type gives "1-2", away first and without spaces.
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            //状态为2或3时显示比分
            holder.tvVs.setText(eventsBean.getMatchType() == 1?(eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore()):
                    (eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore()));
            // Text and color are set in both branches because a recycled holder may come from a
            // row with a different status.
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            //其他状态需要Vs文字
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
        if (eventsBean.getMatchType() == 1) {
            //正常赛事的左边是主队右边是客队
            holder.tvLeftTeam.setText(eventsBean.getHome());
            // This branch sets plain text, which replaces any spanned "(主)" text left by a
            // recycled reversed row.
            holder.tvRightTeam.setText(eventsBean.getAway());
        } else {
            //赛事反过来的左边是客队右边是主队
            holder.tvLeftTeam.setText(eventsBean.getAway());
            // The home team's name gets a "(主)" suffix drawn gray at 0.85 of the normal text size.
            SpannableStringBuilder sp = new SpannableStringBuilder();
            sp.append(eventsBean.getHome()).append("(主)");
            String host = sp.toString();
            // For home "AB" the text is "AB(主)", so the index is 2 and the spans cover characters
            // 2 to 5, the three suffix characters. If the name already contains "(主)", indexOf
            // finds that earlier occurrence instead.
            int index = host.indexOf("(主)");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
            sp.setSpan(colorSpan, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan textSp = new RelativeSizeSpan((float) 0.85);
            sp.setSpan(textSp, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRightTeam.setText(sp);
        }
        //设置计划推送时间
        holder.tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, item.getPushTimeStr()));
        // The listener is re-attached on each bind so it captures the current item, and
        // getPosition runs at click time rather than at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(getPosition(holder), item);
            }
        });

    }

    /**
     * Receives the clicked row's adapter position and its bound plan.
     */
    public interface OnClickListener {
        void onItemClick(int position, RecListBean item);
    }

    /**
     * Caches every view lookup once per inflated row, so binds only set values.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView tvPlayMethod;//玩法

        TextView tvMatchTime;//比赛时间

        TextView tvMatchTag;//比赛标签

        TextView tvPlanTime;//计划推送

        TextView tvWatchCount;//围观

        TextView tvVs;//vs

        TextView tvLeftTeam;//左边战队

        TextView tvRightTeam;//右边战队

        ImageView ivResult;//中/不中/走/null


        public Holder(View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
        }
    }
}
