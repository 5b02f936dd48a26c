/*
 * Shows a BannerRes row as an ad carousel. Each bind builds a fresh AdvertisingBannerAdapter from
 * the row's data list, gives it the click listener when one is set, and installs it on the
 * holder's Banner. The holder sets up a centered indicator once when created, and the lifecycle
 * owner, if set, is added to each Banner once per owner.
 */
package com.selnolor.android.live.viewbinder;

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

import org.jetbrains.annotations.NotNull;

/**
 * 广告轮播图展示
 */
public class AdvertisingBannerViewBinder extends ItemViewBinder<BannerRes, AdvertisingBannerViewBinder.Holder> {

    private OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener listener) {
        this.onAdBannerClickListener = listener;
    }

    /**
     * Must be set before rows bind; only binds after it is set add it to a banner.
     */
    private LifecycleOwner bannerLifecycleObserver;

    public void setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver) {
        this.bannerLifecycleObserver = bannerLifecycleObserver;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_advertising_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, BannerRes item) {
        // A new adapter per bind, so a recycled holder always shows the current row's list.
        AdvertisingBannerAdapter bannerAdapter = new AdvertisingBannerAdapter(item.getData());
        if (onAdBannerClickListener != null) {
            bannerAdapter.setOnAdBannerClickListener(onAdBannerClickListener);
        }
        holder.banner.setAdapter(bannerAdapter);
        // Checking observedOwner keeps a recycled holder from adding the same owner again on every
        // rebind; a different owner is still added.
        if (bannerLifecycleObserver != null && holder.observedOwner != bannerLifecycleObserver) {
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
            holder.observedOwner = bannerLifecycleObserver;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        Banner banner;

        /**
         * The owner already added to this holder's banner, or null when none has been added.
         */
        LifecycleOwner observedOwner;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner_advertising);

            // Built with the application context from MyApp, not the parent's context.
            BannerIndicator indicator = new BannerIndicator(MyApp.getContext());
            // centered indicator
            indicator.getIndicatorConfig().setGravity(1);
            // 8dp gap between the indicator and the banner's bottom edge.
            indicator.getIndicatorConfig().getMargins().bottomMargin =
                    ResourceUtils.dp2px(8.0F);
            banner.setIndicator(indicator, true);
        }
    }
}
