/*
 * Binds a news-list entry that has one small cover image. It sets a pinned badge, the read and
 * comment counts, a column tag, the title and the cover. The holder reuses the text fields of
 * NoImageInformationItemViewBinder.Holder and adds only the cover and badge views. A row tap
 * reports the row's current position and the entry to a listener, which can be swapped at any time
 * through the setter.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class SmallImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, SmallImageInformationItemViewBinder.Holder> {
    private InformationItemClickListener onItemClickListener;

    public SmallImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_information_small_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, ImfoRes.DataBean.ListBean listBean) {
        // Only a top value of exactly 1 shows the pinned badge. Every bind sets visibility
        // explicitly, so a recycled row never keeps an earlier badge.
        if (listBean.getTop() == 1) {
            holder.tvTopping.setVisibility(View.VISIBLE);
        } else {
            holder.tvTopping.setVisibility(View.GONE);
        }
        // A count of 0 or less shows the placeholder label instead of a number.
        if (listBean.getReads() > 0)
            holder.reads.setText(String.valueOf(listBean.getReads()));
        else
            holder.reads.setText("阅读");
        // The tag is the resource prefix joined directly to the column name, with no separator
        // added by this code.
        String s = String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), listBean.getColumnName());
        holder.tagName.setText(s);
        holder.tvContent.setText(listBean.getTitle());
        // Only the first cover URL is used. When the list is null or empty the image is cleared,
        // and a load still running for the row's previous item is cancelled.
        if (!Utils.isEmpty(listBean.getCover())) {
            // The cover is drawn with 8 dp rounded corners.
            ImageUtils.loadImageByAppResourceWithCorner(holder.ivCover, listBean.getCover().get(0), "newsList005", ResourceUtils.dp2px(8f));
        } else {
            Glide.with(MyApp.getContext()).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }
        // The comment count is written into the view named likes.
        if (listBean.getComments() > 0)
            holder.likes.setText(String.valueOf(listBean.getComments()));
        else
            holder.likes.setText("评论");
        // getPosition is called when the tap happens, not during binding, so the index stays
        // correct after rows above are inserted or removed. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getPosition(holder), listBean);
        });
    }

    /**
     * The reads, tagName, tvContent and likes fields used above come from this parent holder.
     */
    static class Holder extends NoImageInformationItemViewBinder.Holder {
        ImageView ivCover;
        TextView tvTopping;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.img_horizontal);
            tvTopping = itemView.findViewById(R.id.tv_topping);
        }
    }
}
