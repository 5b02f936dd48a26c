/*
 * Binds one match row of a fixture list, grouped by round. A round header "第N轮" appears on a row
 * whose round differs from the row before it, or on the first row when cupGroup is 0. The row
 * shows both teams' logos and names and a date and time split from one formatted string. It also
 * shows either a status text for matches that have not started or the full and half-time scores. A
 * click hands the item to the callback given to the constructor.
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
import com.selnolor.android.data.entity.DataProcessGroupDetailRes;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;

import java.util.List;

public class DataProcessGroupViewBinder extends ItemViewBinder<DataProcessGroupDetailRes.DataBean, DataProcessGroupViewBinder.UIViewHolder> {
    private OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onItemClick(DataProcessGroupDetailRes.DataBean item);
    }

    /**
     * The click handler calls this listener without a null check, so callers must pass a non-null
     * listener.
     */
    public DataProcessGroupViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_process_group_data, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataProcessGroupDetailRes.DataBean item) {
        initData(holder, item);
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, DataProcessGroupDetailRes.DataBean item){
        int position = getPosition(holder);
        // The first row has no previous row to compare with, so its header depends only on
        // cupGroup: shown with the round when cupGroup is 0, hidden otherwise.
        if(position==0){
            //  组为 0 时显示轮次，否则不显示
            if(item.getCupGroup()==0){
                //轮次
                holder.groupName.setVisibility(View.VISIBLE);
                holder.groupName.setText("第"+item.getRound()+"轮");
            }else{
                //杯赛
                holder.groupName.setVisibility(View.GONE);
            }
        }else{
            // Later rows compare their round with the item just above. Every adapter item must be
            // a DataBean for the cast, and items must be ordered by round so each round gets one
            // header. Example: rounds 3, 3, 4 give a header on row 0 (if cupGroup is 0), none on
            // row 1, and "第4轮" on row 2. cupGroup is not checked here.
            List<Object> list = getAdapter().getItems();
            DataProcessGroupDetailRes.DataBean previousItem = (DataProcessGroupDetailRes.DataBean) list.get(position-1);
            int rounds = previousItem.getRound();
            if(item.getRound()!=rounds){
                holder.groupName.setVisibility(View.VISIBLE);
                holder.groupName.setText("第"+item.getRound()+"轮");
            }else{
                holder.groupName.setVisibility(View.GONE);
            }
        }
        ImageUtils.load(MyApp.getContext(),item.getHomeTeamLogo(),R.drawable.icon_team_default,holder.icon_top);
        ImageUtils.load(MyApp.getContext(),item.getAwayTeamLogo(),R.drawable.icon_team_default,holder.icon_bottom);
        // The first five characters of the formatted time go to date and everything from index 6
        // on goes to time, so the character at index 5 is dropped. The string must be at least 6
        // characters long.
        String timeStr = DateUtils.long2Date(item.getMatchTime());
        holder.date.setText(timeStr.substring(0,5));
        holder.time.setText(timeStr.substring(6));
        holder.name_top.setText(item.getHomeTeamName());
        holder.name_bottom.setText(item.getAwayTeamName());
        //进度：未开赛时会显示“状态”，其他“比分”
        if(FbUtils.isAllNoStart(item.getState())){
            holder.status.setText(CompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        }else{
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            // Appending "" turns each value into a String before it reaches setText.
            holder.score_top.setText(item.getHs()+"");
            holder.score_bottom.setText(item.getAs()+"");

            // Half-time goals are joined into one label, for example home 1 and away 0 give
            // "(1-0)".
            holder.halfScore_bottom.setText("("+item.getHhs()+"-"+item.getAhs()+")");

        }
    }

    /**
     * Holds every view of a match row, looked up once at creation so binding only writes values.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView date, time, name_top, name_bottom, status, halfScore_top,
                halfScore_bottom, score_top, score_bottom, groupName;
        ImageView icon_top, icon_bottom;
        LinearLayout layout_score, layout_halfScore;

        UIViewHolder(View root) {
            super(root);
            groupName = root.findViewById(R.id.groupName);
            layout_score = root.findViewById(R.id.layout_score);
            layout_halfScore = root.findViewById(R.id.layout_halfScore);
            icon_top = root.findViewById(R.id.icon_top);
            icon_bottom = root.findViewById(R.id.icon_bottom);
            date = root.findViewById(R.id.date);
            time = root.findViewById(R.id.time);
            name_top = root.findViewById(R.id.name_top);
            name_bottom = root.findViewById(R.id.name_bottom);

            status = root.findViewById(R.id.status);
            score_top = root.findViewById(R.id.score_top);
            score_bottom = root.findViewById(R.id.score_bottom);
            halfScore_top = root.findViewById(R.id.halfScore_top);
            halfScore_bottom = root.findViewById(R.id.halfScore_bottom);
        }
    }
}
