/*
 * Binds a list of image file paths into a grid of preview cells for a multitype RecyclerView
 * adapter. An empty path renders an add-picture slot. Any other path renders a rounded thumbnail
 * with a delete icon. Clicks are routed to an optional ItemListener, with the adapter position
 * worked out at click time. The ViewHolder sizes each cell to a third of the screen width.
 */
package com.selnolor.android.recommend.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class ExpertAuthPreviewImageViewBinder extends ItemViewBinder<String, ExpertAuthPreviewImageViewBinder.ViewHolder> {
    /**
     * Optional: when it is null, every click handler below does nothing.
     */
    private ItemListener itemListener;

    public interface ItemListener {
        void onAdd();

        void onClick(int position, String path);

        void onDelete(int position, String path);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_image_preview_expert_auth, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final String path) {
        // An empty path stands for the "add picture" slot.
        if (TextUtils.isEmpty(path)) {
            viewHolder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            // View.INVISIBLE: the delete icon keeps its space, so the add slot stays the same
            // size as the image cells.
            viewHolder.ivRemove.setVisibility(View.INVISIBLE);
            viewHolder.ivPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExpertAuthPreviewImageViewBinder.this.onAddClick(view);
                }
            });
            // Holders are recycled, so the delete listener that an earlier image cell left behind
            // must be removed from the add slot.
            viewHolder.ivRemove.setOnClickListener(null);
            return;
        }
        // The corner radius is 6dp.
        ImageUtils.loadFileImageWithCorner(viewHolder.ivPreview, path, ResourceUtils.dp2px(6.0f));
        viewHolder.ivRemove.setVisibility(View.VISIBLE);
        viewHolder.ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener reports getPosition at the moment of the click rather than at bind
                // time, so the index stays correct after items are inserted or removed.
                ExpertAuthPreviewImageViewBinder.this.onPreviewClick(viewHolder, path, view);
            }
        });
        viewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpertAuthPreviewImageViewBinder.this.onRemoveClick(viewHolder, path, view);
            }
        });
    }

    private void onAddClick(View view) {
        ItemListener itemListener = this.itemListener;
        if (itemListener != null) {
            itemListener.onAdd();
        }
    }

    private void onPreviewClick(ViewHolder viewHolder, String path, View view) {
        ItemListener itemListener = this.itemListener;
        if (itemListener != null) {
            itemListener.onClick(getPosition(viewHolder), path);
        }
    }

    private void onRemoveClick(ViewHolder viewHolder, String path, View view) {
        ItemListener itemListener = this.itemListener;
        if (itemListener != null) {
            itemListener.onDelete(getPosition(viewHolder), path);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Three items per row, with a 109:84 image ratio.
            int cellWidth = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(48.0f)) / 3.0f);
            // The width is one third of (screen − 48dp) plus 1dp. On a 1080 px screen at density
            // 3: (1080 − 144) / 3 = 312, width 315.
            view.getLayoutParams().width = ResourceUtils.dp2px(1.0f) + cellWidth;
            // The height is the cell width scaled by 84/109 plus 7dp. Continuing the example: 312
            // × 84 / 109 ≈ 240.4, plus 21 gives 261.4, which truncates to 261 px.
            view.getLayoutParams().height = (int) ((cellWidth * 84.0f / 109.0f) + ResourceUtils.dp2px(7.0f));
        }
    }
}
