/*
 * Binds a PlaybackListBean to a recorded-broadcast row: title, cover image, watch count, start
 * time as hours and minutes, and duration, and passes row taps to OnItemClickListener with the
 * current position. Time and duration are cleared first and then filled inside a try block, so a
 * conversion that throws leaves its field blank and the rest of the row still binds.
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
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.PlaybackListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

/**
 * <p>主播录播</p>
 */
public class AnchorPlaybackChildViewBinder extends ItemViewBinder<PlaybackListBean, AnchorPlaybackChildViewBinder.PlaybackChildHolder> {

    private OnItemClickListener mItemClickListener;


    @NotNull
    @Override
    public PlaybackChildHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new PlaybackChildHolder(inflater.inflate(R.layout.item_child_playback_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaybackChildHolder holder, @NonNull PlaybackListBean playbackListBean) {
        // A title failing StringUtils.isNotNull clears the text, so a recycled row does not keep
        // the previous title.
        if (StringUtils.isNotNull(playbackListBean.getTitle())) {
            holder.playTitle.setText(playbackListBean.getTitle());
        } else {
            holder.playTitle.setText("");
        }
        if (StringUtils.isNotNull(playbackListBean.getCoverBg())) {
            // Loads through the application context with bg_default as the default image and 6 as
            // the last argument.
            ImageUtils.load(MyApp.getContext(), playbackListBean.getCoverBg(), R.drawable.bg_default, holder.ivCover, 6);
        }
        holder.tvPlayNum.setText(String.valueOf(playbackListBean.getWatchNum()));
        // Cleared before the try, so a failure below shows blank text rather than an earlier row's
        // values.
        holder.playTime.setText("");
        holder.tvDuration.setText("");
        try {
            // createTime must match yyyy-MM-dd HH:mm:ss; it is reformatted to HH:mm.
            holder.playTime.setText(DateUtils.getDateStringPattern(playbackListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // getDuration returns a boxed value; a null throws here and is caught, leaving the
            // duration blank while the time already set stays.
            holder.tvDuration.setText(DateUtils.timeConversion(playbackListBean.getDuration().intValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The position is read at tap time through getPosition, so it is current even after items
        // move.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(getPosition(holder), playbackListBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public static class PlaybackChildHolder extends RecyclerView.ViewHolder {
        TextView playTime, playTitle, tvPlayNum, tvPlayComment, tvDuration;
        ImageView ivCover;

        public PlaybackChildHolder(@NonNull View itemView) {
            super(itemView);
            playTime = itemView.findViewById(R.id.tv_playback_time);
            playTitle = itemView.findViewById(R.id.tv_playback_title);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvPlayNum = itemView.findViewById(R.id.tv_play_num);
            tvPlayComment = itemView.findViewById(R.id.tv_comment_num);
            tvDuration = itemView.findViewById(R.id.tv_play_duration);
        }
    }

    /**
     * Receives the position at the time of the tap and the bound bean.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, PlaybackListBean data);
    }
}
