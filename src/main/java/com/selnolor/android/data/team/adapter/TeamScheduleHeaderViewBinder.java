/*
 * Shows league headers as buttons with exactly one highlighted. mPosition holds the selected
 * adapter position and starts at 0, so the first header is highlighted at first. Each bind
 * compares the holder's position with mPosition to pick the colors. A click stores the new
 * position, refreshes the whole list so the old highlight clears, then passes the model to
 * OnItemClickListener.
 */
package com.selnolor.android.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.TeamScheduleHeaderModel;
import com.selnolor.android.utils.ResourceUtils;

public class TeamScheduleHeaderViewBinder extends ItemViewBinder<TeamScheduleHeaderModel, TeamScheduleHeaderViewBinder.Holder> {
    /**
     * Selected adapter position shared by all headers this binder draws.
     */
    private int mPosition = 0;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_schedule_header, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, TeamScheduleHeaderModel teamScheduleHeaderModel) {
        // The position is captured when the row is bound, and the click handler uses that value.
        final int position = getPosition(holder);
        if (mPosition == position) {
            // Selected header: gradient background with white text.
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.white));
        } else {
            // Other headers: gray rounded background with muted text.
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        }
        holder.btnHeader.setText(teamScheduleHeaderModel.getLeagueName());
        holder.btnHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // A full refresh is needed because the previously highlighted button belongs to a
                // different row.
                getAdapter().notifyDataSetChanged();

                // The listener is read at click time, so one set after binding still fires.
                if (listener != null) {
                    listener.onItemClick(teamScheduleHeaderModel);
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_header)
        Button btnHeader;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TeamScheduleHeaderModel model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
