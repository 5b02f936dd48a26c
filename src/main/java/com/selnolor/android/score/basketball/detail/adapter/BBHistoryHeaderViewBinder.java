/*
 * Binds HistoryChildHeader items to header rows inflated from item_history_header_bb in a
 * multitype RecyclerView. UIViewHolder relies on ButterKnife to fill its teamName field.
 * onBindViewHolder shows either the team name with its logo or a fixed match-time title.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.HistoryChildHeader;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class BBHistoryHeaderViewBinder extends ItemViewBinder<HistoryChildHeader, BBHistoryHeaderViewBinder.UIViewHolder> {

    @NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_history_header_bb, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, @NotNull HistoryChildHeader item) {
        // When StringUtils.isNotNull accepts the name, the logo is loaded onto the TextView
        // itself, with icon_team_default also passed, rather than into a separate ImageView.
        if (StringUtils.isNotNull(item.getName())) {
            holder.teamName.setText(item.getName());
            ImageUtils.loadDrawableForTextView(item.getLogo(),holder.teamName, R.drawable.icon_team_default,ResourceUtils.dp2px(18.0F),0);
        }else {
            holder.teamName.setText(ResourceUtils.getString(R.string.title_match_time));
            // Holders are recycled, so a logo set for an earlier team row must be cleared here or
            // it would stay beside the title.
            holder.teamName.setCompoundDrawables(null, null, null, null);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teamName)
        TextView teamName;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // This runs after super so that itemView is set, and it assigns teamName through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
