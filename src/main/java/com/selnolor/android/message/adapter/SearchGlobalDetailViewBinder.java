/*
 * Renders one chat message row of the global search detail list. onBindViewHolder loads the sender
 * avatar, falling back to a placeholder drawable, and sets the sender name. It runs the content
 * through CommonUtils.highLight with the stored search text and the fixed colour #f26161, and
 * formats the send time with DateUtils. A row tap hands that row's MessageRecordModel to the
 * registered listener; the search text and the listener are set once on the binder and shared by
 * every row it binds.
 */
package com.selnolor.android.message.adapter;

import android.graphics.Color;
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
import com.selnolor.android.message.entity.MessageRecordModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;

/**
 * 全局搜索 聊天记录详情
 */

public class SearchGlobalDetailViewBinder extends ItemViewBinder<MessageRecordModel,SearchGlobalDetailViewBinder.Holder> {

    /**
     * Search text read on every bind; rows already on screen keep their old text until they are
     * bound again.
     */
    private String words;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public SearchGlobalDetailViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_global_search_detail,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGlobalDetailViewBinder.Holder holder, @NonNull MessageRecordModel messageRecordModel) {
        ImageUtils.loadImage(holder.civChatImg,messageRecordModel.getHeaderImg(), R.drawable.ic_place_holder_user_header);
        holder.tvChatName.setText(messageRecordModel.getFromName());
        // highLight is called here without any emptiness check on words, so it also receives null
        // or empty text.
        holder.tvChatContent.setText(CommonUtils.highLight(messageRecordModel.getContent(),words, Color.parseColor("#f26161")));
        holder.tvChatTime.setText(DateUtils.formatTimestamp(messageRecordModel.getSendTime()));
        // A fresh listener is attached on each bind so a recycled holder reports the model it now
        // shows, not an earlier one; listener is read at tap time, so registering it after binding
        // still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.onItemClick(messageRecordModel);
                }
            }
        });
    }


     static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_chat_img)
        CircleImageView civChatImg;
        @BindView(R.id.tv_chat_name)
        TextView tvChatName;
        @BindView(R.id.tv_chat_content)
        TextView tvChatContent;
        @BindView(R.id.tv_chat_time)
        TextView tvChatTime;
         Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stores the search text that onBindViewHolder passes to highLight; the highlight colour
     * itself is fixed in onBindViewHolder.
     */
    public void setHighLightColor(String words){
        this.words = words;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the MessageRecordModel of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(MessageRecordModel messageRecordModel);
    }
}
