package com.selnolor.android.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralario.chat.ui.chat.model.ChatWindow;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.GroupChatActivity;

/**
 * In-app tips laid over the current screen.
 */
public class WindowUtils {

    private static final int TIME_SHOW = 3000;

    /**
     * A new chat message as a tip at the top of the activity for three seconds: the sender's
     * head, name and the message. A tap opens the chat (chat type 0, the sender) or the group.
     */
    public static void showNewTip(Activity activity, ChatWindow chatWindow) {
        if (activity == null || activity.isFinishing() || chatWindow == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_new_message_tip, null, false);
        ImageView ivHead = view.findViewById(R.id.iv_tip_head);
        TextView tvName = view.findViewById(R.id.tv_tip_name);
        TextView tvContent = view.findViewById(R.id.tv_tip_content);
        ImageUtils.loadCircle(activity, chatWindow.getHeadImg(), R.drawable.icon_default_avatar, ivHead);
        tvName.setText(chatWindow.getChatType() == 0 ? chatWindow.getDisplayName() : chatWindow.getGroupDisplayName(activity));
        tvContent.setText(Utils.getContentByChatType(chatWindow.getMsgType(), chatWindow.getContent()));
        view.setOnClickListener(v -> {
            remove(view);
            if (chatWindow.getChatType() == 0) {
                ChatMessageActivity.enterChat(activity, chatWindow.getFromId(), chatWindow.getDisplayName(), chatWindow.getHeadImg());
            } else {
                GroupChatActivity.enterGroupChat(activity, chatWindow.getToId());
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = ResourceUtils.dp2px(44);
        params.leftMargin = ResourceUtils.dp2px(12);
        params.rightMargin = ResourceUtils.dp2px(12);
        activity.addContentView(view, params);
        view.postDelayed(() -> remove(view), TIME_SHOW);
    }

    private static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
