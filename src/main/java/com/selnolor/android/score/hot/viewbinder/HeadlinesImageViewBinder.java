/*
 * Shows only the first entry of a headline banner response, as a single rounded advertising image
 * in a multi-type list. When the entry list has content, the first entry's cover is loaded with 6
 * dp corners. A tap sends that same entry to the registered OnBannerClickListener, which is looked
 * up at tap time. Any further entries in the list are ignored.
 */
package com.selnolor.android.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class HeadlinesImageViewBinder extends ItemViewBinder<HeadlineBannerRes, HeadlinesImageViewBinder.ImageHolder> {

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ImageHolder(layoutInflater.inflate(R.layout.item_advertising_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, @NonNull HeadlineBannerRes headlineBannerRes) {
        // With null or empty data, the image and the click listener are cleared.
        if (!Utils.isEmpty(headlineBannerRes.getData())) {
            // Index 0 exists here because the emptiness check has passed. With three entries, only
            // the first entry's cover appears.
            ImageUtils.loadImageByAppResourceWithCorner(holder.ivAd,  headlineBannerRes.getData().get(0).getCover(),"newsBanner004",ResourceUtils.dp2px(6));
            holder.itemView.setOnClickListener(v->{
                if (null!=onBannerClickListener) {
                    onBannerClickListener.onClickBanner(headlineBannerRes.getData().get(0));
                }
            });
        } else {
            // Clearing both matters for recycled holders. Without it, a holder that last showed an
            // ad would keep its image and keep reporting the old entry.
            holder.ivAd.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }
    /**
     * Null until set, and taps do nothing until then.
     */
    private OnBannerClickListener onBannerClickListener;
    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
    public static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivAd;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ivAd = itemView.findViewById(R.id.iv_advertising_image);
        }
    }
}
