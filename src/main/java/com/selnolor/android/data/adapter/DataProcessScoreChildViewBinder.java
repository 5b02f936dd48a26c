/*
 * Renders one football match row in a grouped data list: home and away logos and names, the match
 * date and time, and either a status label or the full-time and half-time scores.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills it through initData and passes
 * taps to the OnViewBinderInterface given to the constructor.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.CompEnum;
import com.selnolor.android.data.entity.DataProcessOutRes;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;

public class DataProcessScoreChildViewBinder extends ItemViewBinder<DataProcessOutRes.DataBean.MatchBean, DataProcessScoreChildViewBinder.UIViewHolder> {

    /**
     * Receives the tapped match; it is set once in the constructor and read on every click.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface{
        public void onItemClick(DataProcessOutRes.DataBean.MatchBean matchBean);
    }

    public DataProcessScoreChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_process_data_score_child, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UIViewHolder holder, @NonNull final DataProcessOutRes.DataBean.MatchBean item) {
        initData(holder, item);
        // The listener is set again on each bind so that a reused holder reports the item it shows
        // now, not one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewBinderInterface.onItemClick(item);
            }
        });
    }

    private void initData(UIViewHolder holder, DataProcessOutRes.DataBean.MatchBean item) {
        ImageUtils.load(MyApp.getContext(), item.getHomeTeamLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getAwayTeamLogo(), R.drawable.icon_team_default, holder.icon_bottom);
        // The formatted string is split by position: characters 0 to 4 go to the date view and
        // everything from index 6 on goes to the time view, so the character at index 5 is
        // dropped; a string shorter than six characters would make substring throw.
        String date = DateUtils.long2Date(item.getMatchTime());
        holder.date.setText(date.substring(0, 5));
        holder.time.setText(date.substring(6));
        holder.name_top.setText(item.getHomeTeamName());
        holder.name_bottom.setText(item.getAwayTeamName());
        // Both branches set every visibility explicitly because holders are reused, so a row must
        // not keep the score or status layout left by a previous match.
        if (FbUtils.isAllNoStart(item.getState())){
            // For a match that has not started, the text that CompEnum maps to the state code
            // replaces the scores.
            holder.status.setText(CompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            holder.score_top.setText(item.getHs()+"");
            holder.score_bottom.setText(item.getAs()+"");
            // Half-time goals are joined into one bracketed string; for example, hhs 1 and ahs 0
            // give "(1-0)".
            holder.halfScore_bottom.setText("("+item.getHhs()+"-"+item.getAhs()+")");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder{

        /**
         * These field initializers run after super(itemView) has set itemView, so each
         * findViewById searches this row's own layout.
         */
        LinearLayout layout_score = itemView.findViewById(R.id.layout_score);
        LinearLayout layout_halfScore = itemView.findViewById(R.id.layout_halfScore);
        ImageView icon_top = itemView.findViewById(R.id.icon_top);
        ImageView icon_bottom = itemView.findViewById(R.id.icon_bottom);
        TextView date = itemView.findViewById(R.id.date);
        TextView time = itemView.findViewById(R.id.time);
        TextView name_top = itemView.findViewById(R.id.name_top);
        TextView name_bottom = itemView.findViewById(R.id.name_bottom);
        TextView status = itemView.findViewById(R.id.status);
        TextView score_top = itemView.findViewById(R.id.score_top);
        TextView score_bottom = itemView.findViewById(R.id.score_bottom);
        TextView halfScore_top = itemView.findViewById(R.id.halfScore_top);
        TextView halfScore_bottom = itemView.findViewById(R.id.halfScore_bottom);

        UIViewHolder(View itemView) {
            super(itemView);

        }
    }
}
