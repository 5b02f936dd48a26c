/*
 * Feeds banner entries to a youth Banner. Each page shows the entry's image and an optional
 * caption, and a tap passes the entry to the listener set through setOnBannerClickListener.
 * Holders are reused across pages, so every bind sets both the caption text and its background.
 */
package com.selnolor.android.imformation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerRes.DataBean, ImageBannerAdapter.BannerViewHolder> {

    /**
     * Optional and read at tap time; while it is null, taps are ignored.
     */
    private OnViewBinderInterface onBannerClickListener;

    public ImageBannerAdapter(List<BannerRes.DataBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerRes.DataBean data, int position, int size) {
        ImageUtils.load(MyApp.getContext(), data.getBannerImg(), R.drawable.placeholder_home_banner, holder.imageView,6);
        // An entry without a title gets null text and background 0, which removes a caption shape
        // left by an entry bound earlier to this holder.
        if (StringUtils.isNotNull(data.getTitle())) {
            holder.title.setText(data.getTitle());
            holder.title.setBackgroundResource(R.drawable.shape_bg_banner);
        } else {
            holder.title.setText(null);
            holder.title.setBackgroundResource(0);
        }
        // The lambda captures this page's entry, so a reused holder reports the entry it currently
        // shows.
        holder.itemView.setOnClickListener(e->{
            if (onBannerClickListener != null) {
                onBannerClickListener.onItemClick(data);
            }
        });
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public TextView title;

        BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }

    public void setOnBannerClickListener(OnViewBinderInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * onItemClick is the callback this adapter calls, with the tapped page's entry.
     */
    public interface OnViewBinderInterface{
        void onItemClick(@NotNull BannerRes.DataBean data);
        void onBannerItemSelected(@NotNull BannerRes.DataBean data);
    }
}
