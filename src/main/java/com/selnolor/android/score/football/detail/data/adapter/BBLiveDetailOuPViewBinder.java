/*
 * Binds one row of a basketball odds history list into a table row, drawing the header only above
 * the first row and striping backgrounds by position. Each bind reads neighbouring rows through
 * getAdapter(): the item count decides the closing underline and whether a next item exists, and
 * the next item's left, middle and right values set the text colours via IndexNumService.getColor.
 * The holder keeps the layout's original colours, so every bind starts from them.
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
 * 篮球--欧赔
 */
public class BBLiveDetailOuPViewBinder extends ItemViewBinder<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean, BBLiveDetailOuPViewBinder.UIViewHolder> {

    private OnViewBinderInterface onViewBinderInterface;

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View views = inflater.inflate(R.layout.item_live_detail_oup_bb, parent, false);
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

        // Position 0 shows the title row and its underline; every later position hides them, so
        // the header appears once at the top even when holders are recycled.
        if (getPosition(holder) == 0) {
            holder.titleRow.setVisibility(View.VISIBLE);
            holder.underline_title.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
            holder.underline_title.setVisibility(View.GONE);
        }
        // The bottom underline appears only on the last row, and only when that row's position is
        // odd: with 4 items position 3 gets it, with 3 items position 2 does not.
        if (getAdapter().getItemCount() - 1 == getPosition(holder) && getPosition(holder) % 2 != 0) {
            holder.underline_item.setVisibility(View.VISIBLE);
        } else {
            holder.underline_item.setVisibility(View.GONE);
        }
        //取色
        if (getPosition(holder) % 2 != 0) {
            // Odd positions get colorPrimaryBg and even ones white, so rows 0, 2 and 4 are white
            // and rows 1, 3 and 5 are tinted.
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        } else {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        // For status 1 with a section, only the section shows. Otherwise the section, a line break
        // and the match time are joined, each part only when isNotNull passes: section "Q3" and
        // time "08:12" give "Q3\n08:12", and neither part gives an empty string.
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
            // INVISIBLE rather than GONE keeps the score column's width, so rows stay aligned.
            holder.score.setVisibility(View.INVISIBLE);
        }
        holder.home.setText(historyBean.getLeft()+"");
        holder.away.setText(historyBean.getRight()+"");
        // Status also picks the format of the change time: long2Date for status 1, long2Time3
        // otherwise.
        if (historyBean.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(historyBean.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(historyBean.getChangeTime()));
        }

        // Each value is coloured by comparing it with the item after it. The last item has no
        // successor, so its colours stay at the layout defaults.
        holder.home.setTextColor(holder.homeColors);
        // Resetting to the saved colours is needed because holders are recycled; otherwise a
        // colour set for an earlier item would stay when getColor now returns 0 or the row is
        // last.
        holder.rangQiu.setTextColor(holder.rangQiuColors);
        holder.away.setTextColor(holder.awayColors);
        // The item at getPosition(holder) + 1 is read from the adapter's list and cast, so the
        // item after this one must be an ImdlLiveBean or the cast throws.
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

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(BBImdlLiveHistoryRes.DataBean.ImdlLiveBean bean);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TableRow titleRow;
        TableRow valueRow;
        View underline_title;
        View underline_item;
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
            titleRow = (TableRow) itemView.findViewById(R.id.titleRow);
            valueRow = (TableRow) itemView.findViewById(R.id.valueRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            underline_item = itemView.findViewById(R.id.underline_item);
            time = (TextView) itemView.findViewById(R.id.time);
            score = (TextView) itemView.findViewById(R.id.score);
            home = (TextView) itemView.findViewById(R.id.home);
            rangQiu = (TextView) itemView.findViewById(R.id.rangQiu);
            away = (TextView) itemView.findViewById(R.id.away);
            updateTime = (TextView) itemView.findViewById(R.id.updateTime);
            // The default colours are captured here, before any bind changes them, and are reused
            // to reset the row on every bind.
            homeColors = home.getTextColors();
            rangQiuColors = rangQiu.getTextColors();
            awayColors = away.getTextColors();
        }
    }
}
