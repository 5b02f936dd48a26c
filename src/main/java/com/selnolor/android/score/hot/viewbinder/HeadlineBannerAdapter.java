/*
 * Adapter for the youth banner carousel that shows each headline banner entry as a rounded cover
 * image with a title. The banner calls onCreateHolder to inflate banner_image_title and onBindView
 * for each page. Every bind reloads the cover, rewrites the title and replaces the page's click
 * handler so that it reports that page's entry. Clicks go through the OnBannerClickListener set on
 * this adapter, which is looked up at click time.
 */
package com.selnolor.android.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HeadlineBannerAdapter extends BannerAdapter<HeadlineBannerRes.HeadlineBannerBean, HeadlineBannerAdapter.ImageTitleHolder> {
    private String bannerCover;

    public HeadlineBannerAdapter(List<HeadlineBannerRes.HeadlineBannerBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }
    @Override
    public void onBindView(ImageTitleHolder holder, HeadlineBannerRes.HeadlineBannerBean data, int position, int size) {
        // The corner radius is 6 dp converted to pixels by ResourceUtils.dp2px, and the string key
        // is passed to ImageUtils unchanged.
        ImageUtils.loadImageByAppResourceWithCorner(holder.imageView,  data.getCover(),"newsBanner004",ResourceUtils.dp2px(6));
        // The title is written only when it is non-empty. Otherwise the text view is cleared.
        if (StringUtils.isNotNull( data.getTitle())) {
            holder.title.setText( data.getTitle());
        } else {
            holder.title.setText("");
        }
        // A new listener replaces the old one on every bind, so a recycled page never reports the
        // entry it showed before.
        holder.itemView.setOnClickListener(v->{
            if (null!=onBannerClickListener) {
                onBannerClickListener.onClickBanner(data);
            }
        });
    }

    static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;
        public ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }

    /**
     * May stay null, in which case taps on banner pages do nothing.
     */
    private OnBannerClickListener onBannerClickListener;
    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

}
