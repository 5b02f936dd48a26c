// A stand-in for the emotion keyboard library's EmojiClickListener, written for this app: only what its callers use.
package com.somi.keyborad;

import android.text.SpannableString;

/** What the emoji panel's taps reach: an emoji (as its tag with its picture), delete and send. */
public interface EmojiClickListener {

    void onRemoveEmoji();

    void onEmojiClick(SpannableString span);

    void onSendClick();
}
