/*
 * Renders one anchor search result row in a MultiType list. AnchorHolder looks up the child views
 * once, and onBindViewHolder fills them from an Anchor each time a row is shown or recycled. Taps
 * go to the OnItemClickListener set through setItemClickListener, which is read at tap time, so it
 * can be set after binding.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class SearchAnchorViewBinder extends ItemViewBinder<Anchor, SearchAnchorViewBinder.AnchorHolder> {

    /**
     * Null until setItemClickListener is called, and taps do nothing while it is null.
     */
    private OnItemClickListener mItemClickListener;
    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_anchor_layout,parent,false);
        return new AnchorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, @NonNull Anchor anchor) {
        // A null anchor leaves the recycled row showing whatever it was last bound to.
        if (anchor == null){
            return;
        }

        // Both branches write the text because holders are reused, so clearing it keeps the
        // previous anchor's name off the row.
        if (StringUtils.isNotNull(anchor.getNickName())){
            holder.tvAnchorName.setText(anchor.getNickName());
        }else {
            holder.tvAnchorName.setText("");
        }

        holder.tvFansCount.setText("粉丝数 "+anchor.getFansCount());

        // Only a play state of exactly 1 gets the live icon, and every other value, including 0,
        // gets the not-live icon.
        if (anchor.getPlayState() == 1){
            holder.ivLiveState.setImageResource(R.drawable.icon_state_live);
        }else {
            holder.ivLiveState.setImageResource(R.drawable.icon_state_no_live);
        }

        // Visibility is set in both branches so a reused row that was hidden shows the badge
        // again, and GONE frees the badge's space when there is no level logo.
        if (StringUtils.isNotNull(anchor.getLevelLogo())){
            ImageUtils.loadImage(holder.ivAnchorLevel, anchor.getLevelLogo(),R.drawable.icon_anchor_level_1);
            holder.ivAnchorLevel.setVisibility(View.VISIBLE);
        }else {
            holder.ivAnchorLevel.setVisibility(View.GONE);
        }
        //主播头像
        ImageUtils.load(anchor.getHeadImg(), R.mipmap.my_nor_head, holder.ivAnchorHeader);

        // A new listener is set on every bind so the lambda captures the anchor now on screen, not
        // one from an earlier binding.
        holder.itemView.setOnClickListener(v->{
            if (mItemClickListener != null){
                mItemClickListener.onItemClick(anchor);
            }
        });

    }

    public void setItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(Anchor  anchor);
    }

    public static class AnchorHolder extends RecyclerView.ViewHolder{

        CircleImageView ivAnchorHeader;
        TextView tvAnchorName;
        ImageView ivAnchorLevel;
        ImageView ivLiveState;
        TextView tvFansCount;
        public AnchorHolder(@NonNull View itemView) {
            super(itemView);
            ivAnchorHeader = itemView.findViewById(R.id.iv_anchor_header);
            tvAnchorName = itemView.findViewById(R.id.tv_anchor_name);
            ivAnchorLevel = itemView.findViewById(R.id.iv_anchor_level);
            ivLiveState = itemView.findViewById(R.id.iv_state_live);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
        }
    }
}
