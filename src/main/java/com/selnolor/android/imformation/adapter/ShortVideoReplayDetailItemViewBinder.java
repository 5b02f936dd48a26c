/*
 * Shows one reply in a reply-detail list: avatar, name, time, like count and reply text. A reply
 * flagged with showReply gets a prefix naming the user it answers, and that name is colored. Taps
 * on the text and on the like view go to the OnViewBinderListener passed to the constructor. A
 * REFRESH_LIKE payload refreshes only the like count and its selected state.
 */
package com.selnolor.android.imformation.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.ShortVideoReply;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.util.List;

public class ShortVideoReplayDetailItemViewBinder extends ItemViewBinder<ShortVideoReply,ShortVideoReplayDetailItemViewBinder.Holder> {

    public static final String REFRESH_LIKE="refresh_like";
    private OnViewBinderListener onViewBinderListener;

    /**
     * The listener must be non-null, because both click lambdas call it without checking.
     */
    public ShortVideoReplayDetailItemViewBinder(OnViewBinderListener onViewBinderListener){
        this.onViewBinderListener=onViewBinderListener;
    }

    @NonNull
    @Override
    public ShortVideoReplayDetailItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_reply_detail_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoReplayDetailItemViewBinder.Holder holder, @NonNull ShortVideoReply shortVideoReply) {
        ImageUtils.loadCircle(shortVideoReply.getUserImg(),R.drawable.ic_place_holder_user_header,holder.iconUser);
        holder.tvNickName.setText(shortVideoReply.getUserName());
        holder.tvTime.setText(shortVideoReply.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(shortVideoReply.getLikeNum()));
        // The like view is selected only when hasLike is exactly 1.
        holder.tvLike.setSelected(shortVideoReply.getHasLike()==1?true:false);
        String toUserName=shortVideoReply.getToUserName();
        String content=shortVideoReply.getContent();
        // When showReply is 0, the text is the content alone. Any other value puts a fixed prefix,
        // toUserName and a separator in front of the content.
        content= shortVideoReply.getShowReply()==0?content:"回复 "+toUserName+" ："+content;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Coloring happens only when showReply is exactly 1, so other non-zero values get the
        // prefix without the color.
        if(shortVideoReply.getShowReply()==1){
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
            // indexOf finds the first occurrence of the name in the composed text, which comes
            // right after the prefix. For the name "Ann" and the content "ok", the prefix is 3
            // characters, so the span covers indexes 3 to 6, exactly "Ann".
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
            int startIndex=content.indexOf(toUserName);
            int endIndex = startIndex + toUserName.length();
            builder.setSpan(redSpan, startIndex,  endIndex ,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The builder is the only text given to the comment view here; no plain setText comes
        // before it.
        holder.tvComment.setSpanText( builder, true);
        holder.tvComment.setOnClickListener(view->onViewBinderListener.onReplayClick(shortVideoReply));
        // getPosition(holder) is evaluated when the view is tapped, so the listener receives the
        // row's current position.
        holder.tvLike.setOnClickListener(view->onViewBinderListener.onLikeClick(getPosition(holder),shortVideoReply));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoReplayDetailItemViewBinder.Holder holder, @NonNull ShortVideoReply shortVideoReply, @NonNull List<?> payloads) {
        // With no payloads this is a full rebind. Otherwise only the first payload is checked, and
        // it must be a String because it is cast before the comparison.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, shortVideoReply);
        } else if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
            holder.tvLike.setText(String.valueOf(shortVideoReply.getLikeNum()));
            holder.tvLike.setSelected(shortVideoReply.getHasLike()==1?true:false);
        }
    }

    /**
     * The views are filled by ButterKnife.bind in the constructor through the companion
     * Holder_ViewBinding class, which writes these package-private fields directly.
     */
    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        GifTextView tvComment;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnViewBinderListener{

        void onReplayClick(ShortVideoReply shortVideoReply);

        void onLikeClick(int position,ShortVideoReply shortVideoReply);

    }

}
