/*
 * Binds a Category to a header row showing the category name, with an optional logo before it,
 * above fixed home-team and away-team column titles. The logo source is the category's extra
 * string, passed to the image loader at 18dp. When extra is null or empty the name's compound
 * drawables are cleared instead, so a recycled header shows no logo.
 */
package com.selnolor.android.live.viewbinder;

import android.text.TextUtils;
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
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class ScheduleTeamHeader extends ItemViewBinder<Category, ScheduleTeamHeader.Holder> {

    private boolean isFootball;


    public ScheduleTeamHeader(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @Override
    public ScheduleTeamHeader.Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ScheduleTeamHeader.Holder(inflater.inflate(R.layout.item_data_competition_header, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleTeamHeader.Holder holder, Category bean) {
        holder.titleLeft.setText(ResourceUtils.getString(R.string.title_home_team));
        holder.titleRight.setText(ResourceUtils.getString(R.string.title_away_team));
        holder.tvTeamName.setText(bean.getCategory());
        // TextUtils.isEmpty treats null and an empty string alike, so both take the else branch.
        if (!TextUtils.isEmpty(bean.getExtra())) {
            ImageUtils.loadDrawableForTextView(bean.getExtra(), holder.tvTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18), 0);
        } else {
            // Holders are recycled, so without this a header reused from a category that had a
            // logo would keep that logo.
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.title_left)
        TextView titleLeft;
        @BindView(R.id.title_right)
        TextView titleRight;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
