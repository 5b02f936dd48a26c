/*
 * Renders league items as buttons, one of them highlighted as selected. The binder stores the
 * selected adapter position, starting at 0 so the first league is highlighted, and each bind
 * styles its button by comparing its position with that value. A click makes the clicked position
 * the selection, redraws the whole list to clear the old highlight, and then tells the listener
 * which league was chosen.
 */
package com.selnolor.android.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBPlayerLeagueModel;
import com.selnolor.android.utils.ResourceUtils;

public class PlayerMatchHeaderViewBinder extends ItemViewBinder<FBPlayerLeagueModel, PlayerMatchHeaderViewBinder.Holder> {
    private int mPosition = 0;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_schedule_header, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBPlayerLeagueModel item) {
        // The position is captured at bind time and used later by the click, so it is the row's
        // position when it was last bound.
        final int position = getPosition(holder);
        if (mPosition == position) {
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        }

        holder.btnHeader.setText(item.getLeagueName());
        holder.btnHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // A full refresh is needed because the previously selected button sits in another
                // row, which must be rebound to lose its highlight.
                getAdapter().notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.btn_header)
        Button btnHeader;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FBPlayerLeagueModel league);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
