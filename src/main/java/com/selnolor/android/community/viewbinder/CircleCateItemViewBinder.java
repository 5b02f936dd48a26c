/*
 * Shows one circle category per row and tracks the selected row by its adapter position in
 * selectedIndex. Binding compares each row's position with selectedIndex. A tap on an unselected
 * row moves the index, asks the adapter to rebind the old row so it drops its mark, marks the
 * tapped row directly, and then tells the OnCateSelectListener.
 */
package com.selnolor.android.community.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.CommunityAllRes;
import com.selnolor.android.utils.ResourceUtils;

public class CircleCateItemViewBinder extends ItemViewBinder<CommunityAllRes.DataBean, CircleCateItemViewBinder.Holder> {
    private OnCateSelectListener onCateSelectListener;
    /**
     * Starts at 1, so the second row is selected before any tap. With fewer than two rows, no row
     * starts selected.
     */
    private int selectedIndex = 1;

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_category, parent, false));
    }

    public void onBindViewHolder(final Holder holder, final CommunityAllRes.DataBean item) {
        holder.title.setText(item.getTitle());
        // The position is read once at bind time and captured by the click listener below, so a
        // click uses the position the row had when it was last bound.
        final int position = getPosition(holder);
        if (position == 0) {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_bg_item_circle_category_item_0));
        } else {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_bg_item_circle_category));
        }
        setItemSelected(holder, position == this.selectedIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Taps on the row that is already selected are ignored, so the listener fires only
                // when the choice changes.
                if (!holder.itemView.isSelected()) {
                    int oldIndex = CircleCateItemViewBinder.this.selectedIndex;
                    CircleCateItemViewBinder.this.selectedIndex = position;
                    // Example: with selectedIndex 1, a tap on row 3 sets selectedIndex to 3 and
                    // rebinds row 1. That bind now sees 1 != 3 and unselects row 1, while row 3 is
                    // updated here without a rebind.
                    CircleCateItemViewBinder.this.getAdapter().notifyItemChanged(oldIndex);
                    CircleCateItemViewBinder.this.setItemSelected(holder, true);
                    if (CircleCateItemViewBinder.this.onCateSelectListener != null) {
                        CircleCateItemViewBinder.this.onCateSelectListener.onCateSelected(position, item);
                    }
                }
            }
        });
    }

    /**
     * A selected row shows a bold 14sp title and any other row a normal 13sp title. setTextSize
     * with a plain float uses scaled pixels.
     */
    private void setItemSelected(final Holder holder, boolean selected) {
        holder.itemView.setSelected(selected);
        float textSize = 13.0f;
        if (selected) {
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.title.setTypeface(Typeface.DEFAULT);
        }
        TextView textView = holder.title;
        if (selected) {
            textSize = 14.0f;
        }
        textView.setTextSize(textSize);
    }

    public void setOnCateSelectListener(OnCateSelectListener onCateSelectListener) {
        this.onCateSelectListener = onCateSelectListener;
    }

    public interface OnCateSelectListener {
        void onCateSelected(int i, CommunityAllRes.DataBean dataBean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.indicator)
        View indicator;
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;
        @BindView(R.id.title)
        TextView title;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
