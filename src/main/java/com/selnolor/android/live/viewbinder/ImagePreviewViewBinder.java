/*
 * Shows each string item as an image thumbnail loaded with ImageUtils, and passes taps, with the
 * holder's position and the string, to an optional preview listener. The holder finds the
 * ShapeImageView once. Bind starts a load only for strings that StringUtils.isNotNull accepts, and
 * sets a click lambda that reads the listener field at tap time.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.hjq.shape.view.ShapeImageView;

public class ImagePreviewViewBinder extends ItemViewBinder<String, ImagePreviewViewBinder.PreviewHolder> {
    private onPreviewListener mListener;

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PreviewHolder(inflater.inflate(R.layout.item_image_preview_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, @NonNull String item) {
        // A rejected item starts no load, so a recycled view keeps its earlier picture.
        if (StringUtils.isNotNull(item)) {
            ImageUtils.load(MyApp.getContext(), item, R.drawable.bg_default, holder.ivPreviewPic, 6);
        }

        holder.ivPreviewPic.setOnClickListener(v -> {
            if (null != mListener) {
                // The position is read at tap time, so it matches the holder's current place in
                // the adapter.
                mListener.onPreview(getPosition(holder), item);
            }
        });
    }

    public void setOnPreviewListener(onPreviewListener mListener) {
        this.mListener = mListener;
    }

    public static class PreviewHolder extends RecyclerView.ViewHolder {
        ShapeImageView ivPreviewPic;

        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
            ivPreviewPic = itemView.findViewById(R.id.iv_preview_pic);
        }
    }

    /**
     * Receives the tapped position and the same string that was bound to that row.
     */
    public interface onPreviewListener {
        void onPreview(int position, String path);
    }

}
