/*
 * Multitype binder for the system message list. Each NoticesListBean is bound to a row that shows
 * its push time, its title, and its content rendered through a GifTextView. Tapping a row hands
 * the bean to the SystemMessageClickListener set through setItemClickListener.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.somi.keyborad.GifTextView;

/**
 * @Package: com.selnolor.android.mine.adapter
 * @Description: 系统消息 适配器
 */
public class SystemMessageViewBinder extends ItemViewBinder<NoticesListBean, SystemMessageViewBinder.Holder> {

    @NonNull
    @Override
    public SystemMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_system_message_mine, parent, false);
        return new SystemMessageViewBinder.Holder(itemView);
    }

    /**
     * Each field is written only when the bean has a value for it. Otherwise the view's text is
     * cleared.
     */
    @Override
    public void onBindViewHolder(@NonNull SystemMessageViewBinder.Holder holder, @NonNull NoticesListBean readTimeBean) {
        //消息 时间
        if (StringUtils.isNotNull(readTimeBean.getPushTimeStr())) {
            holder.tvTime.setText(readTimeBean.getPushTimeStr());
        } else {
            // The text is cleared explicitly because holders are recycled and would otherwise
            // still show the previous message's time.
            holder.tvTime.setText("");
        }
        //消息标题
        if (StringUtils.isNotNull(readTimeBean.getTitle())) {
            holder.tvTitle.setText(readTimeBean.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        //消息内容
        if (StringUtils.isNotNull(readTimeBean.getContent())) {
            // The content goes through the GifTextView's setSpanText rather than plain setText,
            // and it is cleared the same way when the value is missing.
            holder.tvContent.setSpanText(readTimeBean.getContent(), true);
        } else {
            holder.tvContent.setSpanText("", true);
        }
        //holder item 点击事件
        holder.itemView.setOnClickListener(view -> {
            // The listener field is read at tap time, so a listener set after binding still
            // receives clicks, and a null listener makes the tap do nothing.
            if (mClickListener != null) {
                mClickListener.onItemClickListener(readTimeBean);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once when the holder is created, so binding does not search the
         * view tree again.
         */
        TextView tvTime, tvTitle, tvMessageCount;
        GifTextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvMessageCount = itemView.findViewById(R.id.tv_message_count);
        }
    }

    /**
     * Receives the whole bean of the tapped row, not its position.
     */
    public interface SystemMessageClickListener {
        void onItemClickListener(NoticesListBean item);
    }

    private SystemMessageClickListener mClickListener;

    public void setItemClickListener(SystemMessageClickListener listener) {
        mClickListener = listener;
    }

}
