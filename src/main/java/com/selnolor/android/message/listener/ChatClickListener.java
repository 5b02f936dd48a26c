/*
 * Declares the callbacks for taps and long presses in a chat list. Most methods receive the item
 * position with the tapped message or media URL, and the long-press variants also receive the
 * pressed View.
 */
package com.selnolor.android.message.listener;

import android.view.View;

import com.dralario.chat.ui.chat.model.ChatMessage;

public interface ChatClickListener {
    void clickImage(int position, String imageUrl);

    void clickIcon(int position, ChatMessage chatMessage);

    void onClickVideo(int position, String videoUrl);

    void clickFile(int position, ChatMessage chatMessage);

    void clickSelected(int position, ChatMessage chatMessage);

    void longClickMessage(View view, int position, ChatMessage chatMessage);

    void longClickImage(View view, int position, ChatMessage chatMessage);

    void longClickVideo(View view, int position, ChatMessage chatMessage);

    void onClickQuote(String quoteId);

    void clickSource(String url);
}
