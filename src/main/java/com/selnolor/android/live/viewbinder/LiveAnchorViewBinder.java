/*
 * Binds Anchor items into a MultiType list row showing nickname, avatar, fan count and one status
 * view: either an image (replay, subscribed or not subscribed) or an animated LiveStateTag. Which
 * view shows depends on matchType and matchState, which are set on the binder by its owner and
 * apply to every row, plus each anchor's playState and isReserve. For matches that have not ended,
 * setAnchorState makes the tag-or-image choice. Taps on the status image and on the whole row go
 * to one optional onBtnClickListener.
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
import com.selnolor.android.widget.LiveStateTag;

public class LiveAnchorViewBinder extends ItemViewBinder<Anchor, LiveAnchorViewBinder.AnchorHolder> {
    /**
     * Set through setMatchType. Only values 1 and 2 change the status views in onBindViewHolder,
     * and it defaults to 0.
     */
    private int matchType = 0;
    private int matchState = 0;
    /**
     * Optional; while it is null, taps on a row or its status image do nothing.
     */
    private onBtnClickListener mBtnClickListener;
    public void setBtnClickListener(onBtnClickListener mBtnClickListener) {
        this.mBtnClickListener = mBtnClickListener;
    }
    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new AnchorHolder(layoutInflater.inflate(R.layout.item_live_anchor_layout,
                parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, @NonNull Anchor anchor) {
        // With no nickname the text view is cleared.
        if (StringUtils.isNotNull(anchor.getNickName())) {
            holder.tvNickName.setText(anchor.getNickName());
        } else {
            holder.tvNickName.setText("");
        }
        ImageUtils.load(anchor.getHeadImg(),R.drawable.ic_place_holder_user_header ,holder.anchorHeader);
        // Adapter position 1, the second row, hides its divider and every other position shows it.
        // Both branches are needed because holders are reused.
        if(getPosition(holder)==1){
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.tvFansCount.setText("粉丝数 " + anchor.getFansCount());

        // The hot count view is never shown in this binder.
        holder.tvHotNum.setVisibility(View.GONE);

       // match type 1 ends at state 8, match type 2 ends at state 10
       if(matchType == 1){
           if(matchState == 8){
               holder.liveState.setImageResource(R.drawable.icon_anchor_replay);
               holder.liveState.setVisibility(View.VISIBLE);
               holder.liveStateTag.setVisibility(View.GONE);
           }else {
               // Example: with matchType 1, matchState 5 passes true because it is inside 2..7.
               // States 0 and 1 pass false and show a reserve icon.
               setAnchorState(matchState>1 && matchState<8,holder,anchor);
           }
        }else if(matchType == 2){
           if(matchState == 10){
               holder.liveState.setImageResource(R.drawable.icon_anchor_replay);
               holder.liveState.setVisibility(View.VISIBLE);
               holder.liveStateTag.setVisibility(View.GONE);
           }else {
               // Same rule as type 1, but the in-progress window is 2..9.
               setAnchorState(matchState>1 && matchState<10,holder,anchor);
           }
        }
        // The position is read when the image is tapped, not at bind time, so it gives the row's
        // position at that moment.
        holder.liveState.setOnClickListener(v ->{
            if(mBtnClickListener!=null){
                mBtnClickListener.onBtnClick(getPosition(holder),anchor);
            }
        });
        holder.itemView.setOnClickListener(v ->{
            if(mBtnClickListener!=null){
                mBtnClickListener.onItemClick(anchor);
            }
        });

    }

    /**
     * The boolean is true while the match is in progress. In that case a playState of 1 shows the
     * animated tag and hides the image, and any other playState shows the replay image. When
     * false, the image shows the subscribed icon for isReserve 1 and the not-subscribed icon
     * otherwise. Each branch sets the visibility of both views so a reused holder keeps no earlier
     * state.
     */
    private void setAnchorState(boolean matchState,AnchorHolder holder, Anchor anchor) {
        if(matchState){
            if(anchor.getPlayState()==1){
                holder.liveStateTag.setState(0);
                holder.liveStateTag.setVisibility(View.VISIBLE);
                holder.liveState.setVisibility(View.GONE);
                // The tag is started 200 ms later through the view's message queue. The null check
                // runs inside the posted runnable.
                holder.liveStateTag.postDelayed(()->{
                    if(holder.liveStateTag!=null){
                        holder.liveStateTag.start(800L);
                    }
                },200L);
            }else{
                holder.liveState.setImageResource(R.drawable.icon_anchor_replay);
                holder.liveStateTag.setVisibility(View.GONE);
                holder.liveState.setVisibility(View.VISIBLE);
            }
        }else {
            if(anchor.getIsReserve()==1){
                holder.liveState.setImageResource(R.drawable.icon_anchor_subscribe);
            }
            else {
                holder.liveState.setImageResource(R.drawable.icon_anchor_no_subscribe);
            }
            holder.liveState.setVisibility(View.VISIBLE);
            holder.liveStateTag.setVisibility(View.GONE);
        }
    }

    /**
     * Holds view references that are looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class AnchorHolder extends RecyclerView.ViewHolder {
        View lineView;
        CircleImageView anchorHeader;
        TextView tvNickName;
        TextView tvFansCount;
        TextView tvHotNum;
        ImageView liveState;
        LiveStateTag liveStateTag;

        public AnchorHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line_view);
            anchorHeader = itemView.findViewById(R.id.iv_anchor_header);
            tvNickName = itemView.findViewById(R.id.tv_anchor_name);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
            tvHotNum = itemView.findViewById(R.id.tv_hot_num);
            liveState = itemView.findViewById(R.id.iv_live_state);
            liveStateTag = itemView.findViewById(R.id.tag_live_state);
        }
    }
    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }
    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
    /**
     * onBtnClick reports a tap on the status image along with its adapter position; onItemClick
     * reports a tap anywhere else on the row.
     */
    public interface  onBtnClickListener{
        void onBtnClick(int position,Anchor anchor);
        void onItemClick(Anchor anchor);
    }
}
