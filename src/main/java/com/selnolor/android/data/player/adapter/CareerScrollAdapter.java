/*
 * Draws one row of career cells given as strings. The cell at position 2 is a team logo loaded
 * from its string with ImageUtils, and every other cell is text. The last cell is treated as a
 * rating and colored by its value. Each cell first gets its original text colors back, so a
 * recycled cell does not keep a rating color. setDatas replaces the list and redraws, and a null
 * list gives no cells.
 */
package com.selnolor.android.data.player.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class CareerScrollAdapter extends RecyclerView.Adapter<CareerScrollAdapter.ScrollViewHolder>{
    private Context context;
    private List<String> rightDatas;
    private int type=0;
    public CareerScrollAdapter(Context context){
        this.context=context;
    }
    public void setDatas(List<String> rightDatas){
        this.rightDatas=rightDatas;
        notifyDataSetChanged();
    }
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public ScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_content,parent,false);
        return new ScrollViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ScrollViewHolder holder, int position) {
        // 第三列为球队logo，其余列为文本
        if (position == 2){
            holder.ivTeamLogo.setVisibility(View.VISIBLE);
            // The text is cleared so a recycled text cell's old value does not show next to the
            // logo; icon_team_default is passed as the default drawable.
            holder.mTvScrollItem.setText("");
            ImageUtils.loadImage(holder.ivTeamLogo,rightDatas.get(position),R.drawable.icon_team_default);
        }else{
            holder.ivTeamLogo.setVisibility(View.GONE);
            holder.mTvScrollItem.setText(rightDatas.get(position));
        }

        // This reset is needed because only the last cell is recolored below. Without it, a
        // recycled rating cell would pass its color to a plain cell.
        holder.mTvScrollItem.setTextColor(holder.defaultTextColors);
        // 最后一列为评分：8.0-8.9 蓝色，7.0-7.9 绿色，其他为深灰色
        if (position == rightDatas.size()-1 && !rightDatas.get(position).equals("-")){
            double value = CommonUtils.parseDouble(rightDatas.get(position),0);
            // The ranges are closed: 7.5 turns green5, 8.0 turns c_4F8EFE, and 9.2 or 6.8 fall
            // through to c_333333.
            if (value>=8.0&&value<=8.9){
                holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }else if (value>=7.0&&value<=7.9){
                holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }else{
                holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
            }
        }
    }

    @Override
    public int getItemCount() {
        return rightDatas==null?0:rightDatas.size();
    }
    class ScrollViewHolder extends RecyclerView.ViewHolder{
        TextView mTvScrollItem;
        ImageView ivTeamLogo;
        ColorStateList defaultTextColors;

        public ScrollViewHolder(View itemView) {
            super(itemView);
            mTvScrollItem=itemView.findViewById(R.id.tv_info_data);
            // Captured once at creation, before any bind recolors the text, so it holds the
            // layout's own colors.
            defaultTextColors=mTvScrollItem.getTextColors();
            ivTeamLogo=itemView.findViewById(R.id.iv_team_logo);
        }
    }
}
