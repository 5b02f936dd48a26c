/*
 * Binds one match row: both team logos, team names, the date-time text, and either a "VS"
 * placeholder or the full and half-time scores, depending on the match state.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.CompTypeChild;
import com.selnolor.android.utils.ImageUtils;

public class CompTypeChildViewBinder extends ItemViewBinder<CompTypeChild, CompTypeChildViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_comp_type_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull CompTypeChild item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, CompTypeChild item){
        // Both logos go through ImageUtils.load with icon_team_default as the drawable argument,
        // so the row always has some image set even when a logo value differs between rows.
        ImageUtils.load(MyApp.getContext(),item.getLogo_left(),R.drawable.icon_team_default,holder.logo_left);
        ImageUtils.load(MyApp.getContext(),item.getLogo_right(),R.drawable.icon_team_default,holder.logo_right);
        holder.name_left.setText(item.getName_left());
        holder.dateTime.setText(item.getDateTime());
        holder.name_right.setText(item.getName_right());
        // Every branch sets the score's text, its color and the half-score visibility, because
        // holders are recycled. A row that once showed a finished match must not keep its red
        // score or its visible half score when rebound to state 1.
        if (item.getState()==1){//未开赛
            holder.score.setText("VS");
            holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
            // INVISIBLE rather than GONE keeps the half-score space in the layout, so "VS" rows
            // line up with scored rows.
            holder.halfScore.setVisibility(View.INVISIBLE);
        }else {
            // Any state other than 1 is treated as having a score: for example state 2 takes this
            // branch and shows getScore() in red_ml2 plus the half score.
            holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
            holder.score.setText(item.getScore());
            holder.halfScore.setText(item.getHalfScore());
            holder.halfScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each view once at creation so binding only sets values and never searches the view
     * tree.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView logo_left,logo_right;
        TextView name_left,dateTime,name_right,score,halfScore;

        UIViewHolder(View root) {
            super(root);
            logo_right = root.findViewById(R.id.logo_right);
            logo_left = root.findViewById(R.id.logo_left);
            name_right = root.findViewById(R.id.name_right);
            halfScore = root.findViewById(R.id.halfScore);
            score = root.findViewById(R.id.score);
            dateTime = root.findViewById(R.id.dateTime);
            name_left = root.findViewById(R.id.name_left);
        }
    }
}
