/*
 * Shows one circle in a selection list with its logo, its title and a divider line above every row
 * except the first. A click reports the holder's position at click time and the circle to the
 * listener set through setOnClickListener, and it is ignored while that listener is null.
 */
package com.selnolor.android.community.viewbinder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.utils.ImageUtils;

public class SelectCircleItemViewBinder extends ItemViewBinder<Circle, SelectCircleItemViewBinder.Holder> {
    /**
     * Optional; clicks are dropped while it is null.
     */
    private SelectCircleClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        @SuppressLint("InflateParams")
        View root = inflater.inflate(R.layout.item_select_circle_child_layout, parent, false);
        return new Holder(root);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Circle item) {
        // Both branches set the visibility, so a recycled holder moved away from position 0 shows
        // its line again.
        final int position = getPosition(holder);
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadImage(holder.icon, item.getLogo(), R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg);
        // A null or empty title clears the text, so a recycled row never shows the previous
        // circle's name.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.tvCircleName.setText(item.getTitle());
        } else {
            holder.tvCircleName.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // Uses the position at click time rather than the one read at bind, so it tracks
                // rows moved since binding.
                onClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    public void setOnClickListener(SelectCircleClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * ButterKnife.bind fills these fields from item_select_circle_child_layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.iv_circle_logo)
        ImageView icon;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface SelectCircleClickListener {
        void onItemClick(int childPos, Circle item);
    }
}
