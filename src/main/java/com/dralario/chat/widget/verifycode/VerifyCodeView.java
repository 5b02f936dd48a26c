/*
 * Draws six bordered boxes in a row and lays a transparent EditText over them at full size, so a
 * tap anywhere lands on the field and typing goes into it. The field takes digits only, at most
 * six. After each change a TextWatcher puts one dot per typed character into the boxes and reports
 * to the listener. The digits live only in the EditText; the boxes mirror its length, never its
 * content.
 */
package com.dralario.chat.widget.verifycode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A 6-digit code input: one box per digit over a hidden field that takes the typing. The listener
 * hears inputComplete once all 6 digits are in, and invalidContent while fewer are.
 */
public class VerifyCodeView extends FrameLayout {
    private static final int CODE_LENGTH = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            // Stroke width is one density unit cast to int, so the border is about 1dp; density
            // 2.75 gives 2 px.
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            // Width 0 with weight 1 shares the row evenly among the six boxes; each is 48dp tall
            // with 4dp on either side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        editText = new EditText(context);
        // Number input with the password variation asks for a numeric keypad and masks what is
        // typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter cuts input past six characters, pasted text included, so s.length() in the
        // watcher never exceeds CODE_LENGTH.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        // Transparent text, no cursor and no background hide the field, leaving only the boxes
        // visible beneath it.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after the row so it lies on top and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change, so deleting empties the trailing
                    // boxes: with 3 digits, boxes 0 to 2 show a dot and 3 to 5 are empty.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                // The boxes update even with no listener set; only the callbacks are skipped.
                if (inputCompleteListener == null) {
                    return;
                }
                // invalidContent fires on every change that leaves fewer than six digits, clear()
                // included; inputComplete fires again each time the sixth digit is re-entered.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clear() {
        // Goes through the watcher like typing, so the boxes empty and a set listener hears
        // invalidContent.
        editText.setText("");
    }

    /**
     * Focuses the field and raises the soft keyboard.
     */
    public void requestKeyBoard() {
        // Focus is requested before showSoftInput because the keyboard attaches to the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
