/*
 * Binds a header row for a team: it loads the team logo from the Category's extra value as an 18dp
 * drawable on the team-name TextView and shows the category text as the name. For a non-football
 * binder it also renames the concede column to the free_point string. Views are found with
 * findViewById, not ButterKnife.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class RecentSituationTeamHeader extends ItemViewBinder<Category, RecentSituationTeamHeader.Holder> {
    /**
     * Set once through the constructor. It decides the label of the concede column for every
     * header this instance binds.
     */
    private boolean isFootball = true;

    public RecentSituationTeamHeader(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_history_child_header, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, @NonNull Category s) {

        ImageUtils.loadDrawableForTextView(s.getExtra(),viewHolder.tvTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18),0);
        viewHolder.tvTeamName.setText(s.getCategory());
        // For football the concede label is left as the layout defines it, so only the
        // non-football case writes it.
        if(!isFootball){
            viewHolder.tvConcede.setText(R.string.free_point);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTeamName;
        TextView tvConcede;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if the id is not in item_history_child_header, and the
            // bind would then fail when it touches that view.
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
            tvConcede = itemView.findViewById(R.id.tv_concede);
        }
    }

}
