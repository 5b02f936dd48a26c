/*
 * Builds a minimal chat input by hand, a vertical root holding an input row (edit text plus switch
 * button) and an 800 px emoji panel, and wires EmotionKeyBroad to those views. The listener
 * inserts a tapped emoji's span at the edit text's cursor. The test checks that the switch button
 * shows the panel, and that tapping the first emoji cell puts its text and a single EmotionSpan at
 * the cursor, between the second and third characters.
 */
package com.selnolor.android.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.somi.keyborad.EmojiClickListener;
import com.somi.keyborad.EmotionKeyBroad;
import com.somi.keyborad.EmotionLayout;
import com.somi.keyborad.EmotionSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The emotion keyboard joined the way ChatMessageFragment.initViews joins it (that screen is not
 * in the build yet): the switch button opens the emoji panel and a tapped emoji lands at the
 * cursor of the chat's edit text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEmotionKeyboardTest {

    @Test
    public void tappedEmojiIsInsertedAtTheCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputLayout = new LinearLayout(activity);
        EditText etChat = new EditText(activity);
        ImageView ivEmoji = new ImageView(activity);
        inputLayout.addView(etChat);
        inputLayout.addView(ivEmoji);
        EmotionLayout emotionLayout = new EmotionLayout(activity);
        mRoot.addView(inputLayout);
        mRoot.addView(emotionLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        activity.setContentView(mRoot);

        EmotionKeyBroad emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            protected boolean controlShowKeyBroad() {
                return false;
            }
        };
        emotionKeyBroad.setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(etChat)
                .setSwitchButton(ivEmoji, android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_edit)
                .build(activity);
        // Only onEmojiClick matters here; removing and sending are not exercised, so those
        // callbacks stay empty.
        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
            }

            @Override
            public void onEmojiClick(SpannableString span) {
                // A start below 0 means no cursor, so the span is appended; otherwise it replaces
                // the selection, taken with min and max because a selection can run backwards.
                // With the cursor at 2 in 你好吗, start and end are both 2 and the span lands between
                // 好 and 吗.
                int start = etChat.getSelectionStart();
                int end = etChat.getSelectionEnd();
                if (start < 0) {
                    etChat.append(span);
                } else {
                    etChat.getText().replace(Math.min(start, end), Math.max(start, end), span, 0, span.length());
                }
            }

            @Override
            public void onSendClick() {
            }
        });
        etChat.setText("你好吗");
        etChat.setSelection(2);

        // The panel stays hidden until the switch button is tapped.
        assertFalse(emotionLayout.isShown());
        ivEmoji.performClick();
        assertTrue(emotionLayout.isShown());

        // Laid out at phone size so the emoji grid creates holders for its cells.
        mRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mRoot.layout(0, 0, 1080, 1920);
        // The emoji grid is the panel's first child.
        RecyclerView grid = (RecyclerView) emotionLayout.getChildAt(0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The first cell's text "[em_1]" lands at index 2.
        assertEquals("你好[em_1]吗", etChat.getText().toString());
        EmotionSpan[] spans = etChat.getText().getSpans(0, etChat.length(), EmotionSpan.class);
        assertEquals(1, spans.length);
        // The span covers indexes 2 to 8, the six characters of "[em_1]".
        assertEquals(2, etChat.getText().getSpanStart(spans[0]));
        assertEquals(8, etChat.getText().getSpanEnd(spans[0]));
    }
}
