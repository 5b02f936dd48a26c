/*
 * Binds one sticker cell in a grid. Each bind sizes the image to a square whose side is the screen
 * width divided by the column count, loads the sticker at 60% of that side, and sends taps to
 * EmotionKit's global sticker listener.
 */
package com.selnolor.android.live.viewbinder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.somi.keyborad.EmotionKit;
import com.somi.keyborad.StickerItem;

public class StickerViewBinder extends ItemViewBinder<StickerItem, StickerViewBinder.Holder> {

    /**
     * How many columns the screen width is split into, so it must be above zero because it is a
     * divisor.
     */
    private int sticker_cloumns;
    public StickerViewBinder(int sticker_cloumns){
        this.sticker_cloumns = sticker_cloumns;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_sticker,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull StickerItem item) {
        int width = ResourceUtils.getScreenWidth();
        // Integer division drops the remainder, so 1080 px over 7 columns gives 154 px cells.
        int itemWidth = width / sticker_cloumns;

        ViewGroup.LayoutParams layoutParams = holder.ivSticker.getLayoutParams();
        holder.ivSticker.getLayoutParams().width = itemWidth;
        layoutParams.height = itemWidth;

        Log.w("表情","item.getCategory()"+item.getCategory()+";item.getName()"+item.getName());

        // The load size is 60% of the cell, so 180 px cells load at 108 px and leave space around
        // the sticker.
        ImageUtils.loadImageForSize(item.getUrl(),holder.ivSticker, R.drawable.sticker_loading_anim,R.drawable.sticker_loading_anim, (int) (itemWidth*0.6f), (int) (itemWidth*0.6f));

        holder.ivSticker.setOnClickListener(v -> {
            // The listener is fetched at tap time, so it is whatever EmotionKit holds then, and
            // taps are dropped when none is set.
            if (EmotionKit.getStickerClickListener() != null) {
                EmotionKit.getStickerClickListener().onStickerClick(item);
            }
        });

    }

    static class Holder extends RecyclerView.ViewHolder{
        private ImageView ivSticker;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivSticker = itemView.findViewById(R.id.iv_sticker);
        }
    }
}
