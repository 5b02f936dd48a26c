/*
 * Renders one conversation row in the message section of global search. For a count above one, the
 * second line shows the count with a fixed suffix. Otherwise it shows the single message content,
 * highlighted with the stored search text when that text is non-empty. A tap passes the chat type,
 * count and model to the shared listener, so it can tell one hit from several.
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
import com.selnolor.android.message.entity.MessageRecordModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;

/**
 * 全局搜索 聊天记录模块
 */

public class SearchGlobalMessageViewBinder extends ItemViewBinder<MessageRecordModel,SearchGlobalMessageViewBinder.Holder> {

    /**
     * Set through setHighLightColor and read on each bind, shared by every row of this binder.
     */
    private String words;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public SearchGlobalMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_global_search_message,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGlobalMessageViewBinder.Holder holder, @NonNull MessageRecordModel messageRecordModel) {
        ImageUtils.loadImage(holder.civChatImg,messageRecordModel.getHeaderImg(), R.drawable.ic_place_holder_user_header);
        // Count 3 gives "3条相关记录"; count 1 or 0 falls through to the message content itself.
        if(messageRecordModel.getCount() > 1){
            holder.tvChatCount.setText(messageRecordModel.getCount()+"条相关记录");
        }else if(TextUtils.isEmpty(words)){
            holder.tvChatCount.setText(messageRecordModel.getContent());
        }else {
            holder.tvChatCount.setText(CommonUtils.highLight(messageRecordModel.getContent(),words, Color.parseColor("#f26161")));
        }
        // Unlike the detail binder, the name comes from getNickname, not getFromName.
        holder.tvChatName.setText(messageRecordModel.getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    // Values are read from the model at tap time, and the listener is replaced on
                    // each bind, so a recycled row reports its current conversation.
                    listener.onItemClick(messageRecordModel.getChatType(),messageRecordModel.getCount(),messageRecordModel);
                }
            }
        });
    }


     static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_chat_img)
        CircleImageView civChatImg;
        @BindView(R.id.tv_chat_name)
        TextView tvChatName;
        @BindView(R.id.tv_chat_count)
        TextView tvChatCount;
         Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setHighLightColor(String words){
        this.words = words;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        /**
         * count is declared long, so the int or long returned by getCount widens into it.
         */
        void onItemClick(int type,long count,MessageRecordModel model);
    }
}
