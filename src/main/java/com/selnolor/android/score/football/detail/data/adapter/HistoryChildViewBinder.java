/*
 * Binds one past-match HistoryEntity into a table row showing date, team names, scores, handicap
 * and over/under text. Rows are striped by adapter position. The team whose id matches the item's
 * teamId is highlighted with colors that DataService derives from that side's result flag. The
 * holder's twelve view fields are bound through ButterKnife from item_history_child.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class HistoryChildViewBinder extends ItemViewBinder<HistoryEntity, HistoryChildViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HistoryEntity item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryEntity item) {
        // Striping follows the adapter position: position 0 is gray6, position 1 is white,
        // position 2 is gray6 again. Both branches set a color, so a recycled row never keeps its
        // old stripe.
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }


        holder.date.setText(item.getDate());
        holder.homeName.setText(DataService.formatName(item.getHomeName()));
        holder.scoreHomeTop.setText(item.getScore_home_top());
        holder.scoreAwayTop.setText(item.getScore_away_top());
        // The bottom scores are wrapped so the pair reads as one bracket: with bottom values 1 and
        // 0, the two views show "(1" and "0)".
        holder.scoreHomeBottom.setText(String.format("(%s", item.getScore_home_bottom()));
        holder.scoreAwayBottom.setText(String.format("%s)", item.getScore_away_bottom()));
        holder.awayName.setText(DataService.formatName(item.getAwayName()));
        holder.concedePoints.setText(item.getConcedePoints());
        holder.bigOrSmall.setText(item.getBigOrSmall());


        // When teamId equals homeTeamId, the home side is the highlighted team and homeFlag drives
        // its vs, name and score colors. The away name is reset to the plain dark color, and the
        // away top score takes the vs color. The else branch mirrors this with awayFlag.
        if (item.getTeamId() == item.getHomeTeamId()) {
            // Integer.valueOf parses the flag string, so a flag that is not a decimal integer
            // throws NumberFormatException during binding.
            holder.tvVs.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getHomeFlag())));
            holder.homeName.setTextColor(DataService.getColor_name(Integer.valueOf(item.getHomeFlag())));
            holder.scoreHomeTop.setTextColor(DataService.getColor_score(Integer.valueOf(item.getHomeFlag())));
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreAwayTop.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getHomeFlag())));

        } else {
            holder.tvVs.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getAwayFlag())));
            holder.awayName.setTextColor(DataService.getColor_name(Integer.valueOf(item.getAwayFlag())));
            holder.scoreAwayTop.setTextColor(DataService.getColor_score(Integer.valueOf(item.getAwayFlag())));
            // Resetting the other side's name color is needed because a recycled row may have
            // highlighted it for a previous item.
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreHomeTop.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getAwayFlag())));

        }

        // These two colors come ready-made from the entity rather than from DataService.
        holder.concedePoints.setTextColor(item.getColor_winOrLose());
        holder.bigOrSmall.setTextColor(item.getColor_bigOrSmall());


    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.homeName)
        TextView homeName;
        @BindView(R.id.score_home_top)
        TextView scoreHomeTop;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.score_away_top)
        TextView scoreAwayTop;
        @BindView(R.id.score_home_bottom)
        TextView scoreHomeBottom;
        @BindView(R.id.tv_vs2)
        TextView tvVs2;
        @BindView(R.id.score_away_bottom)
        TextView scoreAwayBottom;
        @BindView(R.id.awayName)
        TextView awayName;
        @BindView(R.id.concedePoints)
        TextView concedePoints;
        @BindView(R.id.bigOrSmall)
        TextView bigOrSmall;
        /**
         * Row container whose background carries the even/odd stripe.
         */
        @BindView(R.id.content)
        TableRow content;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
