/*
 * Shows one comment as a row in a MultiType list. It inflates the row and its Holder, fills the
 * avatar, name, time, like count and comment text, and passes taps on the comment and the like
 * view to the OnViewBinderListener given at construction. A partial rebind with the REFRESH_LIKE
 * payload updates only the like count and its selected state, and leaves the rest of the row as it
 * was.
 */
package com.selnolor.android.imformation.adapter;

import android.text.SpannableStringBuilder;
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
import com.selnolor.android.imformation.entity.ShortVideoComment;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.util.List;

public class ShortVideoHeaderCommentViewBinder extends ItemViewBinder<ShortVideoComment, ShortVideoHeaderCommentViewBinder.Holder> {

    public static final String REFRESH_LIKE="refresh_like";
    private OnViewBinderListener onViewBinderListener;

    /**
     * The listener must be non-null, because both click lambdas call it without checking.
     */
    public ShortVideoHeaderCommentViewBinder(OnViewBinderListener onViewBinderListener){
        this.onViewBinderListener=onViewBinderListener;
    }

    @NonNull
    @Override
    public ShortVideoHeaderCommentViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_header_comment_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoHeaderCommentViewBinder.Holder holder, @NonNull ShortVideoComment shortVideoComment) {
        ImageUtils.loadCircle(shortVideoComment.getUserImg(),R.drawable.ic_place_holder_user_header,holder.iconUser);
        holder.tvNickName.setText(shortVideoComment.getUserName());
        holder.tvTime.setText(shortVideoComment.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(shortVideoComment.getLikeNum()));
        // The like view is selected only when hasLike is exactly 1; any other value shows it
        // unselected.
        holder.tvLike.setSelected(shortVideoComment.getHasLike()==1?true:false);
        String content=shortVideoComment.getContent();
        holder.tvComment.setText(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // After the plain setText above, the same content is handed to setSpanText again as a
        // SpannableStringBuilder.
        holder.tvComment.setSpanText( builder, true);
        holder.tvComment.setOnClickListener(view->onViewBinderListener.onReplayClick(shortVideoComment));
        // getPosition(holder) is evaluated inside the lambda, so the listener receives the row's
        // position at the time of the tap, not at the time of the bind.
        holder.tvLike.setOnClickListener(view->onViewBinderListener.onLikeClick(getPosition(holder),shortVideoComment));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoHeaderCommentViewBinder.Holder holder, @NonNull ShortVideoComment shortVideoComment, @NonNull List<?> payloads) {
        // With no payloads this is a full rebind. Otherwise only the first payload is checked, and
        // it must be a String because it is cast before the comparison; any other string leaves
        // the row unchanged.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, shortVideoComment);
        } else if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
            holder.tvLike.setText(String.valueOf(shortVideoComment.getLikeNum()));
            holder.tvLike.setSelected(shortVideoComment.getHasLike()==1?true:false);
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

    /**
     * Both callbacks receive the bound comment. onLikeClick also receives the row's current
     * position, which a caller can use to notify that item with REFRESH_LIKE.
     */
    public interface OnViewBinderListener{

        void onReplayClick(ShortVideoComment shortVideoReply);

        void onLikeClick(int position,ShortVideoComment shortVideoReply);

    }

}
