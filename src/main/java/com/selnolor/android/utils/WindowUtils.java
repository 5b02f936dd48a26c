package com.selnolor.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralario.chat.ui.chat.model.ChatWindow;
import com.selnolor.android.message.activity.ChatMessageActivity;

/**
 * In-app tips over the current screen.
 */
public class WindowUtils {
    private static final long NEW_TIP_DURATION = 3000;

    /**
     * A private message came while another screen shows: a bar at the top names the sender and
     * the message for 3 s; a tap opens the chat with the sender.
     */
    public static void showNewTip(Activity activity, ChatWindow chatWindow) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || chatWindow == null) return;
        TextView tip = new TextView(activity);
        int padding = ResourceUtils.dp2px(12);
        tip.setPadding(padding, padding, padding, padding);
        tip.setBackgroundColor(Color.parseColor("#E6333333"));
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(14);
        tip.setSingleLine(true);
        tip.setText(chatWindow.getDisplayName() + "：" + Utils.getContentByChatType(chatWindow.getMsgType(), chatWindow.getContent()));
        tip.setOnClickListener(v -> {
            content.removeView(tip);
            ChatMessageActivity.enterChat(activity, chatWindow.getFromId(), chatWindow.getDisplayName(), chatWindow.getHeadImg());
        });
        content.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tip.postDelayed(() -> {
            if (tip.getParent() != null) content.removeView(tip);
        }, NEW_TIP_DURATION);
    }
}
