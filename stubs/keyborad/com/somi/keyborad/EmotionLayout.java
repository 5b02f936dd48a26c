// A stand-in for the emotion keyboard library's EmotionLayout, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * The emoji panel shown in place of the soft keyboard: a grid of the keyboard's emoji above a
 * bar with delete and send. Its taps go to the EmojiClickListener the keyboard hands it.
 */
public class EmotionLayout extends LinearLayout {

    private static final int COLUMNS = 8;

    private final EmojiViewBinder emojiViewBinder = new EmojiViewBinder(COLUMNS);
    private EmojiClickListener emojiClickListener;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF6F6F6);

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(EmojiEntry.class, emojiViewBinder);
        adapter.setItems(EmojiManager.getEmojiEntries());
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        TextView delete = button(context, "删除", Color.WHITE, Color.DKGRAY);
        delete.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onRemoveEmoji();
            }
        });
        TextView send = button(context, "发送", 0xFF4486FE, Color.WHITE);
        send.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onSendClick();
            }
        });
        bar.addView(delete);
        bar.addView(send);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(Context context, String text, int background, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setBackgroundColor(background);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        button.setPadding(padding * 2, padding, padding * 2, padding);
        return button;
    }

    void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
        emojiViewBinder.setEmojiClickListener(emojiClickListener);
    }
}
