/*
 * Shows a banner with one full-size, center-cropped image per item, loading each item's logo with
 * Glide. A tap on an image passes that image's data item to the listener set through
 * setOnBannerClick, if one is set.
 */
package com.selnolor.android.live.liveroom.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolor.android.guessing.bean.GuessingRes;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 竞猜 banner
 */
public class GuessBannerAdapter extends BannerAdapter<GuessingRes.DataBean, GuessBannerAdapter.BannerViewHolder> {


    /**
     * The list is handed to the banner base adapter, which owns the items shown.
     */
    public GuessBannerAdapter(List<GuessingRes.DataBean> mData) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mData);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.
                LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page without distorting the logo and trims whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }


    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, GuessingRes.DataBean data, int position, int size) {
        Glide.with(holder.itemView).load(data.getLogo()).into(holder.imageView);

        // The listener is set again on each bind, so a reused holder always reports the item it
        // currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so a listener set after the banner is bound still
                // receives clicks, and taps do nothing while none is set.
                if(listener != null ) {
                    listener.onBannerClick(data);
                }
            }
        });
    }

    public interface OnBannerClickListener{
        void onBannerClick(GuessingRes.DataBean  data);
    }

    private OnBannerClickListener listener;

    public void setOnBannerClick( OnBannerClickListener listener) {
        this.listener = listener;
    }



    /**
     * The item view is the ImageView itself, so the holder keeps it typed to avoid casting on
     * every bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


}
