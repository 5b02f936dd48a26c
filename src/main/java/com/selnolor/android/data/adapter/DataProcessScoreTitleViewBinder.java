/*
 * Renders one group header in a football data list: home and away names, either "VS" or a coloured
 * final score, an optional remark, and a nested vertical list of that group's matches. Each
 * UIViewHolder builds its own MultiTypeAdapter once, registers DataProcessScoreChildViewBinder for
 * MatchBean, and binds it to a list the holder owns. initData refills that list for each bound
 * DataBean and refreshes the nested adapter. A tap on a child row opens the match detail screen.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.data.entity.DataProcessOutRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.util.FbUtils;

import java.util.ArrayList;
import java.util.List;

public class DataProcessScoreTitleViewBinder extends ItemViewBinder<DataProcessOutRes.DataBean, DataProcessScoreTitleViewBinder.UIViewHolder> {

    @Override
    public @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_process_data_score_title, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UIViewHolder holder, @NonNull final DataProcessOutRes.DataBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, DataProcessOutRes.DataBean item) {
        holder.name_home.setText(item.getHome());
        holder.name_away.setText(item.getAway());
        // INVISIBLE rather than GONE keeps the space of the score views, so the names stay in
        // place whether or not the match has started.
        if (FbUtils.isAllNoStart(item.getState())){
            holder.score_line.setText("VS");
            holder.score_home.setVisibility(View.INVISIBLE);
            holder.score_away.setVisibility(View.INVISIBLE);
        } else {
            holder.score_line.setText("-");
            holder.score_home.setVisibility(View.VISIBLE);
            holder.score_away.setVisibility(View.VISIBLE);
            holder.score_home.setText(item.getHomeScore()+"");
            holder.score_away.setText(item.getAwayScore()+"");
            // The higher score gets the time_player colour and the other gets white; 2 to 1
            // colours the home score, and a draw such as 1 to 1 leaves both white. Every branch
            // sets both colours so a reused holder keeps no colour from an earlier row.
            if (item.getHomeScore() > item.getAwayScore()){
                holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
                holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            } else if (item.getHomeScore() < item.getAwayScore()){
                holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
            } else {
                holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        }
        if (StringUtils.isNotNull(item.getRemark())){
            holder.layout_remark.setVisibility(View.VISIBLE);
            holder.remark.setText(item.getRemark());
        } else {
            holder.layout_remark.setVisibility(View.GONE);
        }
        // The list is cleared on every bind so a reused holder never shows the previous group's
        // matches; a null or empty getMatchs leaves the nested list empty.
        holder.matchBeanList.clear();
        if(item.getMatchs() != null && item.getMatchs().size() != 0){
            holder.matchBeanList.addAll(item.getMatchs());
        }
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout_remark = itemView.findViewById(R.id.layout_remark);
        TextView remark = itemView.findViewById(R.id.remark);
        TextView score_line = itemView.findViewById(R.id.score_line);
        TextView name_away = itemView.findViewById(R.id.name_away);
        TextView score_away = itemView.findViewById(R.id.score_away);
        TextView score_home = itemView.findViewById(R.id.score_home);
        TextView name_home = itemView.findViewById(R.id.name_home);
        RecyclerView recycler_view;

        /**
         * This is the same object passed to adapter.setItems in the constructor; initData clears
         * and refills it in place rather than replacing it.
         */
        List<DataProcessOutRes.DataBean.MatchBean> matchBeanList = new ArrayList<>();
        MultiTypeAdapter adapter;

        UIViewHolder(View itemView) {
            super(itemView);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            // The nested adapter and its child binder are created once per holder, not once per
            // bind, and serve every group this holder later shows.
            RecycleViewUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(DataProcessOutRes.DataBean.MatchBean.class, new DataProcessScoreChildViewBinder(new DataProcessScoreChildViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick(DataProcessOutRes.DataBean.MatchBean matchBean) {

                    // Starts MatchDetailActivity from the app's current activity with the tapped
                    // match's id and the constant 1.
                    MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext().getCurrentActivity(), matchBean.getId(), 1);
                }
            }));
            recycler_view.setAdapter(adapter);
            adapter.setItems(matchBeanList);
            adapter.notifyDataSetChanged();
        }
    }
}
