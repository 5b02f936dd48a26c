/*
 * Shows each RoomBean as a card in a multitype list. onCreateViewHolder inflates the card layout,
 * and the Holder binds its views through ButterKnife. onBindViewHolder fills in text and images,
 * sets the live-state tag, and routes clicks to the listener given through
 * setVideoItemClickListener. It also gives every card but the last a right margin.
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
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.LiveStateTag;

public class OfflineRecommendLiveViewBinder extends ItemViewBinder<RoomBean, OfflineRecommendLiveViewBinder.Holder> {

    /**
     * May be null, and clicks are then ignored. It is read when the click happens, so a listener
     * set after binding still gets clicks.
     */
    private VideoItemViewBinder.VideoItemClickListener videoItemClickListener;

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_live_state)
        LiveStateTag stateTag;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_anchor)
        TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        TextView tvAudienceCount;
        @BindView(R.id.iv_anchor_header)
        CircleImageView ivAnchorHeader;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setVideoItemClickListener(VideoItemViewBinder.VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_offline_recommend_live,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean item) {
        holder.tvAnchor.setText(item.getNickName());
        holder.tvAudienceCount.setText(item.getFinalShowNum());
        // matchType 1 shows the football label; any other value shows basketball.
        if (item.getMatchType() == 1) {
            holder.tvCategory.setText(R.string.football);
        } else {
            holder.tvCategory.setText(R.string.basketball);
        }
        ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivAnchorHeader);
        ImageUtils.loadImageWithCorner(holder.ivThumb,
                item.getCover(), R.mipmap.live_default,  ResourceUtils.dp2px(2));
        // Room state 1 sets the tag to state 0 and posts start(800) to run 200 ms later. Any other
        // room state sets tag state 1 and posts nothing.
        if (item.getState() == 1) {
            holder.stateTag.setState(0);
            holder.stateTag.postDelayed(() -> {
                if(null != holder.stateTag){
                    holder.stateTag.start(800);
                }
            }, 200);
        } else {
            holder.stateTag.setState(1);
        }

        holder.itemView.setOnClickListener((view) -> {
            if (videoItemClickListener != null) {
                // getPosition runs at click time, so it reports the holder's position then, not at
                // bind time.
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
        // The cast needs the parent to give items MarginLayoutParams. Both branches set margins
        // because holders are reused. With 5 items, position 4 gets no margin and positions 0 to 3
        // get 12 dp on the right.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.itemView.setLayoutParams(params);
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(0, 0, ResourceUtils.dp2px(12), 0);
        }

    }


}
