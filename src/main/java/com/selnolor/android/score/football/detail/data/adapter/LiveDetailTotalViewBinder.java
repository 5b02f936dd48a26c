/*
 * Binds one odds-change row of a multitype list: match time, score, the line's three values (or 封
 * when it is closed), update time, and text colours that show how each value moved. Each bind
 * first resets the row's background and colours, then compares its left, middle and right values
 * with the item one position further on through IndexNumService.getColor. The result therefore
 * depends on the adapter's item order and on the position the binder reports for the holder. The
 * view holder looks up its views and their original text colours once, when it is created, and
 * every bind reuses them.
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
import com.selnolor.android.score.football.detail.data.entity.LiveDetail;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.DateUtils;

/**
 * 足球--即时亚盘/大小变化
 */
public class LiveDetailTotalViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailTotalViewBinder.UIViewHolder> {

    private int type;// 1-欧赔2-亚盘3-大小

    public LiveDetailTotalViewBinder(int type) {
        this.type = type;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view to the list
        // itself.
        View views = inflater.inflate(R.layout.item_live_detail_total, parent, false);
        return new UIViewHolder(views);
    }

    @Override
    public void onBindViewHolder(UIViewHolder holder, LiveDetail.DataBean item) {
        // Runs again each time a recycled holder is bound, so initData must set every view state
        // that an earlier bind might have changed.
        initData(holder, item);
    }

    /**
     * 初始化数据
     */
    private void initData(UIViewHolder holder, LiveDetail.DataBean bean) {
        //取色
        if (getPosition(holder) % 2 != 0) {
            // Odd positions get colorPrimaryBg and even ones white, so rows alternate: position 0
            // white, 1 tinted, 2 white.
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        } else {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        // A missing match time clears the text rather than leaving the value from the item this
        // recycled row showed before.
        holder.time.setText(StringUtils.isNotNull(bean.getMatchTime()) ? bean.getMatchTime() : "");
        if (StringUtils.isNotNull(bean.getScore())) {
            holder.score.setText(bean.getScore());
            holder.score.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the score's space, so the cells beside it stay in
            // their columns.
            holder.score.setVisibility(View.INVISIBLE);
        }
        // A closed line (close 1) shows "封" in the middle and hides both sides.
        if (bean.getClose() != 1) {
            holder.home.setText(bean.getLeft() + "");
            holder.rangQiu.setText(bean.getMiddle());
            holder.away.setText(bean.getRight() + "");
            holder.home.setVisibility(View.VISIBLE);
            holder.away.setVisibility(View.VISIBLE);
        } else {
            holder.rangQiu.setText("封");
            holder.home.setVisibility(View.INVISIBLE);
            holder.away.setVisibility(View.INVISIBLE);
        }
        // Status 1 formats changeTime with DateUtils.long2Date; any other status uses long2Time3.
        if (bean.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(bean.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(bean.getChangeTime()));
        }

        // Restores the colours captured when the holder was made; without this, a recycled row
        // would keep a change colour from the item it showed before.
        holder.home.setTextColor(holder.homeColors);
        holder.rangQiu.setTextColor(holder.rangQiuColors);
        holder.away.setTextColor(holder.awayColors);
        // Values are compared with the next item; the last row has none.
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
            // The item at the next position is cast to LiveDetail.DataBean, so the adapter's list
            // must hold that type there.
            LiveDetail.DataBean before = (LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder) + 1);
            // Each value is compared only with the same side of the next item, so one side can
            // change colour while the other two keep theirs.
            int homeResult = IndexNumService.getColor(bean.getLeft(), before.getLeft());
            //为0时不变色
            if (homeResult != 0) {
                holder.home.setTextColor(homeResult);
            }
            int midResult = IndexNumService.getColor(bean.getMiddle(), before.getMiddle());
            if (midResult != 0) {
                holder.rangQiu.setTextColor(midResult);
            }
            int awayResult = IndexNumService.getColor(bean.getRight(), before.getRight());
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
        /**
         * Original text colour lists of the three value cells, read from the layout once so that
         * every bind can restore them.
         */
        ColorStateList homeColors;
        ColorStateList rangQiuColors;
        ColorStateList awayColors;

        UIViewHolder(View view) {
            super(view);
            valueRow = itemView.findViewById(R.id.valueRow);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            home = itemView.findViewById(R.id.home);
            rangQiu = itemView.findViewById(R.id.rangQiu);
            away = itemView.findViewById(R.id.away);
            updateTime = itemView.findViewById(R.id.updateTime);
            homeColors = home.getTextColors();
            rangQiuColors = rangQiu.getTextColors();
            awayColors = away.getTextColors();
        }
    }
}
