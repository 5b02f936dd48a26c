/*
 * Binds one Circle as a small tile showing its logo and title, and reports taps with the tile
 * position and the circle. Its views are filled by Butter Knife through
 * HotCircleItemViewBinder$Holder_ViewBinding. The click listener is optional and set from outside.
 */
package com.selnolor.android.community.viewbinder;

import android.text.TextUtils;
import android.util.Log;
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

public class HotCircleItemViewBinder extends ItemViewBinder<Circle, HotCircleItemViewBinder.Holder> {
    private HotCircleClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_hot_circle_child_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Circle item) {
        // Every bind logs the full item's toString() at warning level.
        Log.w("圈子","信息："+item.toString());
        // The same oval drawable is passed twice, so it shows both while the logo loads and when
        // loading fails.
        ImageUtils.loadImage(holder.icon, item.getLogo(), R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg);
        // An empty or null title is set as empty text, so a reused tile does not keep the earlier
        // name.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.tvCircleName.setText(item.getTitle());
        } else {
            holder.tvCircleName.setText("");
        }
        // onClickListener is read at tap time, and getPosition gives the tile's position at that
        // moment.
        holder.itemView.setOnClickListener(v -> {
            if (this.onClickListener != null) {
                this.onClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle_logo)
        ImageView icon;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface HotCircleClickListener {
        void onItemClick(int pos, Circle circle);
    }

    public void setOnClickListener(HotCircleClickListener hotCircleClickListener) {
        onClickListener = hotCircleClickListener;
    }
}
