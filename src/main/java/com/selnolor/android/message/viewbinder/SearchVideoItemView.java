/*
 * Reuses the photo grid binder for video messages and overlays a play icon on each thumbnail.
 * After the normal photo bind, the tag lookup stops a recycled holder from gaining a second icon.
 * The first bind adds a wrap-content icon pinned to the parent's bottom, with 11dp left and 5dp
 * bottom padding.
 */
package com.selnolor.android.message.viewbinder;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;

public class SearchVideoItemView extends SearchPhotoItemViewBinder {

    private static final String PLAY_ICON_TAG = "search_video_play_icon";

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage msg) {
        super.onBindViewHolder(holder, msg);
        // Added views stay in layoutParent when the holder is reused, so this tag check is what
        // keeps the icon count at one.
        if (holder.layoutParent.findViewWithTag(PLAY_ICON_TAG) != null) {
            return;
        }

        // The icon is created with the app's current activity as its context.
        ImageView iVPlayIcon = new ImageView(MyApp.getContext().getCurrentActivity());
        iVPlayIcon.setImageResource(R.mipmap.pic_icon_video);
        iVPlayIcon.setTag(PLAY_ICON_TAG);
        iVPlayIcon.setPadding(ResourceUtils.dp2px(11),0,0,ResourceUtils.dp2px(5));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iVPlayIcon.setLayoutParams(layoutParams);
        holder.layoutParent.addView(iVPlayIcon);
    }
}
