/*
 * Binds group-chat image messages to a list row. It shows the picture, the sender's name and a
 * role badge, passes image, bubble and avatar presses to the inherited clickListener, and pads the
 * bubble when emoji replies exist. A full bind runs the parent's bind first and then fills this
 * type's own views. The payload bind handles "payload_selected", "emoji" and "refresh_show_self"
 * refreshes without a full rebind; any other first payload does nothing. isSelf decides whether
 * the avatar gets a long-press handler, and this class never changes it from false.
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

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.widget.AutoLineFeedLayoutManager;

import java.util.List;

public class GroupImageMessageViewBinder extends EmojiReplyMessageViewBinder<GroupImageMessageViewBinder.Holder> {

    /**
     * While false, long-pressing the avatar (ivIcon) reports longClickImage.
     */
    protected boolean isSelf = false;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing attachToRoot false leaves attaching the row to the RecyclerView.
        return new Holder(inflater.inflate(R.layout.item_image_message_group, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // The click and long-click handlers below read the holder's position at click time.
        ImageUtils.loadChatImage(holder.ivImg, message.getContent(), R.drawable.shape_place_holder_chat_image);
        holder.tvName.setText(message.getDisplayName());
        // Role 1 shows the owner badge, 2 the manager badge, and any other value hides it.
        setGroupRole(message.getRoleType(), holder);
        // No handlers are set when there is no listener.
        if (clickListener != null) {
            holder.ivImg.setOnClickListener(view -> clickListener.clickImage(getPosition(holder), message.getUrl()));
            holder.ivImg.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view, getPosition(holder), message);
                return true;
            });
            // Only when isSelf is false is the avatar long-press wired.
            if (!isSelf)
                holder.ivIcon.setOnLongClickListener(view -> {
                    clickListener.longClickImage(view, getPosition(holder), message);
                    return true;
                });
        }
        // Everything below works on llBg, so the bind stops here when it is null.
        if (holder.llBg == null)
            return;
        if (clickListener != null)
            holder.llBg.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view, getPosition(holder), message);
                return true;
            });
        // With no emoji replies the bubble has no padding. With at least one reply it gets
        // dp2px(10) on every side, so the reply list below the image has room.
        if (Utils.isEmpty(message.getEmojiList())) {
            holder.llBg.setPadding(0, 0, 0, 0);
        } else {
            int padding = ResourceUtils.dp2px(10);
            holder.llBg.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * The GONE branch matters because a recycled holder may still show a badge from an earlier
     * message.
     */
    private void setGroupRole(int roleType, Holder holder) {
        if (roleType == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivGroupRole.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage message, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Only the first payload is examined, and
        // callers must pass a String there because it is cast before comparison.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, message);
        } else if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
            initSelect(holder, message);
        } else if ("emoji".equalsIgnoreCase((String) payloads.get(0))) {
            // This path mirrors the padding rule of the full bind, and it also toggles the reply
            // list's visibility.
            if (Utils.isEmpty(message.getEmojiList())) {
                holder.emojiList.setVisibility(View.GONE);
                if (holder.llBg == null) return;
                holder.llBg.setPadding(0, 0, 0, 0);
            } else {
                holder.emojiList.setVisibility(View.VISIBLE);
                // The layout manager and adapter are created on the first emoji refresh and reused
                // afterwards. An existing adapter just gets the new list and a full
                // notifyDataSetChanged.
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
                // Same dp2px(10) padding on all sides as the full bind uses when replies exist.
                if (holder.llBg == null) return;
                int padding = ResourceUtils.dp2px(10);
                holder.llBg.setPadding(padding, padding, padding, padding);
            }
        }else if("refresh_show_self".equalsIgnoreCase((String) payloads.get(0))){
            // Briefly flash the item with a grey background, then restore its original look
            holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
            // The original top and bottom padding are kept here so onAnimationEnd can put them
            // back after the temporary 10 dp padding.
            int top=holder.itemView.getPaddingTop();
            int bottom=holder.itemView.getPaddingBottom();
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(),ResourceUtils.dp2px(10),holder.itemView.getPaddingRight(),ResourceUtils.dp2px(10));
            // The fade runs 1 → 0.5 → 1 → 0.5 → 1, one first pass plus 3 repeats, reversing each
            // time. At 300 ms each that is 4 × 300 = 1200 ms, and it ends fully opaque.
            AlphaAnimation anim = new AlphaAnimation(1f, 0.5f);
            anim.setRepeatCount(3);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setDuration(300);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The row is left with a transparent background and its saved vertical
                    // padding.
                    holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.itemView.setPadding(holder.itemView.getPaddingLeft(),top,holder.itemView.getPaddingRight(),bottom);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            holder.itemView.startAnimation(anim);
        }
    }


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


    /**
     * The four fields here are the ones assigned and cleared by
     * GroupImageMessageViewBinder$Holder_ViewBinding. ivIcon and emojiList, used above, come from
     * BaseMessageViewHolder.
     */
    static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_group_role)
        ImageView ivGroupRole;
        @BindView(R.id.ll_image_mesage_bg)
        LinearLayout llBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
