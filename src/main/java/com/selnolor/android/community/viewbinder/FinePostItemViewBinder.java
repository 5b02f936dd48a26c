/*
 * Binds one FinePostBean as a title-only row and reports taps with the row position and the post
 * id. The view holder finds its title view directly with findViewById, and the listener is
 * optional and set from outside.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.FinePostBean;
import com.selnolor.android.mine.util.StringUtils;

public class FinePostItemViewBinder extends ItemViewBinder<FinePostBean, FinePostItemViewBinder.FineHolder> {
    private OnItemClickListener mListener;

    @NonNull
    @Override
    public FineHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new FineHolder(layoutInflater.inflate(R.layout.item_fine_post_title_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FineHolder holder, @NonNull FinePostBean finePostBean) {
        // A null title is shown as empty text, so a reused row does not keep the earlier title.
        if (StringUtils.isNotNull(finePostBean.getTitle())) {
            holder.tvTitle.setText(finePostBean.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        // mListener is read at tap time, so a listener set after binding still applies.
        // getPosition gives the row's position at the moment of the tap.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(getPosition(holder), finePostBean.getPostId());
            }
        });
    }


    public static class FineHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder in the constructor. The row layout must contain R.id.tv_title.
         */
        TextView tvTitle;

        public FineHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, int postId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
