/*
 * Binds one follower row: nickname, follow date placed into a string resource, and an avatar that
 * falls back to the default head image. The divider is hidden only on the first row. Row clicks go
 * to the listener set through setOnItemClickListener, together with the row's position read at
 * click time.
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
import com.selnolor.android.live.entity.MyFansListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class MyFansViewBinder extends ItemViewBinder<MyFansListBean, MyFansViewBinder.Holder> {

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MyFansListBean bean) {
        int position = getPosition(holder);
        // Position 0 hides the divider so no line appears above the top row, and every other
        // position shows it.
        if (position == 0) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        // Empty values clear the text instead of skipping it, so a recycled holder never shows the
        // previous follower's name or date.
        if (StringUtils.isNotNull(bean.getNickName())) {
            holder.tvFansName.setText(bean.getNickName());
        } else {
            holder.tvFansName.setText("");
        }

        if (StringUtils.isNotNull(bean.getCreateTime())) {
            holder.tvTime.setText(ResourceUtils.getString(R.string.args_date_attention_fans, bean.getCreateTime()));
        } else {
            holder.tvTime.setText("");
        }

        // Without a head image URL the default head is set directly; with one, the same image
        // serves as the placeholder while loading.
        if (StringUtils.isNotNull(bean.getHeadImg())) {
            ImageUtils.loadImage(holder.userHeader, bean.getHeadImg(), R.mipmap.my_nor_head);
        } else {
            holder.userHeader.setImageResource(R.mipmap.my_nor_head);
        }

        // The click handler is attached only if a listener exists at bind time, so a listener set
        // later reaches only rows bound after that. The position is read again on click so it
        // follows moves made since binding.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getPosition(holder), bean));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MyFansListBean bean);
    }


     static class Holder extends RecyclerView.ViewHolder {
        CircleImageView userHeader;
        TextView tvFansName;
        TextView tvTime;
        View mLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            userHeader = itemView.findViewById(R.id.icon_fans);
            tvFansName = itemView.findViewById(R.id.tv_name_fans);
            tvTime = itemView.findViewById(R.id.tv_date_attention_fans);
            mLine = itemView.findViewById(R.id.cut_line);
        }
    }
}
