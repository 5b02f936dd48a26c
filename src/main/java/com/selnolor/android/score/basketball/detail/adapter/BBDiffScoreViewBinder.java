/*
 * Binds BBDiffStatisticBean items into rows of item_diff_score_layout for a multitype
 * RecyclerView. onCreateViewHolder inflates the row, and DiffViewHolder looks up its eight views
 * once. onBindViewHolder then fills six home and away counts from the bean. It picks the row's
 * background and its title label only from the row's adapter position, never from the bean, so the
 * labels follow the order in which the items are supplied.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.BBDiffStatisticBean;

import org.jetbrains.annotations.NotNull;

public class BBDiffScoreViewBinder extends ItemViewBinder<BBDiffStatisticBean, BBDiffScoreViewBinder.DiffViewHolder> {

    @NotNull
    @Override
    public DiffViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater
            , @NotNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the returned row itself. The parent
        // is passed only so that the row's layout params are resolved.
        View root = layoutInflater.inflate(R.layout.item_diff_score_layout, viewGroup, false);
        return new DiffViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull DiffViewHolder diffViewHolder, @NotNull BBDiffStatisticBean item) {

        //背景色
        if (getPosition(diffViewHolder) % 2 == 0){
            diffViewHolder.mLlScoreLayout.setBackgroundColor(Color.WHITE);
        }else {
            diffViewHolder.mLlScoreLayout.setBackgroundColor(Color.parseColor("#F5F7F8"));
        }


        // An exception thrown while setting the counts is printed and swallowed, and the setText
        // calls after it in the block are skipped. The title below is still set because it sits
        // outside the try.
        try {
            diffViewHolder.tvHomeSum.setText(item.getHomeSum());
            diffViewHolder.tvHomeWin.setText(item.getHomeWin());
            diffViewHolder.tvHomeLoss.setText(item.getHomeLoss());

            diffViewHolder.tvAwaySum.setText(item.getAwaySum());
            diffViewHolder.tvAwayWin.setText(item.getAwayWin());
            diffViewHolder.tvAwayLoss.setText(item.getAwayLoss());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The title is a fixed label chosen by position: 0 gives "1-5", 3 gives "16-20" and 5
        // gives "26+". Position 6 or any later one falls to "-".
        switch (getPosition(diffViewHolder)) {
            case 0:
                diffViewHolder.tvTitle.setText("1-5");
                break;
            case 1:
                diffViewHolder.tvTitle.setText("6-10");
                break;
            case 2:
                diffViewHolder.tvTitle.setText("11-15");
                break;
            case 3:
                diffViewHolder.tvTitle.setText("16-20");
                break;
            case 4:
                diffViewHolder.tvTitle.setText("21-25");
                break;
            case 5:
                diffViewHolder.tvTitle.setText("26+");
                break;
            default:
                diffViewHolder.tvTitle.setText("-");
                break;
        }


    }


    public static class DiffViewHolder extends RecyclerView.ViewHolder {

        TextView tvHomeSum;
        TextView tvHomeWin;
        TextView tvHomeLoss;
        TextView tvTitle;
        TextView tvAwaySum;
        TextView tvAwayWin;
        TextView tvAwayLoss;

        LinearLayout mLlScoreLayout;

        /**
         * Each view is resolved once here, so a bind only sets text and colour.
         */
        DiffViewHolder(@NonNull View itemView) {
            super(itemView);
            mLlScoreLayout = itemView.findViewById(R.id.ll_diff_score_layout);

            tvHomeSum = itemView.findViewById(R.id.tv_home_sum);
            tvHomeWin = itemView.findViewById(R.id.tv_home_win);
            tvHomeLoss = itemView.findViewById(R.id.tv_home_loss);

            tvTitle = itemView.findViewById(R.id.tv_title);

            tvAwaySum = itemView.findViewById(R.id.tv_away_sum);
            tvAwayWin = itemView.findViewById(R.id.tv_away_win);
            tvAwayLoss = itemView.findViewById(R.id.tv_away_loss);


        }
    }
}
