/*
 * Reuses the video card binding but resizes each card to half of the screen width minus 25dp, so
 * two cards fit side by side.
 */
package com.selnolor.android.imformation.adapter;

import androidx.annotation.NonNull;

import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class HotVideoViewBinder extends VideoItemViewBinder {

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, @NonNull @NotNull RoomBean item) {
        super.onBindViewHolder(holder, item);
        // Runs after super so this width wins over the parent's. Example: a 1080px screen with
        // 75px for 25dp gives (1080 - 75) / 2 = 502px, since integer division drops the half.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(25))/2;
    }
}
