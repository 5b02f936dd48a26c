/*
 * Binds a collected micro-video tile from a MineCollectListBean: the first image as cover, the
 * read count, the collect count and the title. One optional OnItemClickListener receives taps
 * together with the holder's adapter position.
 */
package com.selnolor.android.mine.adapter;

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
import com.selnolor.android.mine.entity.MineCollectListBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.widget.shapeImageView.ShapeImageView;

public class MicroVideoViewBinder extends ItemViewBinder<MineCollectListBean, MicroVideoViewBinder.Holder> {

    /**
     * Read when a tap happens, so it may be set or replaced after rows are bound.
     */
    private MicroVideoViewBinder.OnItemClickListener listener;

    @NonNull
    @Override
    public MicroVideoViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_collection_micro_video, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroVideoViewBinder.Holder holder, @NonNull MineCollectListBean videoList) {
        // Only index 0 is read, so the bean's image list must hold at least one URL. The
        // placeholder shows until that image loads.
        ImageUtils.loadImage(holder.sivCover, videoList.getImageList().get(0), R.drawable.home_column_unloaded_picture);
        // Concatenating with "" passes a String, so setText never treats the number as a string
        // resource id.
        holder.tvPlayCount.setText("" + videoList.getReadCount());
        holder.tvLikeCount.setText("" + videoList.getCollect());
        holder.tvVideoDesc.setText(videoList.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is taken at tap time, so it stays correct after items above are
                    // inserted or removed.
                    listener.onItemClick(getPosition(holder), videoList);
                }
            }
        });

    }

    public void setOnItemClickListener(MicroVideoViewBinder.OnItemClickListener listener) {
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.siv_cover)
        ShapeImageView sivCover;
        @BindView(R.id.tv_video_play_count)
        TextView tvPlayCount;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_video_desc)
        TextView tvVideoDesc;

        public Holder(View itemView) {
            super(itemView);

            // Fills the four @BindView fields, which onBindViewHolder relies on being set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * position is the tile's adapter position and video is the bound bean.
         */
        void onItemClick(int position, MineCollectListBean video);
    }
}
