/*
 * Banner carousel adapter that shows each BannerRes.DataBean as one image page: onCreateHolder
 * inflates ad_banner_liveroom and onBindView loads the item's banner image, with
 * ad_banner_placeholder as the placeholder.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/*
    轮播图adapter
 */
public class AdBannerAdapter extends BannerAdapter<BannerRes.DataBean, AdBannerAdapter.Holder> {

    public AdBannerAdapter(List<BannerRes.DataBean> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_liveroom, parent, false));
    }

    @Override
    public void onBindView(Holder holder, BannerRes.DataBean data, int position, int size) {
        ImageUtils.loadImage(holder.imageView, data.getBannerImg(), R.drawable.ad_banner_placeholder);
    }

    /**
     * Holds the view found by R.id.image once, so binding does no lookup.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
