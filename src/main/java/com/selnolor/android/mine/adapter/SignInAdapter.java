/*
 * RecyclerView adapter that shows a row of daily sign-in reward items, one per ContinuousSignIn in
 * the list, labelled with their day number and reward. setSignDays stores how many days are
 * already signed and rebinds every item, so the first signDays items are drawn selected and the
 * rest normal. The item at position 6 is treated as the last day: it gets its own coin icon, a
 * visible tag image and no right padding.
 */
package com.selnolor.android.mine.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.entity.ContinuousSignIn;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter {

    /**
     * May be null or empty, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<ContinuousSignIn> list;
    /**
     * Number of leading items drawn as signed, compared against each item's zero-based position.
     */
    private int signDays=0;

    public SignInAdapter(List<ContinuousSignIn> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder( LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_sign_in,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder item= (Holder) holder;
        ContinuousSignIn continuousSignIn=list.get(position);
        // For example, with signDays 3 the positions 0, 1 and 2 are drawn selected with white
        // text, and position 3 onward are drawn normal.
        if(signDays>position){
            item.tvSignIn.setSelected(true);
            item.tvSignIn.setTextColor(Color.WHITE);
            item.tvDayIndex.setTextColor(Color.parseColor("#FF9000"));
        }else{
            item.tvSignIn.setSelected(false);
            item.tvSignIn.setTextColor(ResourceUtils.getColorById(R.color.color_tv_coin_item_sign_in_normal));
            item.tvDayIndex.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        }
        Drawable drawable1=ResourceUtils.getDrawableById(position==6? R.drawable.icon_coin_seven_day:R.drawable.icon_coin_sign_day);
        item.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null,drawable1,null,null);

        item.tvDayIndex.setText(ResourceUtils.getString(R.string.args_day_item_sign_in,(position+1)));
        item.tvSignIn.setText(String.valueOf(continuousSignIn.getReward()));
        // spread the remaining screen width over the gaps between the seven items, capped at 10dp
        int padding=(ResourceUtils.getScreenWidth()-ResourceUtils.dp2px(309))/6;

        // Worked example: on a 1080px-wide screen at density 3, 309dp is 927px, so (1080 - 927) /
        // 6 = 25px, which stays under the 30px cap.
        if(padding>ResourceUtils.dp2px(10)){
            padding=ResourceUtils.dp2px(10);
        }

        // The last item gets no right gap, and a screen narrower than 309dp gives a zero or
        // negative padding that is replaced by 2dp.
        item.itemView.setPadding(0,0,position==6?0:padding<=0? ResourceUtils.dp2px(2) :padding,0);
        item.ivTag.setVisibility(position==6?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return Utils.isEmpty(list)?0:list.size();
    }

    /**
     * Triggers a full rebind because a change in the count can flip the look of any item.
     */
    public void setSignDays(int signDays) {
        this.signDays = signDays;
        notifyDataSetChanged();
    }

    static class Holder  extends RecyclerView.ViewHolder {
        TextView tvSignIn, tvDayIndex;
        ImageView ivTag;
        Holder(@NonNull View itemView) {
            super(itemView);
            tvSignIn=itemView.findViewById(R.id.tv_sign_in);
            tvDayIndex=itemView.findViewById(R.id.tv_day_index);
            ivTag=itemView.findViewById(R.id.iv_double_tag);
        }
    }
}
