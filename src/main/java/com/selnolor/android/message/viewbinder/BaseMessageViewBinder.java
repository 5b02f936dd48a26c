/*
 * Shared binding logic for chat message rows. onBindViewHolder decides whether to show a time
 * header by comparing each message with the previous adapter item. It then loads the avatar, shows
 * the burn-after-reading state, wires the icon and select taps to the ChatClickListener, and shows
 * the forward source. The payload overload does partial refreshes of the select box, the avatar,
 * or a "show self" highlight flash. Subclasses supply the icon override, whether the state label
 * is used, and the state string id through the three abstract methods.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.message.listener.ChatClickListener;
import com.selnolor.android.message.util.AccountUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;

import java.util.List;

public abstract class BaseMessageViewBinder<T extends BaseMessageViewHolder> extends ItemViewBinder<ChatMessage, T> {
    private final String TAG = getClass().getSimpleName();
    public static final String PAYLOAD_SELECTED = "payload_selected";
    /**
     * Payload that refreshes only the avatar. It is matched against its value, not its name, and
     * the comparison ignores case.
     */
    public static final String PAYLOAD_UPDATE_HEAD = "empty";
    /**
     * Payload that briefly highlights and flashes the row.
     */
    public static final String REFRESH_SHOW_SELF = "refresh_show_self";
    protected ChatClickListener clickListener;

    @Override
    public T onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull T viewHolder, @NonNull ChatMessage chatMessage) {
        // The position is read from the adapter so it can be compared with the previous item.
        int position = getPosition(viewHolder);
        if (position == 0) {
            viewHolder.tvMessageTime.setVisibility(View.VISIBLE);
            viewHolder.tvMessageTime.setText(DateUtils.formatChatTime(chatMessage.getSendTime()));
        } else {
            // The previous item can be a non-message type. In that case the instanceof check fails
            // and the header is hidden.
            Object lastRecord = getAdapterItems().get(position - 1);
            // Send times are compared in milliseconds against a 600000 ms (10 minute) gap. For
            // example, with the previous message at 1000000 and this one at 1700000, the
            // difference is 700000, so the header shows; a difference of exactly 600000 hides it.
            if (lastRecord instanceof ChatMessage && chatMessage.getSendTime() - ((ChatMessage) lastRecord).getSendTime() > 10 * 60 * 1000) {
                viewHolder.tvMessageTime.setVisibility(View.VISIBLE);
                viewHolder.tvMessageTime.setText(DateUtils.formatChatTime(chatMessage.getSendTime()));
            } else {
                viewHolder.tvMessageTime.setVisibility(View.GONE);
            }
        }

        // A non-empty subclass icon wins over the sender's own image. The image has 20dp rounded
        // corners and falls back to the default avatar.
        ImageUtils.loadImageWithCorner(viewHolder.ivIcon, TextUtils.isEmpty(getIcon()) ? chatMessage.getFromImg() : getIcon(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(20));
        // tvState can be null when a row layout has no state view, and subclasses can turn the
        // label off through normalState.
        if (normalState() && viewHolder.tvState != null) {
            if (chatMessage.getIsDestroy() == 1) {
                viewHolder.tvState.setVisibility(View.VISIBLE);
                // A non-zero getDestroyStringId is used as is. With 0, the text depends on whether
                // fromId equals the current user's id, choosing the "mine" or the general string.
                // Either way, the destroy time formatted by Utils.formatSec fills the argument.
                viewHolder.tvState.setText(ResourceUtils.getString(getDestroyStringId() == 0 ? (chatMessage.getFromId() == MyApp.getContext().getMyId() ? R.string.burn_after_reading_message_state_mine : R.string.burn_after_reading_message_state) : getDestroyStringId(), Utils.formatSec(chatMessage.getDestroyTime())));
            } else {
                viewHolder.tvState.setVisibility(View.GONE);
            }
        }

        if (clickListener != null) {
            // Like the select listener below, this asks for the current position when clicked.
            viewHolder.ivIcon.setOnClickListener(v -> clickListener.clickIcon(getPosition(viewHolder), chatMessage));
        }

        initSelect(viewHolder, chatMessage);
        if (clickListener != null) {
            // The position is looked up at click time rather than captured at bind time, so it
            // stays correct after items shift.
            viewHolder.ivSelect.setOnClickListener(v -> clickListener.clickSelected(getPosition(viewHolder), chatMessage));
        }

        // Only forwarded messages have a source, and only layouts that contain tvSource show it.
        if (!TextUtils.isEmpty(chatMessage.getMsgSource()) && viewHolder.tvSource != null) {
            viewHolder.tvSource.setText(ResourceUtils.getString(R.string.title_forward_source, chatMessage.getMsgSource()));
            viewHolder.tvSource.setOnClickListener(v -> {
                // Tapping your own forward source does nothing. The source id is parsed with the
                // safe int parser before it is compared with the current user's id.
                if (MyApp.getContext().getMyId() != Utils.parseSafeStringToInt(chatMessage.getMsgSourceId())) {
                    if (clickListener != null) {
                        clickListener.clickSource(chatMessage.getMsgSourceId());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is looked
        // at, and it must be a String.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (PAYLOAD_SELECTED.equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder, item);
            } else if (PAYLOAD_UPDATE_HEAD.equalsIgnoreCase((String) payloads.get(0))) {
                ImageUtils.loadImageWithCorner(holder.ivIcon, TextUtils.isEmpty(getIcon()) ? item.getFromImg() : getIcon(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(20));
            } else if (REFRESH_SHOW_SELF.equalsIgnoreCase((String) payloads.get(0))) {
                // Grey background and 10dp vertical padding make the row stand out while it
                // flashes.
                holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                // The original vertical padding is saved here so onAnimationEnd can put it back.
                int top = holder.itemView.getPaddingTop();
                int bottom = holder.itemView.getPaddingBottom();
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
                // Alpha goes from 1.0 to 0.5 over 300 ms and reverses 3 times. That makes 4
                // passes, about 1200 ms in total.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                alphaAnimation.setRepeatCount(3);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clears the highlight to transparent and restores the padding saved
                        // before the flash.
                        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), top, holder.itemView.getPaddingRight(), bottom);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                holder.itemView.startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * Returns an avatar URL to use instead of the sender's image. Empty or null means the sender's
     * image is used.
     */
    protected abstract String getIcon();

    /**
     * When false, the burn-after-reading state label is left untouched.
     */
    protected abstract boolean normalState();

    /**
     * Return 0 to use the default mine/other state strings.
     */
    protected abstract int getDestroyStringId();


    /**
     * 多选初始化
     */
    protected void initSelect(T holder, ChatMessage item) {
        // A message id of 0 never shows a select box. When AccountUtil.MESSAGE_IS_FORWARD_TYPE is
        // set, the box is made INVISIBLE so the row keeps its space; otherwise it is GONE.
        if (item.getMsgId() == 0) {
            if (AccountUtil.MESSAGE_IS_FORWARD_TYPE) {
                holder.ivSelect.setVisibility(View.INVISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }
        } else {
            // item.isShowSelectBtn()表示是否多选(转发)
            if (item.isShowSelectBtn() && Utils.enableForward(item.getMsgType())) {
                // The box shows only for messages marked for multi-select whose type allows
                // forwarding, and it reflects the item's selected flag.
                holder.ivSelect.setVisibility(View.VISIBLE);
                holder.ivSelect.setSelected(item.isSelected());
            } else {
                if (AccountUtil.MESSAGE_IS_FORWARD_TYPE) {
                    holder.ivSelect.setVisibility(View.INVISIBLE);
                } else {
                    holder.ivSelect.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
