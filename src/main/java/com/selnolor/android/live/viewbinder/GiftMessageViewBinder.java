/*
 * Turns each GiftMessageBean into one chat row: the sender's badges are added to layoutParent, the
 * nick and gift text become a two-coloured SpannableStringBuilder, and the gift picture is loaded
 * with a default image. The click listener set through setOnItemClickListener is read at tap time,
 * so it can be set or replaced after rows are bound.
 */
package com.selnolor.android.live.viewbinder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.guessing.util.BallFanUtil;
import com.selnolor.android.live.entity.GiftMessageBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * A gift line of the room chat: "昵称 送出 礼物 x数量" with the sender's badges and the gift's
 * picture. A tap on the line hands the gift message and the tapped view to the listener.
 */
public class GiftMessageViewBinder extends ItemViewBinder<GiftMessageBean, GiftMessageViewBinder.Holder> {

    /**
     * Null until setOnItemClickListener is called; until then taps on rows do nothing.
     */
    private OnItemClickListener mClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_gift_chat_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GiftMessageBean item) {
        // The user type and the identity and level logos decide what BallFanUtil places in
        // layoutParent.
        BallFanUtil.addView(holder.layoutParent, item.getUserType(), item.getIdentityLogo(), item.getLevelLogo());
        // A null nick becomes "", so the text and the span offsets below never work with null.
        String nick = item.getUser() == null ? "" : item.getUser();
        SpannableStringBuilder builder = new SpannableStringBuilder(nick);
        builder.append(" 送出 ").append(item.getGiftName() == null ? "" : item.getGiftName());
        // The count suffix appears only above 1: count 3 gives "A 送出 花 x3", while count 1 or 0
        // ends the text at the gift name.
        if (item.getCount() > 1) {
            builder.append(" x").append(String.valueOf(item.getCount()));
        }
        // The colours split at the end of the nick: for "A 送出 花 x3" the nick colour covers 0..1
        // and the gift colour covers 1..end, including the space that opens " 送出 ".
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_e3ae74)), nick.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvGiftMessage.setText(builder);
        // The same drawable serves as placeholder and as error image.
        ImageUtils.loadImage(holder.ivGift, item.getGiftUrl(), R.drawable.icon_default_gift, R.drawable.icon_default_gift);
        // The listener is set again on every bind so the lambda captures this row's item; the view
        // handed on is layoutParent, not itemView.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(item, holder.layoutParent);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(GiftMessageBean giftMessageBean, View itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout layoutParent;
        final TextView tvGiftMessage;
        final ImageView ivGift;

        Holder(View itemView) {
            super(itemView);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvGiftMessage = itemView.findViewById(R.id.tv_gift_message);
            ivGift = itemView.findViewById(R.id.iv_gift);
        }
    }
}
