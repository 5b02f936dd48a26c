/*
 * Binds an information entry as a large-image card with read and like counts, a column tag, the
 * title and the first cover image. Clicks report the adapter position and the entry to an
 * InformationItemClickListener. That listener is given to the constructor and can be replaced
 * later. The Holder extends the no-image binder's holder, which supplies the count and tag views.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class BigImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, BigImageInformationItemViewBinder.Holder> {

    /**
     * May be null. The click lambda reads this field at click time, so a listener set later
     * applies to rows that are already bound.
     */
    private InformationItemClickListener onItemClickListener;

    public BigImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_information_big_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ImfoRes.DataBean.ListBean item) {
        holder.reads.setText(ResourceUtils.getString(R.string.read_count, item.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count, item.getLikes()));
        // The tag text is the tagName string followed directly by the column name, with no
        // separator added.
        holder.tagName.setText(String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), item.getColumnName()));
        holder.tvContent.setText(item.getTitle());
        // Only the first cover is used. With no cover, ivCover is cleared, and a load still running
        // for the row's previous item is cancelled.
        if (!Utils.isEmpty(item.getCover())) {
            int placeHolder = R.drawable.placeholder_home_big;
            // The placeholder drawable shows until the first cover URL finishes loading.
            ImageUtils.load(MyApp.getContext(), item.getCover().get(0), placeHolder, holder.ivCover, 4);
        } else {
            Glide.with(MyApp.getContext()).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }
        // The position is looked up when the row is tapped, so it reflects any moves since the
        // bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    /**
     * Inherits the reads, likes and tagName lookups, so item_information_big_image must contain
     * those view ids too.
     */
    static class Holder extends NoImageInformationItemViewBinder.Holder {

        TextView tvContent;

        ImageView ivCover;

        Holder(View view) {
            super(view);
            this.tvContent = view.findViewById(R.id.content_vertical);
            this.ivCover = view.findViewById(R.id.img_vertical);
        }
    }
}
