/*
 * Multitype binder for the list of feedback images, where each item is a file path string. An
 * empty path marks the "add picture" slot: it shows the add icon, hides the remove button and
 * reports taps as onAdd. Any other path loads the file into the preview and reports taps on the
 * preview and on the remove button, with the item's position. All taps go to the ItemListener set
 * through setItemListener.
 */
package com.selnolor.android.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;

/**
 * @Package: com.selnolor.android.mine.adapter
 * @Description: 反馈图片适配器
 */
public class SuggestionViewBinder extends ItemViewBinder<String, SuggestionViewBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.recycleview_item_suggestion, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String path) {
        // Null or empty paths both count as the add slot.
        if (TextUtils.isEmpty(path)) {
            holder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            // INVISIBLE rather than GONE keeps the button's space, so the add slot has the same
            // size as the image slots.
            holder.ivRemove.setVisibility(View.INVISIBLE);
            holder.ivPreview.setOnClickListener(v -> {
                if (itemListener != null)
                    itemListener.onAdd();
            });
            // A recycled holder may still carry the delete listener from an image item, so it is
            // removed here.
            holder.ivRemove.setOnClickListener(null);
        } else {
            ImageUtils.loadFileImage(holder.ivPreview, path);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivPreview.setOnClickListener(v -> {
                if (itemListener != null)
                    itemListener.onClick(getPosition(holder), path);
            });

            holder.ivRemove.setOnClickListener(v -> {
                if (itemListener != null)
                    itemListener.onDelete(getPosition(holder), path);
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemListener {
        void onAdd();

        void onClick(int position, String filePath);

        void onDelete(int position, String filePath);
    }

    /**
     * While null, every tap is ignored, because each click handler checks for it.
     */
    private ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
