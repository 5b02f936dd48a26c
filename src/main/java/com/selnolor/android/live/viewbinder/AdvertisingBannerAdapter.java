/*
 * Banner carousel adapter for ad images. Each page inflates banner_image_title, hides its title
 * view, loads the item's banner image with 6dp corners and the resource name newsBanner004, and
 * sends taps to the optional OnAdBannerClickListener with that page's data item.
 * AdvertisingBannerViewBinder builds one per bound row and hands on its listener.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 广告轮播图
 */
public class AdvertisingBannerAdapter
        extends BannerAdapter<BannerRes.DataBean, AdvertisingBannerAdapter.ImageHolder> {

    /**
     * Read when a page is tapped, not when it is bound, so a listener set after binding still
     * receives taps.
     */
    private OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener listener) {
        this.onAdBannerClickListener = listener;
    }

    /**
     * Package-private, so only classes in this package, such as AdvertisingBannerViewBinder,
     * create it.
     */
    AdvertisingBannerAdapter(List<BannerRes.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, BannerRes.DataBean data, int position, int size) {
        // The layout's title view is never shown by this adapter.
        holder.title.setVisibility(View.GONE);
        ImageUtils.loadImageByAppResourceWithCorner(
                holder.imageView,
                data.getBannerImg(),
                "newsBanner004",
                ResourceUtils.dp2px(6.0F));
        // The click passes the data item of this page, captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onAdBannerClickListener != null) {
                onAdBannerClickListener.onClick(data);
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public ImageHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
        }
    }
}
