/*
 * Shows a BannerRes row as one static ad image. Only the first entry of the row's data list is
 * used: its image is loaded with 6dp corners and the resource name newsBanner004, and a tap on the
 * row passes that same first entry to the optional OnAdBannerClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 广告图展现
 */
public class AdvertisingImageViewBinder extends ItemViewBinder<BannerRes, AdvertisingImageViewBinder.Holder> {

    private OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener listener) {
        this.onAdBannerClickListener = listener;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_advertising_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, BannerRes item) {
        // Expects item.getData() to hold at least one entry; entries after the first are not
        // shown.
        ImageUtils.loadImageByAppResourceWithCorner(
                holder.ivAd,
                item.getData().get(0).getBannerImg(),
                "newsBanner004",
                ResourceUtils.dp2px(6.0F));
        // The listener is read at tap time, so it may be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (onAdBannerClickListener != null) {
                onAdBannerClickListener.onClick(item.getData().get(0));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {

        ImageView ivAd;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.ivAd = itemView.findViewById(R.id.iv_advertising_image);
        }
    }
}
