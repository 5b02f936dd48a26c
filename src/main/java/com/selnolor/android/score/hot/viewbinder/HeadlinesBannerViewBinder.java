/*
 * Places a headline banner carousel as one item of a multi-type list. Each holder builds its
 * Banner once, with a centred BannerIndicator 8 dp above the bottom edge. Each bind wraps the
 * item's banner entries in a fresh HeadlineBannerAdapter, passes on the click listener and sets
 * the adapter on the banner. Both setters must be called before the bind they should affect,
 * because their values are only read inside onBindViewHolder.
 */
package com.selnolor.android.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.view.BannerIndicator;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.utils.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

public class HeadlinesBannerViewBinder extends ItemViewBinder<HeadlineBannerRes, HeadlinesBannerViewBinder.BannerHolder> {

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new BannerHolder(layoutInflater.inflate(R.layout.item_advertising_banner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, @NonNull HeadlineBannerRes headlineBannerRes) {
        // A new adapter is built on every bind, so the carousel always reflects the current entry
        // list. The previous adapter is replaced by setAdapter below.
        HeadlineBannerAdapter adapter = new HeadlineBannerAdapter(headlineBannerRes.getData());
        if (null!=onBannerClickListener) {
            adapter.setOnBannerClickListener(onBannerClickListener);
        }
        // Attached once per holder, only when a lifecycle owner was supplied before this bind.
        if (null!=bannerLifecycleObserver && holder.observedOwner!=bannerLifecycleObserver) {
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
            // Remembering the owner stops a rebind of the same holder from registering the same
            // owner twice. A different owner passes the check and is registered as well.
            holder.observedOwner = bannerLifecycleObserver;
        }
        holder.banner.setAdapter(adapter);
    }

    private OnBannerClickListener onBannerClickListener;
    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    private LifecycleOwner bannerLifecycleObserver;
    public void setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver) {
        this.bannerLifecycleObserver = bannerLifecycleObserver;
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        Banner banner;
        /**
         * The lifecycle owner last registered on this holder's banner, or null if none has been
         * registered yet.
         */
        LifecycleOwner observedOwner;
        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_advertising);
            BannerIndicator bannerIndicator=new BannerIndicator(MyApp.getContext());
            bannerIndicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.CENTER);
            bannerIndicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px( 8);
            banner.setIndicator(bannerIndicator, true);
        }
    }
}
