/*
 * Binds a followed-author row: name, avatar, fan count and, depending on the follow type given at
 * construction, an article or post count. The divider is hidden on the first row. The remove icon
 * and the whole row send taps to one optional listener; the remove tap also carries the row's
 * current position.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.AttentionListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class AttentionAuthorViewBinder extends ItemViewBinder<AttentionListBean, AttentionAuthorViewBinder.Holder> {

    /**
     * 4 shows the article count and 1 shows the post count; any other value leaves tvAuthorCount
     * untouched by binding.
     */
    private int followType;

    public AttentionAuthorViewBinder(int followType) {
        this.followType = followType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_attention_author,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AttentionListBean item) {

        // Position 0 hides the cut line, so only the first row has no top divider.
        if (getPosition(holder) == 0) {
            holder.mLine.setVisibility(View.GONE);
        }else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvAuthorName.setText(item.getNickName());
        } else {
            holder.tvAuthorName.setText("");
        }
        if (followType == 4) {
            holder.tvAuthorCount.setText("文章数 "+item.getArticleCount());
        }else if (followType == 1) {
            holder.tvAuthorCount.setText("帖子数 " + item.getPostCount());
        }
        holder.tvFansCount.setText("粉丝数 "+item.getFansCount());
        // An empty head-image URL sets the default avatar directly rather than going through the
        // loader.
        if (StringUtils.isNotNull(item.getHeadImg())) {
            ImageUtils.loadImage(holder.authorIcon,item.getHeadImg(),R.mipmap.my_nor_head);
        } else {
            holder.authorIcon.setImageResource(R.mipmap.my_nor_head);
        }

        // The position is read at tap time, so a caller removing this row receives its current
        // index.
        holder.ivRemove.setOnClickListener(view -> {
            if (onRemoveClickListener != null) {
                onRemoveClickListener.onClickRemove(getPosition(holder),item);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (onRemoveClickListener != null) {
                onRemoveClickListener.onClickItem(item);
            }
        });

    }

    static class Holder extends RecyclerView.ViewHolder {

        CircleImageView authorIcon;
        ImageView ivRemove;
        TextView tvAuthorCount;
        TextView tvFansCount;
        TextView tvAuthorName;
        View mLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            authorIcon = itemView.findViewById(R.id.icon_author);
            ivRemove = itemView.findViewById(R.id.iv_btn_remove_attention);
            tvAuthorCount = itemView.findViewById(R.id.tv_author_count);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
            tvAuthorName = itemView.findViewById(R.id.tv_name_author);
            mLine = itemView.findViewById(R.id.cut_line);
        }
    }

    private OnRemoveClickListener onRemoveClickListener;
    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    /**
     * onClickRemove gets the position and the bean; onClickItem gets only the bean.
     */
    public interface OnRemoveClickListener {
        void onClickRemove(int pos,AttentionListBean bean);
        void onClickItem(AttentionListBean bean);
    }
}
