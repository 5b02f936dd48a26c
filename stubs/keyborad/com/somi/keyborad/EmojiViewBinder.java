// A stand-in for the emotion keyboard library's EmojiViewBinder, written for this app: only what its callers use.
package com.somi.keyborad;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Draws an emoji as a square cell, the screen's width divided by the column count; a tap hands
 * the emoji (its tag under its picture) to the EmojiClickListener.
 */
public class EmojiViewBinder extends ItemViewBinder<EmojiEntry, EmojiViewBinder.Holder> {

    private final int columns;
    private EmojiClickListener emojiClickListener;

    public EmojiViewBinder(int columns) {
        this.columns = columns;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int side = parent.getResources().getDisplayMetrics().widthPixels / columns;
        ImageView cell = new ImageView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        int padding = side / 5;
        cell.setPadding(padding, padding, padding, padding);
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, EmojiEntry item) {
        ImageView cell = (ImageView) holder.itemView;
        cell.setImageDrawable(EmojiManager.getDrawable(cell.getContext(), item.getUnicode()));
        cell.setContentDescription(item.getName().replace("\\", ""));
        cell.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onEmojiClick(EmojiManager.getSpannable(v.getContext(), item));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
