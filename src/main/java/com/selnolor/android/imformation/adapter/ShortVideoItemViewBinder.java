/*
 * Lays out and fills one short-video card in a MultiType list. The card's height and side margins
 * depend on the item's position modulo 4; the cover, title, view count and like count are then
 * filled from the item. Taps on the card and on the like count go to an optional ClickListener set
 * through setClickListener. A partial rebind with the REFRESH_LIKE payload updates only the like
 * count and its selected state.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class ShortVideoItemViewBinder extends ItemViewBinder<ShortVideo, ShortVideoItemViewBinder.Holder> {

    /**
     * The value is uppercase, but it is matched with equalsIgnoreCase, so a payload of
     * "refresh_like" also triggers the like refresh.
     */
    public static final String REFRESH_LIKE="REFRESH_LIKE";
    private ClickListener clickListener;

    public ShortVideoItemViewBinder(int spanCount) {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_short_video,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideo shortVideo) {
        // position is read once here and captured by both click lambdas below, so they report the
        // position the card had when it was last bound.
        int position=getPosition(holder);
        // Within each group of four, positions 0 and 3 count as the left column and positions 1
        // and 2 as the right.
        boolean isLeft=(position%4)==0||(position%4)==3?true:false;
        int w = ResourceUtils.getScreenWidth() / 2;
        int ratio=(position%4)==0||(position%4)==2?338:260;
        // The height is ratio/176 of half the screen width, computed in integer arithmetic. On a
        // 1080 px screen, w is 540, so positions 0 and 2 of each group get 338*540/176 = 1037 px,
        // and positions 1 and 3 get 260*540/176 = 797 px.
        holder.cardView.getLayoutParams().height=(ratio * w) / 176;
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams)holder.cardView.getLayoutParams());
        int leftMargin=ResourceUtils.dp2px(8.0F);
        int rightMargin=ResourceUtils.dp2px(4.0F);
        // A left-column card gets 8 dp on its outer left edge and 4 dp toward the middle, and a
        // right-column card gets the mirror image. Every card gets 8 dp below it.
        params.setMargins(isLeft?leftMargin:rightMargin,0,isLeft?rightMargin:leftMargin,ResourceUtils.dp2px(8.0F));
        ImageUtils.loadImage(holder.ivCover,shortVideo.getTitlePage(),R.drawable.shape_f9f9fd_corner_8dp_bg);
        holder.tvReadCount.setText(String.valueOf(shortVideo.getCheckNum()));
        holder.tvDesc.setText(shortVideo.getTitle());
        holder.tvLikeCount.setText(String.valueOf(shortVideo.getStarsNum()));
        holder.tvLikeCount.setSelected(shortVideo.getHasStars()==1?true:false);
        // clickListener is read when the tap happens, so a listener set after binding still
        // receives taps; while none is set, taps are ignored.
        holder.itemView.setOnClickListener(view->{
            if(clickListener!=null){
                clickListener.onItemClick(position,shortVideo);
            }
        });
        holder.tvLikeCount.setOnClickListener(view->{
            if(clickListener!=null){
                clickListener.onClickLike(position,shortVideo);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideo shortVideo, @NonNull List<?> payloads) {
        // Only the first payload is examined, and it must be a String because it is cast before
        // the comparison.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, shortVideo);
        } else {
            if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.tvLikeCount.setText(String.valueOf(shortVideo.getStarsNum()));
                holder.tvLikeCount.setSelected(shortVideo.getHasStars()==1?true:false);
            }
        }
    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener=clickListener;
    }

    /**
     * The views are found by id once per holder and reused on every rebind.
     */
    public static class Holder extends RecyclerView.ViewHolder{

        ConstraintLayout cardView;
        ImageView ivCover;
        TextView tvDesc;
        TextView tvReadCount;
        TextView tvLikeCount;

        public Holder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_short_video);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvReadCount = itemView.findViewById(R.id.tv_reads_count);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

    public interface ClickListener{

        void onItemClick(int position,ShortVideo shortVideo);

        void onClickLike(int position,ShortVideo shortVideo);
    }


}
