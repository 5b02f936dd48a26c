/*
 * Adds emoji-reply rendering on top of BaseMessageViewBinder for message rows. A full bind runs
 * the base bind, then shows or hides a nested list of EmojiReply items; it creates the list's
 * layout manager and MultiTypeAdapter once per holder and reuses them on later binds. Partial
 * binds look at the first payload string to refresh only the selection, the avatar or the emoji
 * list, or to flash the row. Subclasses supply the concrete holder; holders without an emoji list
 * skip that part.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.layout.AutoLineFeedLayoutManager;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;

import java.util.List;

public abstract class EmojiReplyMessageViewBinder<T extends BaseMessageViewHolder> extends BaseMessageViewBinder<T> {

    /**
     * Payload value that asks for just the emoji list to be redrawn.
     */
    public static final String PAYLOAD_REFRESH_EMOJI_REPLY = "emoji";

    @Override
    public void onBindViewHolder(@NonNull T holder, @NonNull ChatMessage message) {
        super.onBindViewHolder(holder, message);
        if (holder.emojiList != null) {
            if (Utils.isEmpty(message.getEmojiList())) {
                holder.emojiList.setVisibility(View.GONE);
            } else {
                holder.emojiList.setVisibility(View.VISIBLE);
                // A recycled holder keeps its manager and adapter, so these are built only the
                // first time.
                if (holder.emojiList.getLayoutManager() == null) {
                    holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                }
                if (holder.emojiList.getAdapter() == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter();
                    adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                    adapter.setItems(message.getEmojiList());
                    holder.emojiList.setAdapter(adapter);
                } else {
                    // Reusing the adapter means only the items are swapped, followed by a full
                    // refresh of the nested list.
                    MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                    adapter.setItems(message.getEmojiList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, @NonNull ChatMessage message, @NonNull List<?> payloads) {
        // No payload means a full bind. Otherwise only the first payload is examined, and it must
        // be a String or the cast throws; any payload matching none of the names does nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, message);
        } else {
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder, message);
            }
            if ("empty".equalsIgnoreCase((String) payloads.get(0))) {
                //头像
                ImageUtils.loadImageWithCorner(holder.ivIcon, TextUtils.isEmpty(getIcon()) ? message.getFromImg() : getIcon(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(20));
            }
            //表情回应
            if (PAYLOAD_REFRESH_EMOJI_REPLY.equalsIgnoreCase((String) payloads.get(0))) {
                // Returning here skips only the flash check, which cannot match the same payload
                // anyway.
                if (holder.emojiList == null) {
                    return;
                }
                if (Utils.isEmpty(message.getEmojiList())) {
                    holder.emojiList.setVisibility(View.GONE);
                } else {
                    holder.emojiList.setVisibility(View.VISIBLE);
                    if (holder.emojiList.getLayoutManager() == null) {
                        holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                    }
                    if (holder.emojiList.getAdapter() == null) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter();
                        adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                        adapter.setItems(message.getEmojiList());
                        holder.emojiList.setAdapter(adapter);
                    } else {
                        MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                        adapter.setItems(message.getEmojiList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            //闪烁高亮
            if ("refresh_show_self".equalsIgnoreCase((String) payloads.get(0))) {
                // During the flash, the row gets a gray background and 10dp vertical padding.
                holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                // The original padding is captured before it is overridden, so onAnimationEnd can
                // put it back.
                int paddingT = holder.itemView.getPaddingTop();
                int paddingB = holder.itemView.getPaddingBottom();
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
                // Three reverse repeats give four runs of 300ms: alpha 1→0.5→1→0.5→1, 1200ms in
                // all, ending fully opaque.
                alphaAnimation.setRepeatCount(3);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clears the flash background to transparent and restores the saved
                        // padding once the flashing stops.
                        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), paddingT, holder.itemView.getPaddingRight(), paddingB);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.itemView.startAnimation(alphaAnimation);
            }

        }
    }

}
