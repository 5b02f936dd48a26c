/*
 * Binds group video messages in a chat list: sender name, role badge, and a thumbnail loaded from
 * the message content, with tap and long-press routed to the inherited clickListener. The bubble
 * gets 10dp padding only when the message has emoji replies. The three-argument bind handles
 * partial refreshes keyed by the first payload string: selection, emoji-list updates, or a brief
 * highlight flash that restores the row's padding afterwards.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.widget.AutoLineFeedLayoutManager;

import java.util.List;

public class GroupVideoMessageViewBinder extends EmojiReplyMessageViewBinder<GroupVideoMessageViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_video_message_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item) {
        // The base class binds first; the video-specific views are filled afterwards.
        super.onBindViewHolder(holder, item);
        // Captured once, so the listeners report the position held at bind time.
        final int position = getPosition(holder);
        holder.tvName.setText(item.getDisplayName());
        setGroupRole(item.getRoleType(),holder);
        // The content string serves as the thumbnail source and is also what onClickVideo
        // receives.
        ImageUtils.loadChatImage(holder.ivImg, item.getContent(),R.drawable.shape_place_holder_chat_image);
        // The listeners are attached only if clickListener exists when binding happens.
        if (clickListener != null){
            holder.ivImg.setOnClickListener(v -> clickListener.onClickVideo(position,item.getContent()));
            holder.ivImg.setOnLongClickListener(v -> { clickListener.longClickVideo(holder.ivImg,position,item);
                return true;});
        }
        // Layouts without the bubble view skip bubble long-press and padding entirely.
        if (holder.llBg == null) return;
        if (clickListener != null) holder.llBg.setOnLongClickListener(v -> { clickListener.longClickMessage(holder.llBg,position,item); return true;});
        if (Utils.isEmpty(item.getEmojiList())) {
            holder.llBg.setPadding(0, 0, 0, 0);
        } else {
            int padding = ResourceUtils.dp2px(10);
            holder.llBg.setPadding(padding, padding, padding, padding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        // With no payloads this is a full bind. Otherwise only the first payload counts, and it
        // must be a String or the cast throws.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else{
            // Putting the literal first means a null payload just fails to match.
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder,item);
            }else if ("emoji".equalsIgnoreCase((String) payloads.get(0))){
                if (Utils.isEmpty(item.getEmojiList())){
                    holder.emojiList.setVisibility(View.GONE);
                    if (holder.llBg == null) return;
                    holder.llBg.setPadding(0,0,0,0);
                }else{
                    holder.emojiList.setVisibility(View.VISIBLE);
                    // The layout manager and adapter are created once per holder; later emoji
                    // payloads only swap items on the existing adapter.
                    if (holder.emojiList.getLayoutManager() == null)
                        holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                    if (holder.emojiList.getAdapter() == null){
                        MultiTypeAdapter adapter = new MultiTypeAdapter();
                        adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                        adapter.setItems(item.getEmojiList());
                        holder.emojiList.setAdapter(adapter);
                    }else{
                        // Assumes the adapter already on the list is the MultiTypeAdapter created
                        // in the branch above.
                        MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                        adapter.setItems(item.getEmojiList());
                        adapter.notifyDataSetChanged();
                    }
                    if (holder.llBg == null) return;
                    int padding = ResourceUtils.dp2px(10);
                    holder.llBg.setPadding(padding,padding,padding,padding);
                }
            }else if ("refresh_show_self".equalsIgnoreCase((String) payloads.get(0))){
                holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                // The current vertical padding is saved so the animation's end listener can
                // restore it after the temporary 10dp padding.
                final int originalTop =holder.itemView.getPaddingTop();
                final int originalBottom =holder.itemView.getPaddingBottom();
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(),ResourceUtils.dp2px(10),holder.itemView.getPaddingRight(),ResourceUtils.dp2px(10));
                // A repeat count of 3 with REVERSE gives four 300ms runs: 1→0.5, 0.5→1, 1→0.5,
                // 0.5→1. That is 1200ms in total, ending fully opaque.
                AlphaAnimation animation = new AlphaAnimation(1,0.5f);
                animation.setRepeatCount(3);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clears the grey background and restores the saved top and bottom
                        // padding; left and right were never changed.
                        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(),originalTop,holder.itemView.getPaddingRight(),originalBottom);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.itemView.startAnimation(animation);
            }
        }
    }

    /**
     * Role 1 gets the owner badge and role 2 the manager badge. Other roles hide the badge so
     * recycled holders drop a stale one.
     */
    private void setGroupRole(int roleType, Holder holder) {
        if (roleType == 1){
            ImageUtils.load(R.drawable.icon_group_owner,holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        }else if (roleType == 2){
            ImageUtils.load(R.drawable.icon_group_manager,holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        }else{
            holder.ivGroupRole.setVisibility(View.GONE);
        }
    }


    /**
     * llBg may be null when the inflated layout lacks that id; the bind methods check for this.
     */
    public static class Holder extends BaseMessageViewHolder {

        protected TextView tvName;
        protected ImageView ivImg;
        protected ImageView ivGroupRole;
        protected LinearLayout llBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivImg = itemView.findViewById(R.id.iv_img);
            llBg = itemView.findViewById(R.id.ll_image_mesage_bg);
            ivGroupRole =  itemView.findViewById(R.id.iv_group_role);
        }
    }

    /**
     * Fixed answers to the base-class queries: destroy string id 0, no icon, and normalState
     * false.
     */
    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return false;
    }
}
