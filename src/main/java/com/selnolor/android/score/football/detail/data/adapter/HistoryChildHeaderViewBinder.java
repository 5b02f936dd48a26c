/*
 * Shows a HistoryChildHeader as a single text line whose content depends on its type. Type 0 shows
 * the fixed match-time title string with no icon. Any other type shows the item's name, with its
 * logo loaded beside it as a compound drawable. The holder binds the one TextView through
 * ButterKnife.
 */
package com.selnolor.android.score.football.detail.data.adapter;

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
import com.selnolor.android.score.football.detail.data.entity.HistoryChildHeader;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class HistoryChildHeaderViewBinder extends ItemViewBinder<HistoryChildHeader, HistoryChildHeaderViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history_child_header, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HistoryChildHeader item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryChildHeader item) {
        // Only 0 is special-cased; every other value, for example 1 or 2, takes the team branch.
        if (item.getType() == 0) {
            // Holders are recycled, so the logo drawn for an earlier team header must be cleared
            // before showing the plain title.
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
            holder.tvTeamName.setText(ResourceUtils.getString(R.string.title_match_time));
        } else {
            // Loads the logo into the TextView at 18dp, also passing icon_team_default; the name
            // is set right after on the same view.
            ImageUtils.loadDrawableForTextView(item.getLogo(), holder.tvTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18.0F), 0);
            holder.tvTeamName.setText(item.getName());
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
