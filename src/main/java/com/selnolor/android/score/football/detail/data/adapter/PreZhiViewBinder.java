/*
 * Fills a three-row odds table from a PreCompRes, or shows a no-data text instead.
 * onBindViewHolder walks the zhi list and uses each entry's zhiType to pick one of the holder's
 * rows of six cells. The first three cells take the initial left, middle and right values, and the
 * last three take the end values. The holder finds each row once and keeps its cells by index
 * through row(), so a bind only sets texts.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.score.football.detail.imdl.entity.PreCompRes;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.Utils;

/**
 * 足球资料--预计赛果：欧赔、让球、大小三行，每行初盘（left/middle/right）与即时（end 值）
 */
public class PreZhiViewBinder extends ItemViewBinder<PreCompRes, PreZhiViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_pre_zhi_fb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PreCompRes item) {
        // A null data object, or a zhi list that Utils.isEmpty reports as empty, switches the item
        // to the no-data view.
        boolean empty = item.getData() == null || Utils.isEmpty(item.getData().getZhi());
        holder.noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        holder.table.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;
        // zhiType 1/2/3 pick the row (欧赔/让球/大小); other types are skipped.
        for (Object o : item.getData().getZhi()) {
            // Each list element is cast to ZhiBean, so an element of any other type would throw
            // ClassCastException.
            PreCompRes.DataBean.ZhiBean bean = (PreCompRes.DataBean.ZhiBean) o;
            TextView[] row;
            if (bean.getZhiType() == 1) {
                row = holder.ou;
                // The euro-odds row formats its middle values with IndexNumService.getIntegerStr,
                // while the handicap and total rows use ExpertService.Goal2GoalCn3.
                row[1].setText(IndexNumService.getIntegerStr(bean.getMiddle()));
                row[4].setText(IndexNumService.getIntegerStr(bean.getEndMiddle()));
            } else if (bean.getZhiType() == 2 || bean.getZhiType() == 3) {
                row = bean.getZhiType() == 2 ? holder.concede : holder.total;
                row[1].setText(ExpertService.Goal2GoalCn3(bean.getMiddle()));
                row[4].setText(ExpertService.Goal2GoalCn3(bean.getEndMiddle()));
            } else {
                continue;
            }
            // Left and right values of all three rows go through FormatUtils.formatDouble; a later
            // entry with the same zhiType overwrites the cells written by an earlier one.
            row[0].setText(FormatUtils.formatDouble(bean.getLeft()));
            row[2].setText(FormatUtils.formatDouble(bean.getRight()));
            row[3].setText(FormatUtils.formatDouble(bean.getEndLeft()));
            row[5].setText(FormatUtils.formatDouble(bean.getEndRight()));
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        View table;
        TextView noData;
        TextView[] ou;
        TextView[] concede;
        TextView[] total;

        UIViewHolder(View itemView) {
            super(itemView);
            table = itemView.findViewById(R.id.table_pre_zhi);
            noData = itemView.findViewById(R.id.tv_no_data);
            ou = row(itemView.findViewById(R.id.row_ou));
            concede = row(itemView.findViewById(R.id.row_concede));
            total = row(itemView.findViewById(R.id.row_total));
        }

        /**
         * The six value cells of a row, after its title cell.
         */
        private static TextView[] row(View row) {
            // The row view must be a ViewGroup with at least seven children, all TextViews from
            // index 1 on: child 0 is skipped, and children 1 to 6 become cells 0 to 5.
            ViewGroup group = (ViewGroup) row;
            TextView[] cells = new TextView[6];
            for (int i = 0; i < 6; i++) {
                cells[i] = (TextView) group.getChildAt(i + 1);
            }
            return cells;
        }
    }
}
