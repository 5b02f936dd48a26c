/*
 * Binds one event line of the text live from a TextLiveBean. The two logo URLs given to the
 * constructor are shared by every row, and each row's eventParty picks which one, if either, to
 * show. The score and the description are copied from the item unchanged.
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
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;
import com.selnolor.android.utils.ImageUtils;

/**
 * A line of the basketball text live: game time, the logo of the team it concerns (eventParty 1
 * home, 2 away, other values none), the score (away-home) and what happened.
 */
public class TextLiveViewBinder extends ItemViewBinder<BBTextLive.DataBean.TextLiveBean, TextLiveViewBinder.UIViewHolder> {

    /**
     * Fixed at construction, so logos that arrive later reach the rows only through a new binder.
     */
    private String awayLogo;
    private String homeLogo;

    public TextLiveViewBinder(String awayLogo, String homeLogo) {
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_text_live_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBTextLive.DataBean.TextLiveBean item) {
        holder.time.setText(item.getTime());
        // Visibility is set in every branch, because a recycled holder may still show a logo from
        // an earlier row.
        if (item.getEventParty() == 1) {
            holder.logo.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.logo, homeLogo, R.drawable.picture_icon_placeholder);
        } else if (item.getEventParty() == 2) {
            holder.logo.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.logo, awayLogo, R.drawable.picture_icon_placeholder);
        } else {
            // INVISIBLE keeps the logo's space so times and scores line up; an eventParty of 0 or
            // 3, for example, lands here.
            holder.logo.setVisibility(View.INVISIBLE);
        }
        // The away score comes first: away 88 and home 90 show as "88-90".
        holder.score.setText(item.getAwayScore() + "-" + item.getHomeScore());
        holder.description.setText(item.getDescription());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        ImageView logo;
        TextView score;
        TextView description;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            logo = itemView.findViewById(R.id.iv_team_logo);
            score = itemView.findViewById(R.id.tv_score);
            description = itemView.findViewById(R.id.tv_description);
        }
    }
}
