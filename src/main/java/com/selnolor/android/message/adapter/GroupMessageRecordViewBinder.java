/*
 * Shows one sent group message (GroupMessageListBean) as a record row. The row holds either an
 * image or rich text, the recipient count and names, and a send time shortened against prefixes
 * from DateUtils. The holder looks up its views with findViewById once. onBindViewHolder then sets
 * every shown value for both outcomes, so recycled rows do not keep stale content. A long press on
 * the content area and a tap on the image are forwarded to an optional OnClickListener with the
 * bean, and the long press also passes the row's current position.
 */
package com.selnolor.android.message.adapter;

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
import com.selnolor.android.message.entity.GroupMessageListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.somi.keyborad.GifTextView;

public class GroupMessageRecordViewBinder extends ItemViewBinder<GroupMessageListBean, GroupMessageRecordViewBinder.GroupMessageRecordHolder> {

    private OnClickListener mListener;

    @NonNull
    @Override
    public GroupMessageRecordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupMessageRecordHolder(inflater.inflate(R.layout.item_group_message_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMessageRecordHolder holder, @NonNull GroupMessageListBean groupMessageListBean) {
        if (groupMessageListBean != null) {
            // 10001: image message
            if (groupMessageListBean.getMsgType() == 10001) {
                // The content string serves as the image source, with shape_bg_group_icon as the
                // placeholder. The text view is hidden, so only one form of the message shows.
                ImageUtils.load(groupMessageListBean.getContent(), R.drawable.shape_bg_group_icon, holder.ivMessageImg);
                holder.ivMessageImg.setVisibility(View.VISIBLE);
                holder.tvMessageContent.setVisibility(View.GONE);
            } else {
                holder.ivMessageImg.setVisibility(View.GONE);
                holder.tvMessageContent.setVisibility(View.VISIBLE);
                // Every type other than 10001 is treated as text and rendered through
                // GifTextView.setSpanText.
                holder.tvMessageContent.setSpanText(groupMessageListBean.getContent(), true);
            }
            // A num of 3 is shown as "3位收信人".
            holder.tvMessageCount.setText(groupMessageListBean.getNum() + "位收信人");
            // The explicit empty string clears any names left over from the row's previous use.
            if (StringUtils.isNotNull(groupMessageListBean.getTargetNames())) {
                holder.tvMessageName.setText(groupMessageListBean.getTargetNames());
            } else {
                holder.tvMessageName.setText("");
            }
            // When createTime starts with the getDate() prefix, substring(11) drops the first 11
            // characters, so "yyyy-MM-dd HH:mm:ss" keeps "HH:mm:ss". When it starts with the
            // getYear() prefix instead, substring(5) drops "yyyy-" and keeps "MM-dd HH:mm:ss".
            // Otherwise the full string is shown. Because the getDate test comes first, a time
            // that matches both prefixes gets the shortest form.
            if (StringUtils.isNotNull(groupMessageListBean.getCreateTime())) {
                if (groupMessageListBean.getCreateTime().startsWith(DateUtils.getDate())) {
                    holder.tvMessageTime.setText(groupMessageListBean.getCreateTime().substring(11));
                } else if (groupMessageListBean.getCreateTime().startsWith(DateUtils.getYear())) {
                    holder.tvMessageTime.setText(groupMessageListBean.getCreateTime().substring(5));
                } else {
                    holder.tvMessageTime.setText(groupMessageListBean.getCreateTime());
                }

            } else {
                holder.tvMessageTime.setText("");
            }
            // Returning false marks the long press as not consumed. The position comes from
            // getPosition at press time, not at bind time.
            holder.llMessageContent.setOnLongClickListener(v -> {
                if (mListener != null) {
                    mListener.onRemoveClick(holder.llMessageContent, groupMessageListBean, getPosition(holder));
                }
                return false;
            });
            // This is set even when the image is hidden. A GONE view receives no touches, so only
            // image rows report taps.
            holder.ivMessageImg.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageClick(groupMessageListBean);
                }
            });
        }
    }

    /**
     * Caches the six row views, which the constructor finds once, so binds do not repeat the
     * lookups.
     */
    public static class GroupMessageRecordHolder extends RecyclerView.ViewHolder {
        private ImageView ivMessageImg;
        private GifTextView tvMessageContent;
        private TextView tvMessageName;
        private TextView tvMessageCount;
        private LinearLayout llMessageContent;
        private TextView tvMessageTime;

        public GroupMessageRecordHolder(@NonNull View itemView) {
            super(itemView);
            ivMessageImg = itemView.findViewById(R.id.iv_message_img);
            tvMessageContent = itemView.findViewById(R.id.tv_message_content);
            tvMessageName = itemView.findViewById(R.id.tv_message_name);
            tvMessageCount = itemView.findViewById(R.id.tv_message_count);
            llMessageContent = itemView.findViewById(R.id.ll_message_content);
            tvMessageTime = itemView.findViewById(R.id.tv_message_time);
        }
    }


    /**
     * onRemoveClick fires on a long press of the content layout and receives that layout as view.
     * onImageClick fires on a tap of the image.
     */
    public interface OnClickListener {

        void onRemoveClick(View view, GroupMessageListBean bean, int position);

        void onImageClick(GroupMessageListBean bean);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }
}
