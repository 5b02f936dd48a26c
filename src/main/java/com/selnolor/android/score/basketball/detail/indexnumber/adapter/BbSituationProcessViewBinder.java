/*
 * Fills the basketball detail screen's full-match row from a BBDTMain with both teams' logos,
 * short names and scores. onBindViewHolder reads the data and derives one not-started flag from
 * the event status. It then passes each team, with that team's array of six TextViews, to setTeam,
 * so both team rows and the total and difference cells switch to "-" together. The holder looks up
 * every view once when it is created and keeps the score cells in fixed-order arrays that setTeam
 * fills by index.
 */
package com.selnolor.android.score.basketball.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.BBUtils;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.utils.ImageUtils;

/**
 * 全场进程: both teams' score by quarter, overtime and in all, with the match's total and
 * difference. Before the start every score shows "-".
 */
public class BbSituationProcessViewBinder extends ItemViewBinder<BBDTMain, BbSituationProcessViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_situation_process, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBDTMain item) {
        // A missing data or event returns before anything is set, so a recycled holder keeps
        // whatever it showed for its previous item.
        if (item.getData() == null || item.getData().getEvent() == null) return;
        BBDTMain.DataBean data = item.getData();
        // Worked out once and shared, so the two team rows and the two summary cells always agree
        // on showing numbers or "-".
        boolean noStart = BBUtils.isAllNoStart(data.getEvent().getStatus());
        // The placeholder drawable is handed to ImageUtils along with the logo URL; the away logo
        // below uses the same one.
        ImageUtils.loadImage(holder.homeLogo, data.getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(holder.awayLogo, data.getAway().getLogo(), R.drawable.picture_icon_placeholder);
        holder.homeName.setText(data.getHome().getShortNameZh());
        holder.awayName.setText(data.getAway().getShortNameZh());
        setTeam(holder.homeValues, data.getHome(), noStart);
        setTeam(holder.awayValues, data.getAway(), noStart);
        // String.valueOf turns the number into text; when noStart is true the getter is never
        // called and the cell shows "-".
        holder.totalScore.setText(noStart ? "-" : String.valueOf(data.getEvent().getTotalScore()));
        holder.diffScore.setText(noStart ? "-" : String.valueOf(data.getEvent().getDiffScore()));
    }

    /**
     * values: first, second, third, fourth, overtime, total.
     */
    private void setTeam(TextView[] values, BBDTMain.DataBean.TeamInfoBean team, boolean noStart) {
        // Order here must match the holder's arrays: indexes 0 to 3 are the quarters, 4 the
        // overtime and 5 the total, so scores[4] from getOts() lands in tv_home_ots or
        // tv_away_ots.
        int[] scores = {team.getFirst(), team.getSecond(), team.getThird(), team.getFourth(), team.getOts(), team.getScore()};
        // The loop runs to the view array's length, so both arrays must keep exactly six entries;
        // a view array longer than scores would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            values[i].setText(noStart ? "-" : String.valueOf(scores[i]));
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView homeLogo;
        ImageView awayLogo;
        TextView homeName;
        TextView awayName;
        TextView[] homeValues;
        TextView[] awayValues;
        TextView totalScore;
        TextView diffScore;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            homeName = itemView.findViewById(R.id.tv_home_name);
            awayName = itemView.findViewById(R.id.tv_away_name);
            // Built in the same order as the scores array in setTeam; the away array mirrors it
            // with the away ids.
            homeValues = new TextView[]{itemView.findViewById(R.id.tv_home_first), itemView.findViewById(R.id.tv_home_second),
                    itemView.findViewById(R.id.tv_home_third), itemView.findViewById(R.id.tv_home_fourth),
                    itemView.findViewById(R.id.tv_home_ots), itemView.findViewById(R.id.tv_home_score)};
            awayValues = new TextView[]{itemView.findViewById(R.id.tv_away_first), itemView.findViewById(R.id.tv_away_second),
                    itemView.findViewById(R.id.tv_away_third), itemView.findViewById(R.id.tv_away_fourth),
                    itemView.findViewById(R.id.tv_away_ots), itemView.findViewById(R.id.tv_away_score)};
            totalScore = itemView.findViewById(R.id.tv_total_score);
            diffScore = itemView.findViewById(R.id.tv_diff_score);
        }
    }
}
