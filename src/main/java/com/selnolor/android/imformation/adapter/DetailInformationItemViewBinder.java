/*
 * Binds an information entry as a compact row with its title and first cover image. A divider line
 * is hidden on the first row. Taps send the current adapter position and the entry to an optional
 * listener that the setter can swap.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

public class DetailInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, DetailInformationItemViewBinder.Holder> {

    /**
     * May be null, which makes taps do nothing. It is read at click time, so the setter affects
     * rows that are already bound.
     */
    private InformationItemClickListener onItemClickListener;

    public DetailInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_information_other_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ImfoRes.DataBean.ListBean item) {
        // Only position 0 hides the divider. Visibility is set both ways because a recycled holder
        // keeps its last state.
        holder.line.setVisibility(getPosition(holder) == 0 ? View.GONE : View.VISIBLE);
        holder.tvContent.setText(item.getTitle());

        // Only the first cover is loaded. An item without a cover clears the recycled image and
        // cancels a load still running for the row's previous item.
        if (!Utils.isEmpty(item.getCover())) {
            ImageUtils.loadImageByAppResource(holder.ivCover, item.getCover().get(0), "newsAbout010");
        } else {
            Glide.with(MyApp.getContext()).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }
        // The position comes from getPosition when the row is tapped, not from the value used for
        // the divider.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {

        View line;

        TextView tvContent;

        ImageView ivCover;

        Holder(View view) {
            super(view);
            this.ivCover = view.findViewById(R.id.img_horizontal);
            this.tvContent = view.findViewById(R.id.content_horizontal);
            this.line = view.findViewById(R.id.line);
        }
    }
}
