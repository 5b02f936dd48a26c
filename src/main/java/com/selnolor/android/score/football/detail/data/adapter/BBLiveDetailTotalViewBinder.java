/*
 * Binds one row of a basketball over/under history list: it builds the time and score cells, then
 * fills the three value cells according to the type given to the constructor and the row's close
 * flag. Backgrounds stripe by position. Text colours first go back to the layout colours saved in
 * the holder, then change where comparing each value with the next adapter item through
 * IndexNumService.getColor gives a non-zero result.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.DateUtils;

/**
 * 篮球--大小显示
 */
public class BBLiveDetailTotalViewBinder extends ItemViewBinder<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean, BBLiveDetailTotalViewBinder.UIViewHolder> {

    /**
     * Layout mode fixed at construction: 2 shows only the left and right values, and any other
     * value also shows the middle cell.
     */
    private int type;

    public BBLiveDetailTotalViewBinder(int type) {
        this.type = type;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View views = inflater.inflate(R.layout.item_live_detail_total, parent, false);
        return new UIViewHolder(views);
    }

    @Override
    public void onBindViewHolder(UIViewHolder holder, BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item) {
        initData(holder, item);
    }

    /**
     * 初始化数据
     */
    private void initData(UIViewHolder holder, BBImdlLiveHistoryRes.DataBean.ImdlLiveBean historyBean) {
        //取色
        if (getPosition(holder) % 2 != 0) {
            // Odd positions are tinted with colorPrimaryBg and even ones are white: position 0 is
            // white, 1 is tinted and 2 is white.
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        } else {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        // For status 1 with a section, only the section shows; otherwise the section, a newline
        // and the match time are joined, each only when isNotNull passes, so missing both leaves
        // an empty cell.
        String time = "";
        if (historyBean.getStatus() == 1 && StringUtils.isNotNull(historyBean.getSection())) {
            time = historyBean.getSection();
        } else {
            if (StringUtils.isNotNull(historyBean.getSection())) {
                time = historyBean.getSection() + "\n";
            }
            if (StringUtils.isNotNull(historyBean.getMatchTime())) {
                time = time + historyBean.getMatchTime();
            }
        }
        holder.time.setText(time);

        if (StringUtils.isNotNull(historyBean.getScore())) {
            holder.score.setText(historyBean.getScore());
            holder.score.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the score cell's space, so columns line up across rows.
            holder.score.setVisibility(View.INVISIBLE);
        }
        // With type 2 the middle cell is GONE, so the row collapses to left and right.
        // Visibilities are set on both branches because a recycled holder may come from the other
        // state.
        if (type == 2) {
            holder.home.setText(historyBean.getLeft() + "");
            holder.away.setText(historyBean.getRight() + "");
            holder.rangQiu.setVisibility(View.GONE);
            holder.home.setVisibility(View.VISIBLE);
            holder.away.setVisibility(View.VISIBLE);
        } else {
            holder.rangQiu.setVisibility(View.VISIBLE);
            // When close is 1, the middle cell shows the fixed text 封 and the left and right cells
            // turn INVISIBLE; their text is left as it was.
            if(historyBean.getClose()!=1){
                holder.home.setText(historyBean.getLeft() + "");
                holder.rangQiu.setText(historyBean.getMiddle());
                holder.away.setText(historyBean.getRight() + "");
                holder.home.setVisibility(View.VISIBLE);
                holder.away.setVisibility(View.VISIBLE);
            }else {
                holder.rangQiu.setText("封");
                holder.home.setVisibility(View.INVISIBLE);
                holder.away.setVisibility(View.INVISIBLE);
            }
        }

        // Status 1 formats the change time with long2Date; any other status uses long2Time3.
        if (historyBean.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(historyBean.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(historyBean.getChangeTime()));
        }

        // Colours go back to the saved defaults before the comparison, since a recycled holder
        // would otherwise keep a colour from its previous item when getColor returns 0 or this is
        // the last row.
        holder.home.setTextColor(holder.homeColors);
        holder.rangQiu.setTextColor(holder.rangQiuColors);
        holder.away.setTextColor(holder.awayColors);

        // The last row has no successor and keeps the default colours; other rows cast the next
        // adapter item to ImdlLiveBean, so that item must be of that type.
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {

            int homeResult = IndexNumService.getColor(
                    historyBean.getLeft(),
                    ((BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) getAdapter().getItems().get(getPosition(holder) + 1)).getLeft());
            //为0时不变色
            if (homeResult != 0) {
                holder.home.setTextColor(homeResult);
            }

            int midResult = IndexNumService.getColor(
                    historyBean.getMiddle(),
                    ((BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) getAdapter().getItems().get(getPosition(holder) + 1)).getMiddle());
            //为0时不变色
            if (midResult != 0) {
                holder.rangQiu.setTextColor(midResult);
            }

            int awayResult = IndexNumService.getColor(
                    historyBean.getRight(),
                    ((BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) getAdapter().getItems().get(getPosition(holder) + 1)).getRight());
            //为0时不变色
            if (awayResult != 0) {
                holder.away.setTextColor(awayResult);
            }

        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TableRow valueRow;
        TextView time;
        TextView score;
        TextView home;
        TextView rangQiu;
        TextView away;
        TextView updateTime;
        ColorStateList homeColors;
        ColorStateList rangQiuColors;
        ColorStateList awayColors;

        UIViewHolder(View view) {
            super(view);
            valueRow = (TableRow) itemView.findViewById(R.id.valueRow);
            time = (TextView) itemView.findViewById(R.id.time);
            score = (TextView) itemView.findViewById(R.id.score);
            home = (TextView) itemView.findViewById(R.id.home);
            rangQiu = (TextView) itemView.findViewById(R.id.rangQiu);
            away = (TextView) itemView.findViewById(R.id.away);
            updateTime = (TextView) itemView.findViewById(R.id.updateTime);
            homeColors = home.getTextColors();
            rangQiuColors = rangQiu.getTextColors();
            awayColors = away.getTextColors();
        }
    }
}
