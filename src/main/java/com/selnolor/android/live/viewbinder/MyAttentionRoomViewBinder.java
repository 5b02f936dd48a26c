/*
 * Renders one followed live room as a card: a cover with rounded top corners, the anchor nickname,
 * the audience count and a state tag. State 1 shows the tag in state 0 and calls start(800L) on it
 * after 200 ms. State 3 shows the tag in state 1, and any other state hides it. Taps report the
 * current position and the bound RoomBean to the VideoItemClickListener, if one is set.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.LiveStateTag;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyAttentionRoomViewBinder extends ItemViewBinder<RoomBean, MyAttentionRoomViewBinder.Holder> {

    private VideoItemClickListener videoItemClickListener;

    @NonNull
    @Override
    public MyAttentionRoomViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_my_attention_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull MyAttentionRoomViewBinder.Holder holder, @NonNull RoomBean item) {
        holder.tvAnchor.setText(item.getNickName());
        holder.tvAudienceCount.setText(item.getFinalShowNum());
        if (item.getState() == 1) {
            holder.stateTag.setState(0);

            holder.stateTag.postDelayed(() -> {
                // The delayed call re-checks stateTag and skips start if the field has become null
                // by the time the 200 ms have passed.
                if (null != holder.stateTag) {
                    holder.stateTag.start(800L);
                }
            }, 200);

            holder.stateTag.setVisibility(View.VISIBLE);

        } else if (item.getState() == 3) {
            holder.stateTag.setState(1);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets the visibility, so a recycled row never keeps a tag from an
            // earlier room.
            holder.stateTag.setVisibility(View.GONE);
        }
        // Cover corners are 6dp and rounded on the top edge only; live_default is the placeholder.
        ImageUtils.loadImageWithCornerType(holder.ivThumb, item.getCover(), R.mipmap.live_default, ResourceUtils.dp2px(6.0F), RoundedCornersTransformation.CornerType.TOP);
        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                // The position comes from getPosition at tap time, so it reflects moves that
                // happen after binding.
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
    }

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public interface VideoItemClickListener {
        void onItemClickListener(int position, RoomBean item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_live_state)
        LiveStateTag stateTag;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_anchor)
        TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        TextView tvAudienceCount;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
