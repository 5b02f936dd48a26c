/*
 * Fills the left-hand name column of the player statistics table for each PlayerStatistics item.
 * The match status passed to the constructor decides, for all rows, whether the on-court mark may
 * appear at all; each row's isPlay flag then decides it per player. The team-total row takes its
 * own branch, which clears the number and hides the mark.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;

/**
 * The fixed name column of the player statistics: number and name ("总计" for the team row); while
 * the match is being played (status 2 to 9) a mark shows who is on the court.
 */
public class PlayerNameViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerNameViewBinder.UIViewHolder> {

    /**
     * Fixed for the binder's whole life, so a status change reaches the marks only through a new
     * binder.
     */
    private int status;

    public PlayerNameViewBinder(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_player_name, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics item) {
        // Recycled holders keep the previous player's text and mark, so the total row must reset
        // all three views before returning.
        if (item.getIsTotal() == 1) {
            holder.number.setText("");
            holder.name.setText("总计");
            holder.onCourt.setVisibility(View.INVISIBLE);
            return;
        }
        holder.number.setText(item.getPlayerNumber());
        holder.name.setText(item.getPlayerName());
        // For example, status 1 or 10 gives false and hides every mark, while status 5 shows the
        // mark for players with isPlay 1.
        boolean playing = status > 1 && status < 10;
        // INVISIBLE rather than GONE keeps the mark's space, so numbers and names stay aligned
        // across rows.
        holder.onCourt.setVisibility(playing && item.getIsPlay() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView name;
        ImageView onCourt;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tv_player_number);
            name = itemView.findViewById(R.id.tv_player_name);
            onCourt = itemView.findViewById(R.id.iv_on_court);
        }
    }
}
