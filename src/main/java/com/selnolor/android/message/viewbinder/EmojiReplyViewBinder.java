/*
 * Renders one EmojiReply as a single line of text: the emoji, a space, then the replier's
 * nickname. It is the item binder that EmojiReplyMessageViewBinder registers for its nested emoji
 * list.
 */
package com.selnolor.android.message.viewbinder;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.somi.keyborad.GifTextView;

public class EmojiReplyViewBinder extends ItemViewBinder<EmojiReply, EmojiReplyViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_emoji_repley, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull EmojiReply item) {
        // The emoji must stay first so it sits before the name. For example, an emoji plus "Anna"
        // yields the emoji, a space, then "Anna".
        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getEmoji()).
                append(" ").
                append(item.getNickName());
        holder.tvEmojiReply.setSpanText(ssb, true);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        GifTextView tvEmojiReply;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvEmojiReply = itemView.findViewById(R.id.tv_emoji_reply);
        }
    }
}
