/*
 * Binds a plan item to a compact row without expert details: title, play method, match time,
 * league, teams, and either a score chip or a vs label. onBindViewHolder restyles the shared
 * ShapeTextView on every bind, because recycled rows carry over the previous style. The click
 * listener is fixed at construction and receives the current position and the whole item for both
 * row clicks and match-area clicks. SimpleResultPlanViewBinder reuses this binding and adds a
 * result icon.
 */
package com.selnolor.android.recommend.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.hjq.shape.view.ShapeTextView;

public class SimplePlanViewBinder extends ItemViewBinder<RecListBean, SimplePlanViewBinder.Holder> {

    /**
     * May be null; both click handlers check it before calling.
     */
    private OnItemClickListener onItemClickListener;

    public SimplePlanViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_plan_simple, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean item) {
        holder.tvDesc.setText(item.getTitle());
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(),item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Only the first event is shown, and the list must not be empty.
        RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // Finished statuses 2 and 3 get a bold 12sp white score on a filled, rounded background
        // with 2dp side padding.
        if (item.getStatus() == 2||item.getStatus()==3) {
            holder.tvVs.setTextSize(12f);
            holder.tvVs.setTypeface(Typeface.DEFAULT_BOLD);
            // Type 1 puts home first; other types put away first, matching the team order set
            // below.
            if(eventsBean.getMatchType()==1){
                holder.tvVs.setText(eventsBean.getHomeScore()+"-"+eventsBean.getAwayScore());
            }else {
                holder.tvVs.setText(eventsBean.getAwayScore()+"-"+eventsBean.getHomeScore());
            }
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.white));
            //纯色、实心
            holder.tvVs.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#A0A7B6"))//填充色
                    .setRadius(ResourceUtils.dp2px(1f))
                    .intoBackground();
            int padding = ResourceUtils.dp2px(2f);
            holder.tvVs.setPadding(padding,0,padding,0);
        } else {
            // Every style property set in the score branch is reset here, including a fully
            // transparent fill and zero padding, so a recycled score row does not carry its chip
            // look into a vs row.
            holder.tvVs.setTextSize(13f);
            holder.tvVs.setTypeface(Typeface.DEFAULT);
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            holder.tvVs.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#00000000"))//填充色
                    .setRadius(ResourceUtils.dp2px(1f))
                    .intoBackground();
            holder.tvVs.setPadding(0,0,0,0);
        }

        if (eventsBean.getMatchType() == 1) {
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        } else {
            holder.tvLeftTeam.setText(eventsBean.getAway());
            // The away team sits on the left and the home team on the right with a three-character
            // marker, drawn gray at 85% size; the span starts where the marker begins and covers
            // its three characters.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(eventsBean.getHome()).append("(主)");
            int start  = spannableStringBuilder.toString().indexOf("(主)");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
            spannableStringBuilder.setSpan(colorSpan,start,start+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.85f),start,start+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRightTeam.setText(spannableStringBuilder);
        }
        holder.tvWatchCount.setText(String.valueOf(item.getReads()));
        holder.tvPlanTime.setText(item.getPushTime());

        // The position is read from the holder at click time, so it reflects any moves since
        // binding.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(getPosition(holder),item);
        });

        // The match area reports the whole item to the listener, not just the match type and id.
        holder.layout_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.onMatchClick(getPosition(holder),item);
                }
            }
        });
    }


    /**
     * The view fields are package-visible so that SimpleResultPlanViewBinder's Holder can extend
     * this class and still be filled by this binding.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView tvDesc;
        TextView tvPlayMethod;
        TextView tvMatchTime;
        TextView tvMatchTag;
        TextView tvPlanTime;
        TextView tvWatchCount;
        ShapeTextView tvVs;
        TextView tvLeftTeam;
        TextView tvRightTeam;

        /**
         * Tapping this area triggers onMatchClick instead of onItemClick.
         */
        View layout_plan;


        public Holder(@NonNull View itemView) {
            super(itemView);

            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
            layout_plan = itemView.findViewById(R.id.layout_plan);

        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos,RecListBean bean);
        void onMatchClick(int pos,RecListBean bean);
    }
}
