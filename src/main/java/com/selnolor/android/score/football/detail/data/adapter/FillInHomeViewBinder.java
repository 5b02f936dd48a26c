/*
 * Fills one home-side lineup entry for a substitute player: avatar, short name, position label,
 * shirt number and rating. A player with no name keeps the row's space but hides its avatar and
 * name block. Otherwise the avatar loads as a circle with a default image, and the name is cut to
 * its last "·" part. The position key goes through InjuryEnum, and the rating badge appears only
 * for non-zero ratings, tinted by the given color.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.constant.InjuryEnum;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.utils.ImageUtils;

/**
 * 描述    主场
 */
public class FillInHomeViewBinder extends ItemViewBinder<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean, FillInHomeViewBinder.UIViewHolder> {

    /**
     * Holds the views of item_fillin_home, looked up once per row.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_name;
        ImageView headerImg_home;
        TextView homeName;
        TextView homeDesc;
        TextView tv_rating_num;
        TextView tv_player_position;
        UIViewHolder(View v) {
            super(v);
            layout_name=v.findViewById(R.id.layout_name);
            headerImg_home = v.findViewById(R.id.headerImg_home);
            homeName =  v.findViewById(R.id.homeName);
            homeDesc =   v.findViewById(R.id.homeDesc);
            tv_rating_num = v.findViewById(R.id.tv_rating_num);
            tv_player_position = v.findViewById(R.id.tv_player_position);
        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_home, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean item) {

        // INVISIBLE rather than GONE keeps the slot's size, so the columns stay aligned for an
        // entry without a name.
        if(!StringUtils.isNotNull(item.getName())){
            holder.headerImg_home.setVisibility(View.INVISIBLE);
            holder.layout_name.setVisibility(View.INVISIBLE);
        }else{
            holder.headerImg_home.setVisibility(View.VISIBLE);
            holder.layout_name.setVisibility(View.VISIBLE);
            // Without a logo the default avatar is set directly; this also replaces an image left
            // from an earlier bind of this recycled row.
            if (StringUtils.isNotNull( item.getLogo())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
            } else {
                holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            }
            // show only the last part of a "·"-separated name
            String[] strings = item.getName().split("·");
            // For "A·B" this shows "B". split drops trailing empty strings, so a name of only
            // separators gives an empty array and the full name is shown.
            String homeName = strings.length == 0 ? item.getName() : strings[strings.length - 1];
            holder.homeName.setText(homeName);

            String inJurysStr = InjuryEnum.getValueByKey(item.getPosition());
            // The position label is shown when the key maps to a non-empty label, otherwise cleared.
            if (StringUtils.isNotNull(inJurysStr)) {
                holder.tv_player_position.setText(inJurysStr);
            } else {
                holder.tv_player_position.setText("");
            }

            // Ratings of "0.0" or "0" are treated as unrated and the badge is removed.
            if(StringUtils.isNotNull(item.getRating()) && !item.getRating().equals("0.0") && !item.getRating().equals("0")){
                holder.tv_rating_num.setText(item.getRating());
                holder.tv_rating_num.setVisibility(View.VISIBLE);
            }else{
                holder.tv_rating_num.setVisibility(View.GONE);
            }

            if(StringUtils.isNotNull(item.getRatingColor())){
                // Color.parseColor throws IllegalArgumentException for text it cannot parse;
                // nothing here catches it.
                holder.tv_rating_num.setBackgroundColor(Color.parseColor(item.getRatingColor()));
            }

            // The empty-string suffix turns the shirt number into text rather than a resource id.
            holder.homeDesc.setText(item.getNumber()+"");
        }
    }

}
