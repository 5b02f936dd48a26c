/*
 * Renders one group row in global search results. onBindViewHolder loads the group image with a
 * placeholder and shows the name, highlighted with the stored search text only when that text is
 * non-empty. It shows the member total in parentheses, or nothing when the total is zero. A tap
 * passes the GroupInfoModel to a listener of type GroupListViewBinder.OnItemClickListener, which
 * is set through setOnItemClickListener and shared by all rows.
 */
package com.selnolor.android.message.adapter;

import android.graphics.Color;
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
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;

/**
 * 全局搜索 群组模块
 */

public class SearchGlobalGroupViewBinder extends ItemViewBinder<GroupInfoModel,SearchGlobalGroupViewBinder.Holder> {

    private String words;
    /**
     * Typed as GroupListViewBinder's listener interface, so callers must pass that type to
     * setOnItemClickListener.
     */
    private GroupListViewBinder.OnItemClickListener listener;

    @NonNull
    @Override
    public SearchGlobalGroupViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_search_group,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGlobalGroupViewBinder.Holder holder, @NonNull GroupInfoModel groupInfoModel) {
        ImageUtils.loadImage(holder.civGroupHeaderImg,groupInfoModel.getGroupImg(),R.drawable.ic_place_holder_user_header);
        // With empty or null words the plain name is shown, and highLight is not called.
        if(TextUtils.isEmpty(words)){
            holder.tvGroupName.setText(groupInfoModel.getGroupName());
        }else {
            holder.tvGroupName.setText(CommonUtils.highLight(groupInfoModel.getGroupName(),words, Color.parseColor("#f26161")));
        }
        // The zero branch writes an empty string rather than skipping, so a recycled row does not
        // keep an older total; a total of 5 shows "(5)".
        if(groupInfoModel.getTotal() == 0){
            holder.tvCount.setText("");
        }else {
            holder.tvCount.setText("("+groupInfoModel.getTotal()+")");
        }
        // Replaced on each bind so the tap delivers the group currently shown by this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.onItemClick(groupInfoModel);
                }
            }
        });
    }

     static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_group_header_img)
        CircleImageView civGroupHeaderImg;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.cut_line)
        View line;
         Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stores the search text used by the highlighting in onBindViewHolder; the colour stays fixed
     * there.
     */
    public void setHighLightColor(String words){
        this.words = words;
    }

    public void setOnItemClickListener(GroupListViewBinder.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(GroupInfoModel groupInfoModel);
    }
}
