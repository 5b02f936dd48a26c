/*
 * Shows a BannerRes as an auto-scrolling image banner inside a list row. A full bind builds a
 * fresh ImageBannerAdapter for the item's data and hooks up the optional listener. It also
 * registers the lifecycle owner with the banner, once per owner for each holder. Partial binds
 * that carry the start or stop payload only start or stop scrolling. Attaching or detaching the
 * row does the same, so the banner runs only while the row is on screen. The setters must be
 * called before a bind for their values to apply to it.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.view.BannerIndicator;
import com.selnolor.android.utils.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerViewBinder extends ItemViewBinder<BannerRes, BannerViewBinder.Holder> {

    /**
     * Payload for notifyItemChanged that starts auto-play without rebinding data. It is matched
     * with equals against a boxed Integer, so the payload must be the Integer 16.
     */
    public static int REFRESH_BANNER_START = 16;

    /**
     * Payload that stops auto-play. Like the start payload, it must be an Integer equal to 17.
     */
    public static int REFRESH_BANNER_STOP = 17;

    /**
     * Receives banner taps through the adapter and also page-selected events from this binder. May
     * be null.
     */
    private ImageBannerAdapter.OnViewBinderInterface onBannerClickListener;

    public void setOnBannerClickListener(ImageBannerAdapter.OnViewBinderInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * Lifecycle owner handed to the banner. Null skips registration.
     */
    private LifecycleOwner bannerLifecycleObserver;

    public void setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver) {
        this.bannerLifecycleObserver = bannerLifecycleObserver;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_viewbinder_banner, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannerRes item, @NonNull List<?> payloads) {
        // Only the first payload is checked, so others merged into the same list are ignored. An
        // unknown first payload changes nothing.
        if (payloads.isEmpty()) {
            // payloads为空，则是全部刷新
            onBindViewHolder(holder, item);
        } else {
            // payload为自己设置的type
            if (payloads.get(0).equals(REFRESH_BANNER_START)) {
                holder.banner.start();
            } else if (payloads.get(0).equals(REFRESH_BANNER_STOP)) {
                holder.banner.stop();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannerRes item) {
        // observedOwner records which owner this holder's banner already observes, so rebinding a
        // recycled row with the same owner does not add it again. A different owner is added and
        // then recorded.
        if (bannerLifecycleObserver != null && holder.observedOwner != bannerLifecycleObserver) {
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
            holder.observedOwner = bannerLifecycleObserver;
        }
        // 创建并设置Adapter
        ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(item.getData());
        //监听banner点击事件
        if (onBannerClickListener != null) {
            bannerAdapter.setOnBannerClickListener(onBannerClickListener);
        }
        holder.banner.setAdapter(bannerAdapter)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (onBannerClickListener != null) {
                            // The page position is used directly as an index into the same data
                            // list that was given to the adapter.
                            onBannerClickListener.onBannerItemSelected(item.getData().get(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops auto-play while the row is off screen. onViewAttachedToWindow restarts it.
        holder.banner.stop();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull Holder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts scrolling each time the row comes back on screen, which pairs with the stop on
        // detach.
        holder.banner.start();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Banner banner;
        /**
         * Null until the first bind that has a lifecycle owner.
         */
        LifecycleOwner observedOwner;

        Holder(View view) {
            super(view);
            banner = view.findViewById(R.id.banner);
            // The indicator is built once per inflated row, with 12dp bottom and 16dp right
            // margins converted to pixels.
            BannerIndicator indicator = new BannerIndicator(MyApp.getContext());
            indicator.getIndicatorConfig().setGravity(2);
            indicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px(12);
            indicator.getIndicatorConfig().getMargins().rightMargin = ResourceUtils.dp2px(16);
            banner.setIndicator(indicator, true);
        }
    }
}
