/*
 * Shows one colored text option per ColorfulListResponse.ListBean in a ShapeTextView. The bean's
 * color string becomes the solid background fill and its name becomes the text. The holder finds
 * that one view by id when it is created. Only taps on the text view, not the whole row, pass the
 * bean to the listener set through setOnItemClickListener. That listener is read when the view is
 * tapped and may be null.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.ColorfulListResponse;
import com.selnolor.android.mine.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;

public class ColorfulTextViewBinder extends ItemViewBinder<ColorfulListResponse.ListBean, ColorfulTextViewBinder.ColorfulHolder> {
    private OnItemClickListener mItemListener;

    @NonNull
    @Override
    public ColorfulHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ColorfulHolder(layoutInflater.inflate(R.layout.item_colorful_text_list_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorfulHolder holder, @NonNull ColorfulListResponse.ListBean listBean) {
        if (StringUtils.isNotNull(listBean.getColor())) {
            // Color.parseColor reads strings such as #FF0000 or #80FF0000. The shape builder then
            // applies that color as the view's background fill.
            holder.tvDesc.getShapeDrawableBuilder().setSolidColor(Color.parseColor(listBean.getColor())).intoBackground();
        }

        // An empty name clears the text the recycled view already had.
        if (StringUtils.isNotNull(listBean.getBarrageName())) {
            holder.tvDesc.setText(listBean.getBarrageName());
        } else {
            holder.tvDesc.setText("");
        }

        holder.tvDesc.setOnClickListener(view -> {
            if (mItemListener != null) {
                mItemListener.onItemClick(listBean);
            }
        });
    }

    public static class ColorfulHolder extends RecyclerView.ViewHolder {
        ShapeTextView tvDesc;

        public ColorfulHolder(View itemView) {
            super(itemView);
            // The cast requires tv_text_desc in the item layout to be a ShapeTextView.
            tvDesc = (ShapeTextView) itemView.findViewById(R.id.tv_text_desc);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ColorfulListResponse.ListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener mItemListener) {
        this.mItemListener = mItemListener;
    }
}
